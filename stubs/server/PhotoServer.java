// Stand-in for the photo editor server that the app's PhotoQService talks to (its address is not in
// the code; the app reads it from the string resource photoq_base_url, http://127.0.0.1:8762/).
// A small JDK HTTP server on 127.0.0.1:
//   POST /api/photo-editor/enhance            {"image_url", "scale"}: fetches the image and really
//                                             scales it by "scale" (bicubic)
//   POST /api/photo-editor/restore-old-photo  {"image_url", "process_scratch", "face_restore",
//                                             "high_resolution"}: a plain stand-in for photo
//                                             restoration, computed from the request: a 3x3 median
//                                             filter when process_scratch, a per-channel contrast
//                                             stretch, and x2 when high_resolution (face_restore is
//                                             not done)
//   GET  /files/<name>                        serves a result back
// Both POSTs answer {"success": true, "data": {"url", "width", "height"}} with the result's URL.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.RenderingHints;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class PhotoServer {
    private static final String ENHANCE = "/api/photo-editor/enhance";
    private static final String RESTORE = "/api/photo-editor/restore-old-photo";
    private static final String FILES = "/files/";
    private static final AtomicLong COUNTER = new AtomicLong();

    private PhotoServer() {
    }

    /** Starts the server on 127.0.0.1:port; stop it with HttpServer.stop(0). */
    public static HttpServer start(int port) throws IOException {
        Path dir = Files.createTempDirectory("photo-server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dir, base);
            } catch (RuntimeException | IOException e) {
                send(exchange, 500, "{\"success\":false,\"error\":" + quote(String.valueOf(e.getMessage())) + "}",
                        "application/json; charset=utf-8");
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
        if ("GET".equals(method) && path.startsWith(FILES)) {
            String name = path.substring(FILES.length());
            Path file = dir.resolve(name);
            if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !Files.isRegularFile(file)) {
                send(exchange, 404, "{\"success\":false,\"error\":\"not found\"}", "application/json; charset=utf-8");
                return;
            }
            send(exchange, 200, Files.readAllBytes(file), "image/png");
            return;
        }
        if (!"POST".equals(method) || !(path.equals(ENHANCE) || path.equals(RESTORE))) {
            send(exchange, 404, "{\"success\":false,\"error\":\"no such endpoint\"}", "application/json; charset=utf-8");
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String url = field(body, "image_url");
        BufferedImage source = url == null ? null : fetch(url);
        if (source == null) {
            send(exchange, 400, "{\"success\":false,\"error\":\"image_url is not an image\"}", "application/json; charset=utf-8");
            return;
        }
        BufferedImage result;
        if (path.equals(ENHANCE)) {
            String scale = field(body, "scale");
            int factor = scale == null ? 1 : Integer.parseInt(scale);
            if (factor < 1 || factor > 8) {
                send(exchange, 400, "{\"success\":false,\"error\":\"scale must be 1..8\"}", "application/json; charset=utf-8");
                return;
            }
            result = scale(source, factor);
        } else {
            result = source;
            if (!"false".equals(field(body, "process_scratch"))) {
                result = median(result);
            }
            result = stretch(result);
            if ("true".equals(field(body, "high_resolution"))) {
                result = scale(result, 2);
            }
        }
        String name = COUNTER.incrementAndGet() + "_" + System.currentTimeMillis() + ".png";
        ImageIO.write(result, "png", dir.resolve(name).toFile());
        send(exchange, 200, "{\"success\":true,\"data\":{\"url\":" + quote(base + FILES + name)
                + ",\"width\":" + result.getWidth() + ",\"height\":" + result.getHeight() + "}}",
                "application/json; charset=utf-8");
    }

    private static BufferedImage fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                return null;
            }
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.getGraphics().drawImage(image, 0, 0, null);
            return rgb;
        }
    }

    private static BufferedImage scale(BufferedImage source, int factor) {
        BufferedImage out = new BufferedImage(source.getWidth() * factor, source.getHeight() * factor,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(source, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    /** Each channel is the median of its 3x3 neighbourhood, which removes thin scratches and specks. */
    private static BufferedImage median(BufferedImage source) {
        int w = source.getWidth();
        int h = source.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] values = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int px = Math.min(w - 1, Math.max(0, x + dx));
                            int py = Math.min(h - 1, Math.max(0, y + dy));
                            values[n++] = (source.getRGB(px, py) >> shift) & 0xFF;
                        }
                    }
                    Arrays.sort(values);
                    rgb |= values[4] << shift;
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }

    /** Stretches each channel so its darkest value becomes 0 and its brightest 255. */
    private static BufferedImage stretch(BufferedImage source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] min = {255, 255, 255};
        int[] max = {0, 0, 0};
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = source.getRGB(x, y);
                for (int c = 0; c < 3; c++) {
                    int v = (rgb >> (16 - 8 * c)) & 0xFF;
                    min[c] = Math.min(min[c], v);
                    max[c] = Math.max(max[c], v);
                }
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = source.getRGB(x, y);
                int result = 0;
                for (int c = 0; c < 3; c++) {
                    int v = (rgb >> (16 - 8 * c)) & 0xFF;
                    int range = max[c] - min[c];
                    int stretched = range == 0 ? v : (v - min[c]) * 255 / range;
                    result |= stretched << (16 - 8 * c);
                }
                out.setRGB(x, y, result);
            }
        }
        return out;
    }

    /** The value of a top-level JSON field as text (a string's content, or a number/boolean), or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-\\w.]+)").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\") : m.group(1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String text, String type) throws IOException {
        send(exchange, code, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
