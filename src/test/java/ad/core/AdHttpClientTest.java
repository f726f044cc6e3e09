/*
 * Drives AdHttpClient.requestAds against a MockWebServer and checks the signed POST it sends, how
 * it groups the returned entries into a queue, and how it reports failures. Each request is sent
 * through send, which blocks with Idle.until until the Reply callback fires. The callback records
 * the result and whether it ran on the main looper. The helpers queue and groups flatten the
 * AdInfo into strings of placement ids so one assertion covers the whole ordering.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.ralnovo.lspazya.Idle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import ad.NetworkConfig;
import ad.util.DeviceUtils;
import ad.util.SignUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AdHttpClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // NetworkConfig.ip is static and one test sets it, so it is cleared here before every
        // test.
        NetworkConfig.ip = null;
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsSignedRequestAndAnswersWithQueueOnMainLooper() throws Exception {
        // The reply has one normal entry, n1, and one bidding entry, b1 with price 9.
        Reply reply = ask("{\"code\":1,\"data\":[" + entry("n1", 1) + "],\"bidding\":[" + entry("b1", 9) + "]}");

        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        JSONObject json = new JSONObject(body);
        assertEquals("POST", request.getMethod());
        assertEquals("feed_1", json.getString("placement_id"));
        assertEquals(DeviceUtils.getDeviceId(context), json.getString("deviceId"));
        String time = request.getHeader("time");
        // The time header is in seconds and has to be within 60 seconds of the current clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(time)) < 60);
        // The signature covers the exact body text followed by the time header, signed with the
        // key string.
        assertEquals(SignUtils.sign(body + time, "YOUR_SIGN_KEY"), request.getHeader("sign"));
        assertEquals("YOUR_API_TOKEN", request.getHeader("token"));
        assertEquals("android", request.getHeader("os"));
        // No ip header is sent while NetworkConfig.ip is still null.
        assertNull(request.getHeader("ip"));
        assertTrue(reply.onMain);
        // The bidding group comes before the normal group in the queue.
        assertEquals("BIDDING[b1] NORMAL[n1]", queue(reply.info));
    }

    @Test
    public void groupsByPriceOrInChunksAndCopiesSettings() throws Exception {
        String prices = entry("a", 5) + "," + entry("b", 5) + "," + entry("c", 3) + "," + entry("d", 3) + "," + entry("e", 1);
        // With request_group_type 1, entries of equal price share a group: 5,5,3,3,1 gives [a,b]
        // [c,d] [e], and request_group_number 3 does not split them further.
        AdInfo info = ask("{\"code\":1,\"request_group_type\":1,\"request_group_number\":3,\"requestId\":\"r7\","
                + "\"request_time_out\":3000,\"full_padding\":4,\"data\":[" + prices + "]}").info;
        assertEquals("NORMAL[a, b] NORMAL[c, d] NORMAL[e]", queue(info));
        assertEquals("[a, b][c, d][e]", groups(info));
        // With no request_ad_cache_number in the reply, adCacheNumber is 1.
        assertEquals(1, info.adCacheNumber);
        assertEquals("r7", info.requestId);
        assertEquals(3000, info.requestTimeout);
        assertEquals(4, info.fullPadding);

        // Without a group type, request_group_number 3 cuts the entries into chunks of three in
        // order: [a,b,c] [d,e].
        info = ask("{\"code\":1,\"request_group_number\":3,\"request_ad_cache_number\":4,\"data\":[" + prices + "]}").info;
        assertEquals("NORMAL[a, b, c] NORMAL[d, e]", queue(info));
        assertEquals("[a, b, c][d, e]", groups(info));
        assertEquals(4, info.adCacheNumber);

        // A group number of 0 puts each entry in its own group.
        info = ask("{\"code\":1,\"request_group_number\":0,\"data\":[" + entry("a", 5) + "," + entry("b", 5) + "]}").info;
        assertEquals("NORMAL[a] NORMAL[b]", queue(info));
        assertEquals("[a][b]", groups(info));
    }

    @Test
    public void sendsBackTheIpTheServerReturned() throws Exception {
        ask("{\"code\":1,\"ip\":\"10.1.2.3\",\"data\":[" + entry("a", 1) + "]}");
        // The ip the server returns is kept in NetworkConfig.ip and sent as the ip header on later
        // requests.
        assertEquals("10.1.2.3", NetworkConfig.ip);
        ask("{\"code\":1,\"data\":[" + entry("a", 1) + "]}");
        // This discards the first recorded request so the next takeRequest returns the second one.
        server.takeRequest();
        assertEquals("10.1.2.3", server.takeRequest().getHeader("ip"));
    }

    @Test
    public void reportsErrors() throws Exception {
        // A success code with no data is still reported as an error, with code 1 and the server's
        // message.
        assertEquals("S 1 none", ask("{\"code\":1,\"message\":\"none\"}").error);
        assertEquals("S 5 denied", ask("{\"code\":5,\"message\":\"denied\",\"data\":[" + entry("a", 1) + "]}").error);
        // A body that is not JSON is reported with the S71000 code.
        assertTrue(ask("<html>").error.startsWith("S71000 "));
        // With the server shut down the request cannot connect; it fails with S70001, and that
        // error is still delivered on the main looper.
        server.shutdown();
        Reply reply = send(server.url("/sort").toString());
        assertTrue(reply.error.startsWith("S70001 "));
        assertTrue(reply.onMain);
    }

    /**
     * Builds one entry's JSON with the given placement id and price; AdFacadeTest reuses this
     * helper.
     */
    static String entry(String placementId, int price) {
        return "{\"advertising_agency\":\"applovin\",\"placement_id\":\"" + placementId + "\",\"price\":" + price + "}";
    }

    private Reply ask(String body) {
        server.enqueue(new MockResponse().setBody(body));
        return send(server.url("/sort").toString());
    }

    private Reply send(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("placement_id", "feed_1");
        Reply reply = new Reply();
        // The same map and placement "feed_1" are sent on every call, so requests differ only by
        // the queued reply.
        AdHttpClient.getInstance().requestAds(2, context, url, "feed_1", map, reply);
        Idle.until(() -> reply.done);
        return reply;
    }

    private static String queue(AdInfo info) {
        // Renders each group as its data type followed by its placement ids, with groups separated
        // by spaces, e.g. "BIDDING[b1] NORMAL[n1]".
        return info.getAdSortInfoBeans().stream().map(group -> group.getDataType() + ids(group.getSortBeanList()))
                .collect(Collectors.joining(" "));
    }

    private static String groups(AdInfo info) {
        // Concatenates the placement ids of each groupData entry, e.g. "[a, b][c, d][e]".
        return info.groupData.stream().map(AdHttpClientTest::ids).collect(Collectors.joining());
    }

    private static String ids(Collection<AdData> entries) {
        return entries.stream().map(AdData::getPlacementId).collect(Collectors.toList()).toString();
    }

    private static final class Reply implements AdHttpClient.LoadCallback {
        AdInfo info;
        String error;
        boolean onMain;
        /**
         * volatile, so a write made on the thread that runs the callback is seen by the Idle.until
         * loop.
         */
        volatile boolean done;

        @Override
        public void onSuccess(AdInfo info) {
            this.info = info;
            finish();
        }

        @Override
        public void onError(String code, String msg) {
            error = code + " " + msg;
            finish();
        }

        private void finish() {
            // Records whether the callback ran on the main looper.
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }
}
