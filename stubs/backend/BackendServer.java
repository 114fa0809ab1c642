// Stand-in for the app's backend, which is not available: a small HTTP server on this machine that
// answers each ApiService call from stubs/backend/data.json and serves the videos' files and images.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves every request through one handler that closes each exchange when done: paths under media/
 * get image.png when they end in .png and video.mp4 otherwise, with no token check; known API
 * paths get a JSON answer with status 1, but it is swapped for a bare status 0 when the token
 * query value differs from data.json's; unknown paths get a 404 with no body. Videos are filtered
 * by category (a missing cat_id means "0", all) and by case-insensitive text in title or tag.
 * Trending sorts by views, highest first.
 */
public class BackendServer {
    static final Path DIR = Paths.get("stubs", "backend");

    /**
     * Starts the server on 127.0.0.1 at the given port (0 for any free one).
     */
    public static HttpServer start(int port) throws IOException {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data, base);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, JsonObject data, String base) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("media/")) {
            send(exchange, Files.readAllBytes(DIR.resolve(path.endsWith(".png") ? "image.png" : "video.mp4")));
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String category = query.getOrDefault("cat_id", "0");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        switch (path) {
            case "categories":
                answer.add("categories", data.get("categories"));
                break;
            case "ads":
                answer.add("data", data.get("ads"));
                break;
            case "videos/home":
                answer.add("videos", toArray(videos(data, base, "0", "")));
                break;
            case "videos/category":
            case "videos/related":
                answer.add("videos", toArray(videos(data, base, category, "")));
                break;
            case "videos/search":
                answer.add("videos", toArray(videos(data, base, category, query.getOrDefault("q", ""))));
                break;
            case "videos/trending":
                List<JsonObject> trending = videos(data, base, "0", "");
                trending.sort(Comparator.comparingLong((JsonObject video) -> video.get("views").getAsLong()).reversed());
                answer.add("videos", toArray(trending));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                return;
        }
        if (!data.get("token").getAsString().equals(query.get("token"))) {
            answer = new JsonObject();
            answer.addProperty("status", 0);
        }
        send(exchange, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The videos of a category ("0" for all) whose title or tag holds the text, each with the
     * addresses of its file and image on this server.
     */
    static List<JsonObject> videos(JsonObject data, String base, String category, String text) {
        List<JsonObject> videos = new ArrayList<>();
        String needle = text.toLowerCase(Locale.ROOT);
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject().deepCopy();
            String haystack = (video.get("title").getAsString() + " " + video.get("tag").getAsString()).toLowerCase(Locale.ROOT);
            if ((category.equals("0") || category.equals(video.get("category").getAsString())) && haystack.contains(needle)) {
                String id = video.get("id").getAsString();
                video.addProperty("videoPath", base + "media/" + id + ".mp4");
                video.addProperty("imagePath", base + "media/" + id + ".png");
                videos.add(video);
            }
        }
        return videos;
    }

    static JsonArray toArray(List<JsonObject> videos) {
        JsonArray array = new JsonArray();
        videos.forEach(array::add);
        return array;
    }

    static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", body.length > 0 && body[0] == '{' ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
