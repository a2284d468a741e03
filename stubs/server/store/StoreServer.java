// Stand-in for the store's REST API servers (the app's ApiService and the other Retrofit bases),
// which can't be reached here: a small HTTP server on this machine that keeps its state in memory,
// loaded from stubs/data/store.json, and computes each answer from what it holds. The app is
// pointed at it with the setting -Dapp.hosts=http://127.0.0.1:PORT (app.network.Hosts).
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StoreServer {
    private final HttpServer http;
    private final Store store;

    private StoreServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static StoreServer start(int port) throws IOException {
        Store store = Store.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StoreServer server = new StoreServer(http, store);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("store stand-in on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        try (InputStream in = exchange.getRequestBody()) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, form);
            }
        }
        String answer;
        int status = 200;
        try {
            answer = store.answer(endpoint, form);
        } catch (IllegalArgumentException e) {
            status = 404;
            answer = "{\"success\":0,\"message\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(name, value);
        }
    }
}
