package com.brateren.atlantis.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The working replacement of the app's REST server, which can't be had. Plain JDK HTTP server and
 * Gson on 127.0.0.1 and a free port. Its state lives in memory, seeded at start from
 * stubs/server/seed.json (read from the working directory, the Maven project root): accounts,
 * projects and site addresses, shifts around the current date, reasons, categories, vendors,
 * states. Every reply is computed from the request and that state.
 *
 * It serves the paths of webapi.RestInterface as written ("--" suffixes included) under /api/,
 * /api/v2/ and /api/v3/ alike, the map geocoder under /api/maps/api/ and the cell-location service
 * under /api/cell-location/. Uploaded files are kept in a temporary folder and served back at
 * /storage/name; /faq, /privacy-policy and /terms-and-conditions are the app's web pages.
 */
public final class AtlantisServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Router router;

    private AtlantisServer(State state) throws IOException {
        this.state = state;
        this.router = new Router(state);
        Views views = new Views(state);
        new AccountApi(state, views).routes(router);
        new ShiftApi(state, views).routes(router);
        new EodrApi(state, views).routes(router);
        new ExpenseApi(state).routes(router);
        new CalloutApi(state, views).routes(router);
        new CertificateApi(state).routes(router);
        new ProfileApi(state, views).routes(router);
        new ClientApi(state, views).routes(router);
        new GeoApi(state).routes(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "atlantis-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Seeds the state from stubs/server/seed.json and starts serving. */
    public static AtlantisServer start() {
        try {
            Path storage = Files.createTempDirectory("atlantis-storage");
            State state;
            try (Reader seed = Files.newBufferedReader(Path.of("stubs", "server", "seed.json"), StandardCharsets.UTF_8)) {
                state = State.load(seed, storage);
            }
            AtlantisServer server = new AtlantisServer(state);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("The server replacement could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's API base (BaseAtlantisApp.getBaseURL()). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The root that stored file paths are relative to (BaseAtlantisApp.getImageURL()). */
    public String imageUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** What the server holds; lock on it while reading during calls. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                String rest = path.substring(5).replaceFirst("^v[23]/", "");
                Request request = new Request(exchange.getRequestMethod(), rest, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("Content-Type"),
                        exchange.getRequestBody().readAllBytes());
                synchronized (state) {
                    reply = router.dispatch(request);
                }
            } else if (path.startsWith("/storage/") && "GET".equals(exchange.getRequestMethod())) {
                reply = file(path.substring(9));
            } else if (state.pages.containsKey(path.substring(1))) {
                reply = Reply.html(state.pages.get(path.substring(1)));
            } else {
                reply = Reply.notFound("Not found.");
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            reply = Reply.error(500, "Server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply file(String name) throws IOException {
        Path file = state.storage.resolve(name).normalize();
        if (!file.startsWith(state.storage) || !Files.isRegularFile(file)) {
            return Reply.notFound("No such file.");
        }
        String type = Files.probeContentType(file);
        return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }
}
