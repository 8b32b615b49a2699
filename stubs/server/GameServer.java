// Stand-in for the H5 game list server (H5GameClient's base URL, string h5_game_base_url) and for
// the web pages the wallpaper search shows: a small JDK HTTP server on 127.0.0.1.
// GET /games answers the game list in stubs/h5games.json; any other path is a file under stubs/www/
// (game pages, thumbnails, a page with a wallpaper image and the image itself).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class GameServer {
    private static final Path ROOT = Paths.get("stubs");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/games", exchange -> send(exchange, ROOT.resolve("h5games.json"), "application/json"));
        server.createContext("/", exchange -> {
            Path file = ROOT.resolve("www").resolve(exchange.getRequestURI().getPath().substring(1));
            send(exchange, file, URLConnection.guessContentTypeFromName(file.getFileName().toString()));
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
