// Stand-in for the app's backend: answers one path.
package cn.torrabex.backend;

public interface Handler {
    /** The result is sent as JSON (Gson), or as is for Raw, or as a download for FileBody. */
    Object handle(Request req) throws Exception;
}
