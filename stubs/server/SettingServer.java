// Stand-in for the SDK's settings server (NetworkDataSetting and FcmTokenReporter; the address is not in
// the code, the SDK reads it from the string resource bq_network_base_url, http://127.0.0.1:8764/).
// A small JDK HTTP server on 127.0.0.1 that keeps what it receives in memory, readable by tests:
//   POST /api/mobile/order      purchase order (JSON)        -> orders
//   POST /api/mobile/app-info   install data (JSON)          -> appInfos
//   POST /api/mobile/feedback   feedback (JSON)              -> feedbacks
//   POST /api/mobile/fcm-token  FCM token report (JSON)      -> fcmTokens
//   POST /api/mobile/upload     multipart "file" part        -> uploads; answers {"url": ".../uploads/<name>"}
//   GET  /uploads/<name>        serves a stored upload back (404 when absent)
// start() clears what an earlier server kept.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * start empties the static stores before binding, so tests see only what the newest server
 * received. handle serves stored uploads back on GET, routes each POST either to filePart or to
 * one of the four lists, and answers 404 otherwise. filePart scans the body as ISO-8859-1 text so
 * each byte round-trips unchanged. An upload's name is the current upload count plus one, joined
 * to the sanitised file name.
 */
public final class SettingServer {
    public static final List<String> orders = new CopyOnWriteArrayList<>();
    public static final List<String> appInfos = new CopyOnWriteArrayList<>();
    public static final List<String> feedbacks = new CopyOnWriteArrayList<>();
    public static final List<String> fcmTokens = new CopyOnWriteArrayList<>();
    public static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private SettingServer() {
    }

    /** Starts the server on 127.0.0.1:port; stop it with HttpServer.stop(0). */
    public static HttpServer start(int port) throws IOException {
        orders.clear();
        appInfos.clear();
        feedbacks.clear();
        fcmTokens.clear();
        uploads.clear();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                handle(exchange, base);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, String base) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(method) && path.startsWith("/uploads/")) {
            byte[] data = uploads.get(path.substring("/uploads/".length()));
            send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
            return;
        }
        if (!"POST".equals(method)) {
            send(exchange, 404, "{\"error\":\"no such endpoint\"}");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("/api/mobile/upload")) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
            byte[][] part = boundary.find() ? filePart(body, boundary.group(1)) : null;
            if (part == null) {
                send(exchange, 400, "{\"error\":\"multipart part \\\"file\\\" missing\"}");
                return;
            }
            String name = (uploads.size() + 1) + "_"
                    + new String(part[0], StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(name, part[1]);
            send(exchange, 200, "{\"url\":\"" + base + "/uploads/" + name + "\"}");
            return;
        }
        List<String> store;
        switch (path) {
            case "/api/mobile/order": store = orders; break;
            case "/api/mobile/app-info": store = appInfos; break;
            case "/api/mobile/feedback": store = feedbacks; break;
            case "/api/mobile/fcm-token": store = fcmTokens; break;
            default:
                send(exchange, 404, "{\"error\":\"no such endpoint\"}");
                return;
        }
        store.add(new String(body, StandardCharsets.UTF_8));
        send(exchange, 200, "{\"status\":\"ok\"}");
    }

    /** {file name, data} of the part named "file" of a multipart/form-data body, or null. */
    private static byte[][] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, Math.max(headersEnd, 0));
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = text.substring(start, headersEnd);
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("file")) {
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String file = fileName.find() && !fileName.group(1).isEmpty() ? fileName.group(1) : "upload";
                return new byte[][] {file.getBytes(StandardCharsets.ISO_8859_1),
                        text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)};
            }
            start = next + 2;
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
