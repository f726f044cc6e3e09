/*
 * Tests the splash factory's handling of the SDK-ready flags, the container it draws into and
 * destroy(). The time-based cases drive Robolectric's main-looper clock with idleFor instead of
 * waiting in real time, so the delays are exact and repeatable. The singleton and every SDK flag
 * are reset before each test because both outlive a single test.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ralnovo.lspazya.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ad.NetworkConfig;
import ad.util.SdkState;
import adserver.AdSortServer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final AdFacadeTest.Heard heard = new AdFacadeTest.Heard();
    private final SplashAdFactory splash = SplashAdFactory.getInstance();

    @Before
    public void setUp() {
        SdkState.firstSdkInitialized = SdkState.secondSdkInitialized = SdkState.thirdSdkInitialized = false;
        SdkState.fourthSdkInitialized = SdkState.fifthSdkInitialized = SdkState.sixthSdkInitialized = false;
        SdkState.seventhSdkInitialized = SdkState.eighthSdkInitialized = SdkState.applovinInitialized = false;
        // Destroying the singleton drops any pending load from an earlier test.
        splash.destroy();
    }

    @Test
    public void showsSplashInContainer() throws Exception {
        AdSortServer adServer = AdSortServer.start(0);
        System.setProperty(NetworkConfig.AD_SERVER_URL, adServer.url());
        activity.setContentView(container);

        splash.init(RuntimeEnvironment.getApplication());
        // Idling runs the SDK initialisation that init posts, so load finds a ready network.
        shadowOf(Looper.getMainLooper()).idle();
        splash.load(activity, container, "splash_1", heard);
        Idle.until(() -> heard.events.contains("close"));
        adServer.stop();

        assertEquals("[show, close]", heard.events.toString());
        assertEquals(1, container.getChildCount());
        // The splash view is added to the given container, and its content description names the
        // unit that was shown.
        assertEquals("splash_unit_1", container.getChildAt(0).getContentDescription());
    }

    @Test
    public void waitsOnceForANetworkAndStopsTellingAfterDestroy() {
        // No SDK is initialised here, so load has to wait for one to become ready.
        splash.load(activity, container, "splash_1", heard);
        idleFor(500);
        // A second load during that wait does not produce a second report.
        splash.load(activity, container, "splash_1", heard);
        idleFor(300);
        // 800 ms after the first load nothing has been reported yet, but by 1100 ms exactly one
        // error has arrived.
        assertEquals("[]", heard.events.toString());
        idleFor(300);
        assertEquals(1, heard.events.size());
        idleFor(2000);
        assertEquals(1, heard.events.size());
        // The one report is an error with code S70008, and another 2000 ms adds no second one.
        assertEquals("error S70008", heard.events.get(0).substring(0, 12));

        splash.load(activity, container, "splash_1", heard);
        idleFor(300);
        // destroy, called 300 ms into a new wait, stops that pending report from ever reaching the
        // listener.
        splash.destroy();
        idleFor(2000);
        assertEquals(1, heard.events.size());
    }

    @Test
    public void reportsFinishedActivityOnceANetworkIsReady() {
        // Setting one SDK flag counts as a ready network, so load does not wait.
        SdkState.fifthSdkInitialized = true;
        activity.finish();
        splash.load(activity, container, "splash_1", heard);
        // The finished activity is reported at once, during load itself, with code S70009, and
        // nothing is added to the container.
        assertEquals(1, heard.events.size());
        assertEquals("error S70009", heard.events.get(0).substring(0, 12));
        assertEquals(0, container.getChildCount());
    }

    /**
     * Advances the paused main looper's clock by the given time, running every task that falls
     * due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
