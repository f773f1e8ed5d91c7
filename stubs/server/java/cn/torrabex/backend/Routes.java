// Stand-in for the app's backend: the paths it answers, matched as IIS does (any case, "//" as "/"), whatever the host.
package cn.torrabex.backend;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Routes {
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    Routes() {
    }

    public void on(String path, Handler handler) {
        handlers.put(key(path), handler);
    }

    Handler find(String path) {
        return handlers.get(key(path));
    }

    private static String key(String path) {
        return ("/" + path).replaceAll("/+", "/").toLowerCase(Locale.ROOT);
    }
}
