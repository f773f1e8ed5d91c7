// Stand-in for the app's backend: one part answers one area's paths from its own data file.
package cn.torrabex.backend;

public interface Part {
    /** Adds this part's paths; its records come from store.load("name"), i.e. server/name.json. */
    void register(Routes routes, Store store);
}
