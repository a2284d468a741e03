// Stand-in for the store's REST API servers (the app's ApiService and the other Retrofit bases),
// which can't be reached here: a small HTTP server on this machine that keeps its state in memory,
// loaded from stubs/data/store.json, and computes each answer from what it holds. The app is
// pointed at it with the setting -Dapp.hosts=http://127.0.0.1:PORT (app.network.Hosts).
// It also answers the search stand-in (Algolia's /1/indexes/<index>/query, see Search) and the card
// payment pages the checkout opens (/payment/<order>).
package store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StoreServer {
    /** The API bases' paths (…/api/v2/mobile/, /sini/, /app/, /client/): what follows is the endpoint. */
    private static final Pattern API_PATH = Pattern.compile("^/api/v\\d+/[^/]+/(.+)$");
    private static final Pattern SEARCH_PATH = Pattern.compile("^/1/indexes/([^/]+)/query$");
    private static final Pattern PAYMENT_PATH = Pattern.compile("^/payment/(seller-)?(\\d+)$");

    private final HttpServer http;
    private volatile Store store;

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
        store.ownBase = server.url();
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

    /** Drops what the users did: the store holds its data file's state again. */
    public void reset() {
        Store fresh = Store.load();
        fresh.ownBase = url();
        store = fresh;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Matcher payment = PAYMENT_PATH.matcher(path);
        if (payment.matches()) {
            int id = Integer.parseInt(payment.group(2));
            String page = payment.group(1) != null ? store.sellerPaymentPage(id) : store.paymentPage(id);
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Matcher search = SEARCH_PATH.matcher(path);
        // Algolia's own service rejects a query that lacks a valid application id and API key, but
        // this branch reads no request headers, so it answers a request whatever key it carries,
        // or none.
        if (search.matches()) {
            String index = URLDecoder.decode(search.group(1), StandardCharsets.UTF_8);
            String params = "";
            String text = new String(body, StandardCharsets.UTF_8);
            try {
                if (!text.isBlank()) {
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // Algolia's query endpoint also accepts search settings such as query as
                    // top-level fields of the JSON body. Here only the params string is read, so
                    // any other body fields are ignored and the search runs with empty params.
                    params = json.has("params") ? json.get("params").getAsString() : "";
                }
                sendJson(exchange, 200, store.search(index, params));
            } catch (Search.Failure e) {
                JsonObject error = new JsonObject();
                error.addProperty("message", e.getMessage());
                error.addProperty("status", e.status);
                sendJson(exchange, e.status, error.toString());
            } catch (RuntimeException e) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Invalid request: " + e.getMessage());
                error.addProperty("status", 400);
                sendJson(exchange, 400, error.toString());
            }
            return;
        }

        Matcher api = API_PATH.matcher(path);
        String endpoint = api.matches() ? api.group(1) : path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Model.Upload> files = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type, body, form, files);
        }
        String answer;
        int status = 200;
        try {
            answer = store.answer(endpoint, form, files, exchange.getRequestHeaders().getFirst("Authorizationheader"));
        } catch (IllegalArgumentException e) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("success", 0);
            error.addProperty("message", e.getMessage());
            answer = error.toString();
        } catch (RuntimeException e) {
            // a fault of the stand-in itself: said in the answer and on the console
            e.printStackTrace();
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("success", 0);
            error.addProperty("message", endpoint + ": " + e);
            answer = error.toString();
        }
        sendJson(exchange, status, answer);
    }

    private static void sendJson(HttpExchange exchange, int status, String answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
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

    /**
     * multipart/form-data: text parts become form fields; a file part is kept by its name (its
     * file name, type and size) and its field holds the file name.
     */
    private static void parseMultipart(String type, byte[] body, Map<String, String> form, Map<String, Model.Upload> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so positions in the text are positions in the bytes
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = raw.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int end = raw.indexOf(delimiter, start);
            if (end < 0) {
                break;
            }
            String part = raw.substring(start, end);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                int contentStart = headersEnd + 4;
                int contentEnd = part.endsWith("\r\n") ? part.length() - 2 : part.length();
                String content = part.substring(contentStart, Math.max(contentStart, contentEnd));
                Matcher name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(headers);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                if (name.find()) {
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (filename.find()) {
                        String fileName = new String(filename.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        files.put(name.group(1), new Model.Upload(fileName, contentType.find() ? contentType.group(1).trim() : "", bytes.length));
                        form.put(name.group(1), fileName);
                    } else {
                        form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            at = end;
        }
    }
}
