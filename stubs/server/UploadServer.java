// Stand-in for the image upload server that the app's ImageSearchRepository talks to (its address is
// not in the code; the app reads it from the string resource image_server_url, http://127.0.0.1:8761/).
// A small JDK HTTP server on 127.0.0.1:
//   POST   /api/file/cache/uploadFile          multipart/form-data with a "file" part: stores the file and
//                                              answers {"fileName": ..., "fileDownloadUri": ...}
//   GET    /api/file/cache/downloadFile/<name> serves a stored file back (404 when absent)
//   DELETE /api/file/cache/deleteFile/<name>   deletes a stored file (404 when absent)
// Files live in a temporary directory made at start.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each started server writes to its own fresh temporary directory, and handle routes requests by
 * method and path prefix. An upload's "file" part is cut out of the multipart body by a byte-level
 * search for the boundary. It is saved under a name built from COUNTER, the current time and the
 * sanitised file name, and the answer's download URI uses the port actually bound. Downloads and
 * deletes look names up through stored, which refuses empty names, names starting with a dot and
 * names containing a slash or backslash. RuntimeExceptions become a 500 JSON error, and each
 * exchange is closed in the finally block.
 */
public final class UploadServer {
    private static final String UPLOAD = "/api/file/cache/uploadFile";
    private static final String DOWNLOAD = "/api/file/cache/downloadFile/";
    private static final String DELETE = "/api/file/cache/deleteFile/";
    private static final AtomicLong COUNTER = new AtomicLong();

    private UploadServer() {
    }

    /** Starts the server on 127.0.0.1:port; stop it with HttpServer.stop(0). */
    public static HttpServer start(int port) throws IOException {
        Path dir = Files.createTempDirectory("upload-server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dir, base);
            } catch (RuntimeException e) {
                send(exchange, 500, json("error", String.valueOf(e.getMessage())), "application/json");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dir, String base) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(method) && path.equals(UPLOAD)) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
            byte[] body = readAll(exchange.getRequestBody());
            Part part = boundary.find() ? filePart(body, boundary.group(1)) : null;
            if (part == null) {
                send(exchange, 400, json("error", "multipart part \"file\" missing"), "application/json");
                return;
            }
            String name = COUNTER.incrementAndGet() + "_" + System.currentTimeMillis() + "_"
                    + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(dir.resolve(name), part.data);
            send(exchange, 200, "{" + pair("fileName", name) + "," + pair("fileDownloadUri", base + DOWNLOAD + name) + "}",
                    "application/json");
        } else if ("GET".equals(method) && path.startsWith(DOWNLOAD)) {
            Path file = stored(dir, path.substring(DOWNLOAD.length()));
            if (file == null) {
                send(exchange, 404, json("error", "not found"), "application/json");
                return;
            }
            String contentType = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            send(exchange, 200, Files.readAllBytes(file), contentType == null ? "application/octet-stream" : contentType);
        } else if ("DELETE".equals(method) && path.startsWith(DELETE)) {
            Path file = stored(dir, path.substring(DELETE.length()));
            if (file == null) {
                send(exchange, 404, json("error", "not found"), "application/json");
                return;
            }
            Files.delete(file);
            send(exchange, 200, json("fileName", file.getFileName().toString()), "application/json");
        } else {
            send(exchange, 404, json("error", "no such endpoint"), "application/json");
        }
    }

    /** The stored file of that name, or null when the name is not a plain stored file's name. */
    private static Path stored(Path dir, String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return null;
        }
        Path file = dir.resolve(name);
        return Files.isRegularFile(file) ? file : null;
    }

    private static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** The part named "file" of a multipart/form-data body, or null. */
    private static Part filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;
            int headersTo = indexOf(body, headerEnd, headersFrom);
            if (headersTo < 0) {
                return null;
            }
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersTo);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, headersFrom, headersTo - headersFrom, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("file")) {
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                byte[] data = new byte[next - (headersTo + 4)];
                System.arraycopy(body, headersTo + 4, data, 0, data.length);
                return new Part(fileName.find() && !fileName.group(1).isEmpty() ? fileName.group(1) : "upload", data);
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static String json(String key, String value) {
        return "{" + pair(key, value) + "}";
    }

    private static String pair(String key, String value) {
        return "\"" + key + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String text, String type) throws IOException {
        send(exchange, code, text.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
