/*
 * Exercises the ad factories against a MockWebServer or an AdSortServer and records every listener
 * callback as a string in a Heard, so each test can compare the order of events with one list.
 * Listener calls arrive through the main looper, so the tests either idle it with shadowOf or wait
 * with Idle.until.
 */
package ad.core;

import static ad.core.AdHttpClientTest.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.kc.openset.OSETListener;
import com.kc.openset.OSETVideoListener;
import com.ralnovo.lspazya.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.NetworkConfig;
import ad.util.SdkState;
import adserver.AdSortServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One recorder serves all three listener interfaces, so show, reward, close and error events
     * land in a single ordered list.
     */
    private final Heard heard = new Heard();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The SDK flag and the two manager singletons outlive a test, so they are reset here to
        // keep earlier tests from leaking into later ones.
        SdkState.applovinInitialized = false;
        InterstitialAdManager.getInstance().destroy();
        VideoAdManager.getInstance().destroy();
        server = new MockWebServer();
        server.start();
        // The ad server address is read from this system property, which here points at the mock
        // server's /sort path.
        System.setProperty(NetworkConfig.AD_SERVER_URL, server.url("/sort").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void factoryLoadsApplovinEntryOrReportsItsError() {
        VideoAdManager.getInstance().init(context);
        // Idling runs the initialisation that init posts to the main looper, so the first entry
        // finds its SDK ready.
        shadowOf(Looper.getMainLooper()).idle();
        BaseAdFactory factory = new VideoAdConfig.Builder().callback(heard).placementId("reward_1").build();
        factory.loadAd(new AdData("applovin", "unit_1", "c1", 7, true, "r1"), activity, context);
        // An entry with an empty placement id fails with its own code and an empty message: "error
        // c2 ".
        factory.loadAd(new AdData("applovin", "", "c2", 1, false, "r1"), activity, context);
        // An entry from another agency fails with its code and placement id: "error c3 unit_3".
        factory.loadAd(new AdData("other", "unit_3", "c3", 1, false, "r1"), activity, context);
        // A null entry fails with an empty code and the factory's placement id: "error  reward_1".
        factory.loadAd(null, activity, context);
        // No error has arrived yet because errors are posted to the main looper, not delivered
        // during loadAd.
        assertTrue(heard.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the flag after the first entry has loaded makes the next entry fail with its
        // code and placement id: "error c4 unit_4".
        SdkState.applovinInitialized = false;
        factory.loadAd(new AdData("applovin", "unit_4", "c4", 1, false, "r1"), activity, context);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[error c2 , error c3 unit_3, error  reward_1, error c4 unit_4]", heard.events.toString());
        AdCacheData ad = heard.loaded;
        assertTrue(ad.getSdk() != null && ad.getAd() != null);
        // The loaded cache entry carries the SDK and ad objects plus the type, placement id,
        // request id, price and bidding flag copied from the AdData.
        assertEquals("applovin unit_1 r1 7 true",
                ad.getAdCompanyType() + " " + ad.getAdid() + " " + ad.requestId + " " + ad.getPrice() + " " + ad.isBidding());
    }

    @Test
    public void feedShowsLoadedAd() throws Exception {
        server.enqueue(reply(entry("unit_1", 1)));
        FeedAdFactory.getInstance().init(context).withActivity(activity).withPlacementId("feed_1").withListener(heard)
                .loadAd();
        // loadAd posts the placement id in the request body, and this waits up to five seconds for
        // that request to arrive.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("\"placement_id\":\"feed_1\""));
        FeedAdFactory.getInstance().show(activity);
        Idle.until(() -> heard.events.contains("close"));
        assertEquals("[show, close]", heard.events.toString());
        // show uses the ad that was already loaded, so the server receives only the one request.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void rewardShowLoadsThenShows() throws Exception {
        // Port 0 lets the server choose any free port, and its URL then replaces the mock server's
        // URL.
        AdSortServer adServer = AdSortServer.start(0);
        System.setProperty(NetworkConfig.AD_SERVER_URL, adServer.url());
        VideoAdManager.getInstance().init(context);
        // show is called without an earlier loadAd, so the factory loads first and then shows.
        RewardAdFactory.getInstance().withActivity(activity).withPlacementId("reward_1").withListener(heard)
                .show(activity);
        Idle.until(() -> heard.events.contains("close"));
        adServer.stop();
        assertEquals("[show, reward, close]", heard.events.toString());
    }

    @Test
    public void triesEntriesInTurnAndReportsFailure() {
        String other = "{\"advertising_agency\":\"other\",\"placement_id\":\"unit_2\",\"code\":\"c2\"}";
        // First reply: the empty-placement entry and the other-agency entry fail in turn, unit_3
        // succeeds, and no error for the earlier failures reaches the listener.
        server.enqueue(reply(entry("", 1), other, entry("unit_3", 1)));
        // Second reply: every entry fails, and only the last failure, "c2 unit_2", is reported.
        server.enqueue(reply(entry("", 1), other));
        // Third reply: a non-success server code becomes an error whose code starts with "S",
        // followed by the server's code and message.
        server.enqueue(new MockResponse().setBody("{\"code\":3,\"message\":\"closed\"}"));
        AdApi feed = FeedAdFactory.getInstance().init(context).withActivity(activity).withPlacementId("feed_1")
                .withListener(heard);
        feed.show(activity);
        Idle.until(() -> heard.events.size() == 2);
        feed.show(activity);
        Idle.until(() -> heard.events.size() == 3);
        feed.show(activity);
        Idle.until(() -> heard.events.size() == 4);
        assertEquals("[show, close, error c2 unit_2, error S 3 closed]", heard.events.toString());
    }

    /**
     * Wraps the given entry JSON in a reply with code 1 and a data array.
     */
    static MockResponse reply(String... entries) {
        return new MockResponse().setBody("{\"code\":1,\"data\":[" + String.join(",", entries) + "]}");
    }

    static final class Heard implements OSETListener, OSETVideoListener, AdEventListener {
        final List<String> events = new ArrayList<>();
        /**
         * Holds the most recent AdCacheData passed to onAdLoaded; it is not added to events.
         */
        AdCacheData loaded;

        @Override
        public void onAdLoaded(AdCacheData c) {
            loaded = c;
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onReward() {
            events.add("reward");
        }

        @Override
        public void onClose() {
            events.add("close");
        }

        @Override
        public void onError(String code, String msg) {
            events.add("error " + code + " " + msg);
        }
    }
}
