/*
 * Tests the topic detail screen's view model. Each test opens SpecialDetailNewActivity for a topic
 * id through Robolectric and drives its view model. Replies come either from a MockWebServer
 * queued per test or from the local VideoBackendServer. Waits go through Idle because replies
 * arrive off the main thread. Taps that should count are spaced two seconds apart on the shadow
 * clock, since the tests expect a second tap 500 ms after the first to be ignored.
 */
package com.ralnovo.lspazya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.ralnovo.lspazya.db.SpecialCollectionDao;
import com.ralnovo.lspazya.model.SPECIALDETAILNEWVIEWMODEL;
import com.ralnovo.lspazya.ui.channelcontent.SpecialDetailNewActivity;
import com.ralnovo.lspazya.ui.homecontent.videodetail.VideoPlayDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.common.bus.rx.AppBus;
import app.main.core.event.VideoIdEvent;
import app.main.core.item.ItemSpecialDetailVideoViewModel;
import backend.VideoBackendServer;
import io.reactivex.disposables.Disposable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so replies
     * queued in one test never reach the next.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void useServer() {
        // Runs before every test, so a test using VideoBackendServer must call Backend.use again
        // afterwards to override this address.
        Backend.use(server.url("/").toString());
    }

    @Test
    public void detailShowsTheTopicAndCollectingItShowsItCollected() throws Exception {
        VideoBackendServer backend = VideoBackendServer.start(0);
        // Re-pointing here, after the @Before, makes the activity opened next call the local
        // server rather than the MockWebServer.
        Backend.use(backend.url());
        try {
            SPECIALDETAILNEWVIEWMODEL topic = open(1);
            Idle.untilCalled(topic.finishEvent);
            // The expected header and videos are the local server's topic 1. With PAGE_SIZE 3,
            // page one holds the three videos 101, 102 and 103.
            assertEquals("经典港片", topic.title.get());
            assertEquals("https://img.example/topic/1.png", topic.icon.get());
            assertEquals("八九十年代的香港电影", topic.content.get());
            assertEquals("128人已经收藏", topic.userCount.get());
            assertEquals(List.of(101, 102, 103), ids(topic.videos));
            assertFalse(topic.collected.get());
            assertEquals(R.drawable.icon_special_uncollect, resourceOf(topic.collectIcon.get()));

            // Collecting completes off the main thread, so the test waits for the local table to
            // hold topic 1 and then checks that the server recorded it too.
            topic.collectTopic(1);
            Idle.until(() -> SpecialCollectionDao.getInstance().isExist(1));
            assertTrue(backend.isCollected(1));
            // The collected state is only expected after a page-one reload, which fires both the
            // refresh-done and the finish events.
            topic.loadVideoList(1, true);
            Idle.untilCalled(topic.refreshDoneEvent);
            Idle.untilCalled(topic.finishEvent);
            assertTrue(topic.collected.get());
            assertEquals(R.drawable.icon_special_collected, resourceOf(topic.collectIcon.get()));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void nextPageAppendsItsVideosAndLeavesTheHeader() throws Exception {
        // Two replies are queued in request order. The second carries another name and user_num,
        // so the header asserts show that a later page leaves page one's header in place.
        server.enqueue(Backend.ok("{\"id\":5,\"name\":\"first\",\"user_num\":3,\"vod_list\":[{\"id\":1}]}"));
        server.enqueue(Backend.ok("{\"id\":5,\"name\":\"second\",\"user_num\":4,\"vod_list\":[{\"id\":2}]}"));
        SPECIALDETAILNEWVIEWMODEL topic = open(5);
        Idle.untilCalled(topic.finishEvent);
        topic.loadVideoList(5, false);
        Idle.until(() -> topic.videos.size() == 2);
        assertEquals(List.of(1, 2), ids(topic.videos));
        assertEquals("first", topic.title.get());
        assertEquals("3人已经收藏", topic.userCount.get());
        // After pages 1 and 2 have loaded, pageNum holds 3, the next page to ask for.
        assertEquals(3, topic.pageNum);
        // takeRequest gives requests in arrival order, so this body is the first page's form.
        String form = server.takeRequest().getBody().readUtf8();
        assertTrue(form, form.contains("topic_id=5") && form.contains("pn=1"));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("pn=2"));
    }

    @Test
    public void emptyFirstPageShowsEmptyUntilVideosComeAndAFailureShowsError() {
        server.enqueue(Backend.ok("{\"id\":2,\"name\":\"none yet\",\"vod_list\":[]}"));
        SPECIALDETAILNEWVIEWMODEL topic = open(2);
        Idle.untilCalled(topic.emptyEvent);
        assertTrue(topic.empty.get());
        assertFalse(topic.loading.get());

        server.enqueue(Backend.ok("{\"id\":2,\"vod_list\":[{\"id\":1}]}"));
        // With refresh true the load asks for page one again, and a single video is enough to
        // clear the empty state.
        topic.loadVideoList(2, true);
        Idle.until(() -> topic.videos.size() == 1);
        assertFalse(topic.empty.get());

        // One 500 is queued for each of the three tries the test allows, so every try fails and
        // the screen must show the error state, not the empty one.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        topic.loadVideoList(2, true);
        Idle.until(() -> topic.error.get());
        assertFalse(topic.empty.get());
        assertFalse(topic.loading.get());
    }

    @Test
    public void failedCollectLeavesTheLocalTableAlone() throws InterruptedException {
        server.enqueue(Backend.ok("{\"id\":7,\"vod_list\":[{\"id\":1}]}"));
        SPECIALDETAILNEWVIEWMODEL topic = open(7);
        Idle.untilCalled(topic.finishEvent);
        // The first collect gets a code-404 envelope inside an HTTP 200, and the second gets a
        // bare HTTP 500. Neither may write topic 7 into the local table.
        server.enqueue(new MockResponse().setBody("{\"code\":404,\"message\":\"no such topic\",\"result\":{\"topic_id\":7}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        topic.collectTopic(7);
        topic.collectTopic(7);
        // Three requests means the page load plus both collects.
        Idle.until(() -> server.getRequestCount() == 3);
        // No event marks a failed collect, so the test sleeps and then drains the looper to let
        // any late write land before it checks the table.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpecialCollectionDao.getInstance().isExist(7));
    }

    @Test
    public void videoClickPlaysItOrHandsItBackInModeOne() {
        server.enqueue(Backend.ok("{\"id\":3,\"vod_list\":[{\"id\":301},{\"id\":302}]}"));
        SpecialDetailNewActivity activity = Robolectric.buildActivity(SpecialDetailNewActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        SPECIALDETAILNEWVIEWMODEL topic = activity.viewModel;
        Idle.untilCalled(topic.finishEvent);

        // The clock is moved two seconds past any earlier tap so that this click is acted on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        topic.videos.get(0).itemClick.execute();
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(301, played.getIntExtra("id", 0));
        assertFalse(activity.isFinishing());

        List<Integer> posted = new ArrayList<>();
        // The test subscribes before the click so the posted event is captured, and disposes after
        // it so no later test receives it.
        Disposable subscription = AppBus.getDefault().toObservable(VideoIdEvent.class).subscribe(e -> posted.add(e.getId()));
        // In mode 1 a click is expected to post the video id on AppBus and finish the screen
        // instead of starting the player.
        topic.mode = 1;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        topic.videos.get(1).itemClick.execute();
        subscription.dispose();
        assertEquals(List.of(302), posted);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loadMoreNeedsTheNetworkThenAsksForLoginOnceAndRefreshCloses() {
        server.enqueue(Backend.ok("{\"id\":4,\"vod_list\":[{\"id\":1}]}"));
        SpecialDetailNewActivity activity = Robolectric.buildActivity(SpecialDetailNewActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        SPECIALDETAILNEWVIEWMODEL topic = activity.viewModel;
        Idle.untilCalled(topic.finishEvent);
        int[] loginAsked = {0};
        // Counts each login prompt the view model raises.
        topic.loginRequiredEvent.observe(v -> loginAsked[0]++);

        // With the network down, load more is expected only to show the net_work_hint toast and
        // not to ask for login.
        Backend.setNetworkAvailable(false);
        topic.loadMoreCommand.execute();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_work_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, loginAsked[0]);

        Backend.setNetworkAvailable(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        topic.loadMoreCommand.execute();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // This second tap, 500 ms after the first, is expected to be ignored, so the login count
        // stays at 1 and loading stays on.
        topic.loadMoreCommand.execute();
        assertEquals(1, loginAsked[0]);
        assertTrue(topic.loading.get());

        topic.refreshCommand.execute();
        assertTrue(activity.isFinishing());
    }

    /**
     * setup runs the activity through its start, and the tests rely on this to send the page-one
     * request for id.
     */
    private static SPECIALDETAILNEWVIEWMODEL open(int id) {
        return Robolectric.buildActivity(SpecialDetailNewActivity.class, new Intent().putExtra("id", id)).setup().get().viewModel;
    }

    /**
     * The Robolectric shadow remembers which resource a drawable was inflated from, which lets the
     * icon be compared with R.drawable ids.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static List<Integer> ids(List<ItemSpecialDetailVideoViewModel> videos) {
        return videos.stream().map(video -> video.entity.getId()).collect(Collectors.toList());
    }
}
