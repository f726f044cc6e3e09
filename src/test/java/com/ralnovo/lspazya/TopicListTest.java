/*
 * Tests the topic list on MainActivity, held by its special view model. Each test first sets the
 * server's replies, or seeds the cached list under CACHE, and then launches the activity through
 * Robolectric. The tests show the cache being shown at once, page one replacing it and being
 * written back, and error and empty states depending on the cache and on which page came back
 * empty. Taps are spaced on the shadow clock because a second tap 500 ms later is ignored.
 */
package com.ralnovo.lspazya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.pridarix.lib.network.entity.SpecialList;
import com.ralnovo.lspazya.model.SPECIALVIEWMODEL;
import com.ralnovo.lspazya.ui.MainActivity;
import com.ralnovo.lspazya.ui.channelcontent.SpecialDetailNewActivity;
import com.ralnovo.lspazya.ui.homecontent.videosearch.SearchContentVideoActivity;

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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.main.core.util.CacheUtils;
import backend.VideoBackendServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    /**
     * Must match the key the app caches the list under, or the seeding and reading below would
     * miss the app's cache.
     */
    private static final String CACHE = "CACHE_SPECIAL_LIST";

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void useServer() {
        Backend.use(server.url("/").toString());
    }

    @Test
    public void launcherListsTheBackendsTopicsAndOpensThem() throws Exception {
        VideoBackendServer backend = VideoBackendServer.start(0);
        // Overrides the MockWebServer address set in @Before, so the launch below calls the local
        // server.
        Backend.use(backend.url());
        try {
            SPECIALVIEWMODEL topics = launch();
            Idle.untilCalled(topics.finishEvent);
            // Three topics fill page one at PAGE_SIZE 3. They are also cached, and pageNum
            // advances to 2.
            assertEquals(List.of(1, 2, 3), ids(topics.items));
            assertEquals(List.of(1, 2, 3), ids(CacheUtils.getList(CACHE, SpecialList.class)));
            assertEquals(2, topics.pageNum);
            assertFalse(topics.loading.get());

            // Item 1 is topic 2, so the detail screen should open with id 2.
            topics.items.get(1).itemClick.execute();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SpecialDetailNewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(2, opened.getIntExtra("id", 0));

            // On this screen the refresh command is expected to open the video search screen.
            topics.refreshCommand.execute();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SearchContentVideoActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void cachedFirstPageShowsAtOnceThenPageOneReplacesIt() throws Exception {
        cache(9);
        // The 500 ms body delay keeps the reply back long enough to see the cached topic 9 shown
        // first.
        server.enqueue(Backend.ok("[{\"id\":1},{\"id\":2}]").setBodyDelay(500, TimeUnit.MILLISECONDS));
        SPECIALVIEWMODEL topics = launch();
        assertEquals(List.of(9), ids(topics.items));
        assertFalse(topics.loading.get());

        Idle.untilCalled(topics.finishEvent);
        assertEquals(List.of(1, 2), ids(topics.items));
        assertEquals(List.of(1, 2), ids(CacheUtils.getList(CACHE, SpecialList.class)));
        String form = server.takeRequest().getBody().readUtf8();
        // The first list request is expected to carry type_id=2 and pn=1 in its form body.
        assertTrue(form, form.contains("type_id=2") && form.contains("pn=1"));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyState() {
        server.enqueue(Backend.ok("[]"));
        SPECIALVIEWMODEL topics = launch();
        Idle.untilCalled(topics.finishEvent);
        assertTrue(topics.showEmpty.get());
        assertFalse(topics.loading.get());
        assertTrue(topics.items.isEmpty());
    }

    @Test
    public void failedLoadShowsTheErrorStateOnlyWithoutACachedList() {
        failEveryTry();
        SPECIALVIEWMODEL topics = launch();
        Idle.untilCalled(topics.finishEvent);
        assertTrue(topics.showError.get());
        assertFalse(topics.loading.get());

        // The second launch happens in the same test with topic 9 now cached. A failed load keeps
        // the cached list and leaves the error state off.
        cache(9);
        failEveryTry();
        topics = launch();
        Idle.untilCalled(topics.finishEvent);
        assertFalse(topics.showError.get());
        assertEquals(List.of(9), ids(topics.items));
    }

    @Test
    public void loadMoreNeedsTheNetworkIgnoresAFastSecondTapAndAppendsTheNextPage() throws Exception {
        server.enqueue(Backend.ok("[{\"id\":1}]"));
        SPECIALVIEWMODEL topics = launch();
        Idle.untilCalled(topics.finishEvent);

        Backend.setNetworkAvailable(false);
        topics.loadMoreCommand.execute();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_work_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(topics.loading.get());
        // Still one request, from the first load, because nothing is sent while offline.
        assertEquals(1, server.getRequestCount());

        Backend.setNetworkAvailable(true);
        server.enqueue(Backend.ok("[{\"id\":2}]"));
        topics.loadMoreCommand.execute();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // This tap comes only 500 ms after the previous one and is ignored, so the request count
        // reaches just 2.
        topics.loadMoreCommand.execute();
        Idle.untilCalled(topics.finishEvent);
        assertEquals(List.of(1, 2), ids(topics.items));
        assertEquals(2, server.getRequestCount());
        // Discards the page-one request so that the next one taken is the load-more request.
        server.takeRequest();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("pn=2"));

        server.enqueue(Backend.ok("[]"));
        // Two seconds on, past the last tap, so this load-more is acted on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        topics.loadMoreCommand.execute();
        // An empty later page fires emptyEvent but keeps the loaded items and leaves showEmpty
        // off. The test expects the empty state only for an empty first page.
        Idle.untilCalled(topics.emptyEvent);
        assertEquals(List.of(1, 2), ids(topics.items));
        assertFalse(topics.loading.get());
        assertFalse(topics.showEmpty.get());
    }

    private static SPECIALVIEWMODEL launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().specialViewModel;
    }

    /**
     * Queues one 500 for each of the three tries, so every try the load makes fails.
     */
    private void failEveryTry() {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
    }

    /**
     * Builds the entry through Gson, as a parsed reply would be, and saves it as the whole cached
     * list.
     */
    private static void cache(int id) {
        CacheUtils.saveList(CACHE, Arrays.asList(new Gson().fromJson("[{\"id\":" + id + "}]", SpecialList[].class)));
    }

    /**
     * Accepts either cached SpecialList entries or list item view models, and reads the topic id
     * of each in list order.
     */
    private static List<Integer> ids(List<?> items) {
        return items.stream()
                .map(item -> item instanceof SpecialList ? (SpecialList) item : ((app.main.core.item.ItemSpecialListViewModel) item).entity)
                .map(SpecialList::getId)
                .collect(Collectors.toList());
    }
}
