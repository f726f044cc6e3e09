package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's video backend, which can't be had here: a small HTTP server on this
 * machine for the three endpoints the app's jobs call. It serves the topics and videos of the
 * data file topics.json beside it, PAGE_SIZE a page by the form field pn, and records the topics
 * collected through /api/user_vod/add. Replies use the backend's envelope: code 200 for success.
 */
public class VideoBackendServer {

    public static final int PAGE_SIZE = 3;

    private final HttpServer server;
    private final JsonArray topics;
    private final Set<Integer> collected = new HashSet<>();

    private VideoBackendServer(int port) throws IOException {
        topics = new Gson().fromJson(new InputStreamReader(
                VideoBackendServer.class.getResourceAsStream("topics.json"), StandardCharsets.UTF_8), JsonArray.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/topic/list", exchange -> reply(exchange, listTopics(form(exchange))));
        server.createContext("/api/topic/vod_list", exchange -> reply(exchange, topicVideos(form(exchange))));
        server.createContext("/api/user_vod/add", exchange -> reply(exchange, collect(form(exchange))));
    }

    /**
     * Starts a server on port, or on a free port when port is 0.
     */
    public static VideoBackendServer start(int port) throws IOException {
        VideoBackendServer backend = new VideoBackendServer(port);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public boolean isCollected(int topicId) {
        synchronized (collected) {
            return collected.contains(topicId);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject listTopics(Map<String, String> form) {
        JsonArray page = new JsonArray();
        for (JsonElement topic : page(topics, form)) {
            JsonObject item = new JsonObject();
            item.add("id", topic.getAsJsonObject().get("id"));
            item.add("name", topic.getAsJsonObject().get("name"));
            page.add(item);
        }
        return envelope(page);
    }

    private JsonObject topicVideos(Map<String, String> form) {
        JsonObject topic = topic(form);
        if (topic == null) {
            return status(404, "no such topic");
        }
        JsonObject result = topic.deepCopy();
        result.add("vod_list", page(topic.getAsJsonArray("vod_list"), form));
        return envelope(result);
    }

    private JsonObject collect(Map<String, String> form) {
        JsonObject topic = topic(form);
        if (topic == null) {
            return status(404, "no such topic");
        }
        synchronized (collected) {
            collected.add(topic.get("id").getAsInt());
        }
        JsonObject result = new JsonObject();
        result.add("topic_id", topic.get("id"));
        return envelope(result);
    }

    private JsonObject topic(Map<String, String> form) {
        for (JsonElement topic : topics) {
            if (topic.getAsJsonObject().get("id").getAsString().equals(form.get("topic_id"))) {
                return topic.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray page(JsonArray all, Map<String, String> form) {
        int pn = Math.max(1, Integer.parseInt(form.getOrDefault("pn", "1")));
        JsonArray page = new JsonArray();
        for (int i = (pn - 1) * PAGE_SIZE; i < Math.min(all.size(), pn * PAGE_SIZE); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject envelope(JsonElement result) {
        JsonObject reply = status(200, "ok");
        reply.add("result", result);
        return reply;
    }

    public static JsonObject status(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * Writes reply as the JSON body of a 200 response.
     */
    public static void reply(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
