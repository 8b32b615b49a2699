// Stand-in for the plant server that PlantQService talks to (its address is not in the code; the app reads it
// from the string resource plant_server_url, http://127.0.0.1:8763/). No identification or diagnosis model
// is rebuilt here: a plain JDK HTTP server answers in the shape IdentifyResponse / DiagnosisResult /
// TranslationResponse read, computed from the request:
//   POST /api/plant/identify/urls/v2  body [{"image_url": ...}]: fetches the image and counts its colours;
//        a photo with enough green is "identified" as a green plant, else "no_match".
//   POST /api/plant/diagnose          body {"image_url", "botanical_name", "answers"}: from the image's colours,
//        too dark or too bright -> "unusable", little green -> "not_a_plant", brown/yellow spots on green ->
//        "diagnosed" (box = the spots' bounding box in image pixels; confidence = their share), else "healthy".
//        Until "watering" is answered, a diagnosis asks it as a follow-up question.
//   POST /api/llm/chat                body {"messages": [...]}: "translates" by echoing the user's text behind
//        the tag of the language named in the system message ("... to <Language>.").
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every request passes through one context, which closes the exchange when done. handle rejects
 * anything but POST with 405, parses the whole body as JSON and dispatches by path. Any
 * RuntimeException or IOException, such as a malformed body or an image URL that cannot be read,
 * becomes a 500 JSON error. identify and diagnose both call colours, which downloads the image and
 * sorts each pixel into green, spot or neither. LOG_IDS is the only state shared across requests
 * and numbers the logId of both kinds of answer.
 */
public final class PlantServer {
    private static final AtomicLong LOG_IDS = new AtomicLong();

    private PlantServer() {
    }

    /** Starts the server on 127.0.0.1:port; stop it with HttpServer.stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException | IOException e) {
                send(exchange, 500, error(String.valueOf(e.getMessage())));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("POST only"));
            return;
        }
        JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        switch (path) {
            case "/api/plant/identify/urls/v2":
                send(exchange, 200, identify(colours(body.getAsJsonArray().get(0).getAsJsonObject().get("image_url").getAsString())));
                break;
            case "/api/plant/diagnose":
                send(exchange, 200, diagnose(body.getAsJsonObject()));
                break;
            case "/api/llm/chat":
                send(exchange, 200, translate(body.getAsJsonObject().getAsJsonArray("messages")));
                break;
            default:
                send(exchange, 404, error("no such endpoint"));
        }
    }

    /** Colour counts of an image: green, brown/yellow ("spots") with their bounding box, mean brightness. */
    static final class Colours {
        int width;
        int height;
        int pixels;
        int green;
        int spots;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = -1;
        int bottom = -1;
        double brightness;

        double share(int count) {
            return pixels == 0 ? 0 : (double) count / pixels;
        }
    }

    static Colours colours(String imageUrl) throws IOException {
        BufferedImage image;
        try (InputStream in = new URL(imageUrl).openStream()) {
            image = ImageIO.read(in);
        }
        if (image == null) {
            throw new IOException("not an image: " + imageUrl);
        }
        Colours c = new Colours();
        c.width = image.getWidth();
        c.height = image.getHeight();
        long sum = 0;
        for (int y = 0; y < c.height; y++) {
            for (int x = 0; x < c.width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                sum += (r + g + b) / 3;
                c.pixels++;
                if (g > r + 20 && g > b + 20) {
                    c.green++;
                } else if (r > b + 40 && g > b + 10 && r >= g - 10) {
                    c.spots++;
                    c.left = Math.min(c.left, x);
                    c.top = Math.min(c.top, y);
                    c.right = Math.max(c.right, x + 1);
                    c.bottom = Math.max(c.bottom, y + 1);
                }
            }
        }
        c.brightness = c.pixels == 0 ? 0 : (double) sum / c.pixels;
        return c;
    }

    private static String identify(Colours c) {
        JsonObject answer = new JsonObject();
        answer.addProperty("logId", "identify-" + LOG_IDS.incrementAndGet());
        if (c.share(c.green) < 0.25) {
            answer.addProperty("outcome", "no_match");
            return answer.toString();
        }
        JsonObject plant = new JsonObject();
        plant.addProperty("id", "green-" + Math.round(c.share(c.green) * 100));
        plant.addProperty("name", "Green plant");
        plant.addProperty("botanicalName", "Plantae");
        JsonObject result = new JsonObject();
        result.add("plant", plant);
        answer.addProperty("outcome", "identified");
        answer.add("result", result);
        return answer.toString();
    }

    private static String diagnose(JsonObject request) throws IOException {
        Colours c = colours(request.get("image_url").getAsString());
        JsonObject answers = request.has("answers") && request.get("answers").isJsonObject()
                ? request.getAsJsonObject("answers") : new JsonObject();
        String botanical = request.has("botanical_name") && !request.get("botanical_name").isJsonNull()
                ? request.get("botanical_name").getAsString() : null;
        JsonObject answer = new JsonObject();
        answer.addProperty("logId", "diagnose-" + LOG_IDS.incrementAndGet());
        if (c.brightness < 40 || c.brightness > 235) {
            answer.addProperty("status", "unusable");
            JsonObject ask = new JsonObject();
            ask.addProperty("part", "sick part");
            ask.addProperty("why", c.brightness < 40 ? "The photo is too dark." : "The photo is too bright.");
            answer.add("askForPhoto", ask);
        } else if (c.share(c.green) + c.share(c.spots) < 0.25) {
            answer.addProperty("status", "not_a_plant");
        } else if (c.share(c.spots) >= 0.02) {
            answer.addProperty("status", "diagnosed");
            answer.addProperty("plantContext", (botanical == null ? "Plant" : botanical) + ", "
                    + Math.round(c.share(c.spots) * 100) + "% of the photo discoloured"
                    + (answers.has("watering") ? ", watered " + answers.get("watering").getAsString() : ""));
            answer.add("hypotheses", hypotheses(c, answers));
            if (!answers.has("watering")) {
                answer.add("followUpQuestions", new Gson().toJsonTree(new Object[] {question()}));
            }
        } else {
            answer.addProperty("status", "healthy");
        }
        return answer.toString();
    }

    private static JsonArray hypotheses(Colours c, JsonObject answers) {
        double share = c.share(c.spots) / (c.share(c.spots) + c.share(c.green));
        boolean overWatered = answers.has("watering") && "daily".equals(answers.get("watering").getAsString());
        JsonObject spots = new JsonObject();
        spots.addProperty("name", "leaf_spot");
        spots.addProperty("displayName", "Leaf spot");
        spots.addProperty("kind", "fungal");
        spots.addProperty("severity", share > 0.3 ? "severe" : "mild");
        spots.addProperty("confidence", Math.min(1, 0.5 + share + (overWatered ? 0.2 : 0)));
        JsonArray evidence = new JsonArray();
        evidence.add("Brown or yellow areas cover " + Math.round(c.share(c.spots) * 100) + "% of the photo");
        spots.add("evidence", evidence);
        JsonArray box = new JsonArray();
        box.add(c.left);
        box.add(c.top);
        box.add(c.right);
        box.add(c.bottom);
        spots.add("boundingBox", box);
        JsonObject prune = new JsonObject();
        prune.addProperty("name", "Remove the spotted leaves");
        prune.addProperty("kind", "organic");
        JsonArray steps = new JsonArray();
        steps.add("Cut off the affected leaves");
        steps.add("Water at the base, not on the leaves");
        prune.add("steps", steps);
        prune.addProperty("repeatDays", overWatered ? 3 : 7);
        JsonObject safety = new JsonObject();
        safety.addProperty("pets", "safe");
        safety.addProperty("edible", "safe");
        safety.addProperty("indoorUse", "safe");
        prune.add("safety", safety);
        JsonArray treatments = new JsonArray();
        treatments.add(prune);
        spots.add("treatments", treatments);
        JsonObject dry = new JsonObject();
        dry.addProperty("name", "sunburn");
        dry.addProperty("displayName", "Sunburn");
        dry.addProperty("confidence", Math.max(0, 0.4 - share));
        JsonArray hypotheses = new JsonArray();
        hypotheses.add(spots);
        hypotheses.add(dry);
        return hypotheses;
    }

    private static JsonObject question() {
        JsonObject q = new JsonObject();
        q.addProperty("key", "watering");
        q.addProperty("question", "How often do you water the plant?");
        JsonArray options = new JsonArray();
        options.add("daily");
        JsonObject weekly = new JsonObject();
        weekly.addProperty("value", "weekly");
        weekly.addProperty("label", "Once a week");
        options.add(weekly);
        q.add("options", options);
        return q;
    }

    private static String translate(JsonArray messages) {
        String system = "";
        String text = "";
        for (JsonElement m : messages) {
            JsonObject message = m.getAsJsonObject();
            if ("system".equals(message.get("role").getAsString())) {
                system = message.get("content").getAsString();
            } else if ("user".equals(message.get("role").getAsString())) {
                text = message.get("content").getAsString();
            }
        }
        String tag = "und";
        Matcher target = Pattern.compile(" to ([A-Za-z ]+)\\.").matcher(system);
        if (target.find()) {
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(target.group(1).trim())) {
                    tag = locale.getLanguage();
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", "[" + tag + "] " + text);
        data.addProperty("finishReason", "stop");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", !text.isEmpty());
        answer.add("data", data);
        return answer.toString();
    }

    private static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("error", message);
        return answer.toString();
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
