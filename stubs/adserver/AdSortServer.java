package adserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import backend.VideoBackendServer;

/**
 * Stand-in for the ad server's sort request, which can't be had here: a small HTTP server on this
 * machine that answers the request AdHttpClient.sendRequest posts. It looks up the body's
 * placement_id in the data file placements.json beside it and replies with code 1, a request id,
 * the caller's address as ip, and that placement's data and bidding entries and grouping settings.
 * A placement the file doesn't hold gets code 404 and a message. It checks no signature.
 */
public class AdSortServer {

    public static final String PATH = "/api/ad/sort";

    private final HttpServer server;
    private final JsonObject placements;

    private AdSortServer(int port) throws IOException {
        placements = new Gson().fromJson(new InputStreamReader(
                AdSortServer.class.getResourceAsStream("placements.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::sort);
    }

    /**
     * Starts a server on port, or on a free port when port is 0.
     */
    public static AdSortServer start(int port) throws IOException {
        AdSortServer adServer = new AdSortServer(port);
        adServer.server.start();
        return adServer;
    }

    /**
     * The address of the sort request, the value for the ad.server.url setting.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void sort(HttpExchange exchange) throws IOException {
        JsonObject request = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8), JsonObject.class);
        String placementId = request != null && request.has("placement_id")
                ? request.get("placement_id").getAsString() : "";
        JsonObject reply;
        if (placements.has(placementId)) {
            reply = placements.getAsJsonObject(placementId).deepCopy();
            reply.addProperty("code", 1);
            reply.addProperty("message", "ok");
            reply.addProperty("requestId", UUID.randomUUID().toString());
            reply.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        } else {
            reply = VideoBackendServer.status(404, "no such placement");
        }
        VideoBackendServer.reply(exchange, reply);
    }
}
