/*
 * Runs the app's launch against the local VideoBackendServer and prints what it shows. The server
 * starts on a free port and the app is pointed at it. MainActivity is then built through
 * Robolectric, and the run waits until the topic list reports its first load finished. It prints
 * the topic list's state and ids and the user panel's fields, then stops the server.
 */
package com.ralnovo.lspazya;

import com.ralnovo.lspazya.model.SPECIALVIEWMODEL;
import com.ralnovo.lspazya.model.SPIELVIEWMODEL;
import com.ralnovo.lspazya.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.core.item.ItemSpecialListViewModel;
import backend.VideoBackendServer;

/**
 * The app's start (README): the stand-in backend on this machine, then the launcher activity in
 * Robolectric, then what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, so the address is only known from url() after
        // start.
        VideoBackendServer backend = VideoBackendServer.start(0);
        // This must come before the activity is built, since Backend.use drops the cached data
        // source and the one made next calls this address.
        Backend.use(backend.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SPECIALVIEWMODEL topics = activity.specialViewModel;
        // Without this wait the prints would show the list before the reply, which comes on
        // another thread and reaches the main looper later.
        Idle.untilCalled(topics.finishEvent);

        System.out.println("backend: " + backend.url());
        System.out.println("topic list: loading=" + topics.loading.get() + " error=" + topics.showError.get()
                + " empty=" + topics.showEmpty.get() + " next page=" + topics.pageNum);
        for (ItemSpecialListViewModel item : topics.items) {
            System.out.println("  topic id " + item.entity.getId());
        }
        SPIELVIEWMODEL user = activity.spielViewModel;
        System.out.println("user panel: logged in=" + user.isLogin.get() + " nickname=" + user.nickname.get()
                + " " + user.userId.get() + " vip=" + user.isVip.get() + " " + user.vipExpire.get());
        backend.stop();
    }
}
