// Stand-in for the app's backend: a small HTTP server on this machine answering the paths the app calls, whatever
// the host. Each part adds its paths and its data file; start() also points the app's HTTP at it (torrabex.server).
package cn.torrabex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    public static final String PROPERTY = "torrabex.server";

    /** The parts, one line each: new XxxPart(), */
    private static Part[] parts() {
        return new Part[]{
                new AccountPart(),
                new DftlPart(),
                new CoursePart(),
                new JzgfPart(),
                new SousuoPart(),
                new GhGjpmPart(),
                new SuPart(),
                new ArticlePart(),
                new ProjectPart(),
                new ProductPart(),
                new HxPart(),
                new XgtPart(),
                new JgWgPart(),
                new JobPart(),
                new CompanyPart(),
                new HomePart(),
        };
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService threads;
    private final Routes routes = new Routes();
    private final Store store = new Store();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(threads);
        server.createContext("/", this::serve);
    }

    /** Starts a fresh server (fresh store) on a free port and points torrabex.server at it. */
    public static Backend start() {
        try {
            Backend b = new Backend();
            for (Part p : parts()) p.register(b.routes, b.store);
            b.server.start();
            System.setProperty(PROPERTY, "http://127.0.0.1:" + b.port());
            redirectUrls();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        if (("http://127.0.0.1:" + port()).equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
        server.stop(0);
        threads.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println("[backend] listening on " + start().server.getAddress() + ": " + System.getProperty(PROPERTY));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Request req = new Request(ex);
            Handler h = routes.find(req.path());
            Object out = h == null ? null : h.handle(req);
            if (h == null) {
                status = 404;
                type = "text/plain; charset=utf-8";
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof FileBody) {
                type = "application/octet-stream";
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + ((FileBody) out).name);
                body = ((FileBody) out).bytes;
            } else if (out instanceof Raw) {
                type = "text/html; charset=utf-8";
                body = ((Raw) out).text.getBytes(StandardCharsets.UTF_8);
            } else {
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * Once per JVM (Robolectric loads this class again in each sandbox, so the mark is a system property): every
     * http/https URL opened through URL.openConnection goes to torrabex.server, path and query kept; when the
     * property is unset it goes where it says, through the JDK's own handler.
     */
    private static synchronized void redirectUrls() throws MalformedURLException {
        if (System.getProperty(PROPERTY + ".urls") != null) return;
        final URL http = new URL("http://localhost/"), https = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new Redirect(http, http)
                : "https".equals(protocol) ? new Redirect(https, http) : null);
        System.setProperty(PROPERTY + ".urls", "on");
    }

    /** Built on URLs made before the factory: a URL made against one of them keeps the JDK's handler. */
    private static final class Redirect extends URLStreamHandler {
        private final URL plain, http;

        Redirect(URL plain, URL http) {
            this.plain = plain;
            this.http = http;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return target(u).openConnection(p);
        }

        @Override
        protected int getDefaultPort() {
            return plain.getDefaultPort();
        }

        private URL target(URL u) throws MalformedURLException {
            String server = System.getProperty(PROPERTY);
            if (server == null) return new URL(plain, u.toExternalForm());
            // a path starting "//" is refused (400) by the JDK's server before any handler: collapse the slashes
            String path = ("/" + u.getPath()).replaceAll("/+", "/");
            return new URL(http, server + path + (u.getQuery() == null ? "" : "?" + u.getQuery()));
        }
    }
}
