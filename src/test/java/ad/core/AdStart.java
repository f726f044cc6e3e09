/*
 * Runs each ad kind end to end in a single Robolectric test and prints what every listener heard
 * rather than asserting it. Each step waits with Idle.until until its own listener has a final
 * event before the next step starts. All steps use the same factory singletons and the one server
 * started at the beginning. Each flow therefore begins with whatever state the earlier steps left
 * behind.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.ralnovo.lspazya.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.NetworkConfig;
import adserver.AdSortServer;

/**
 * The README's ad example: the stand-in ad server on this machine, then the README's feed,
 * reward-video and splash calls in Robolectric, then what each listener heard.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStart {

    @Test
    public void start() throws Exception {
        // Port 0 makes the server choose a free port; its URL then becomes the ad server address.
        AdSortServer adServer = AdSortServer.start(0);
        System.setProperty(NetworkConfig.AD_SERVER_URL, adServer.url());
        System.out.println("ad server: " + adServer.url());
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Each flow gets its own recorder, so the events printed for one flow do not include those
        // of another.
        AdFacadeTest.Heard listener = new AdFacadeTest.Heard();
        AdFacadeTest.Heard videoListener = new AdFacadeTest.Heard();
        AdFacadeTest.Heard unknownListener = new AdFacadeTest.Heard();
        AdFacadeTest.Heard splashListener = new AdFacadeTest.Heard();

        FeedAdFactory.getInstance().init(context).withActivity(activity).withPlacementId("feed_1").withListener(listener).loadAd();
        FeedAdFactory.getInstance().show(activity);
        Idle.until(() -> listener.events.contains("close"));
        System.out.println("feed_1: " + listener.events);

        // The reward factory is used only after VideoAdManager.init, following the same order as
        // in AdFacadeTest.
        VideoAdManager.getInstance().init(context);
        RewardAdFactory.getInstance().withActivity(activity).withPlacementId("reward_1").withListener(videoListener).show(activity);
        Idle.until(() -> videoListener.events.contains("close"));
        System.out.println("reward_1: " + videoListener.events);

        // The feed singleton keeps the context and activity set earlier, so only the placement id
        // and listener change. It then waits for the first event of any kind for placement
        // "feed_9".
        FeedAdFactory.getInstance().withPlacementId("feed_9").withListener(unknownListener).show(activity);
        Idle.until(() -> !unknownListener.events.isEmpty());
        System.out.println("feed_9: " + unknownListener.events);

        SplashAdFactory.getInstance().init(context).load(activity, container, "splash_1", splashListener);
        Idle.until(() -> splashListener.events.contains("close"));
        System.out.println("splash_1: " + splashListener.events + ", container holds "
                + container.getChildCount() + " view: " + container.getChildAt(0).getContentDescription());
        adServer.stop();
    }
}
