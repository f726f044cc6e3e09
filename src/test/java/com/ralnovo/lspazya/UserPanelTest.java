/*
 * Tests the user panel view model, which the tests expect to fill its fields from the shared
 * preferences at construction. signIn writes those preferences first, and the view model is then
 * made either through MainActivity or directly. updated checks whether the view model's update
 * event reaches an observer added after construction.
 */
package com.ralnovo.lspazya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnovo.lspazya.model.SPIELVIEWMODEL;
import com.ralnovo.lspazya.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.core.util.UserUtils;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class UserPanelTest {

    /**
     * 2023-11-15 12:00 UTC, in seconds.
     */
    private static final long EXPIRY = 1700049600L;

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void launcherShowsTheSignedInVipUser() {
        // The launcher also loads the topic list, so a reply is pointed at and queued for it even
        // though only the panel is checked.
        Backend.use(server.url("/").toString());
        server.enqueue(Backend.ok("[]"));
        signIn(1, "小明", 42, 1, EXPIRY);
        SPIELVIEWMODEL user = Robolectric.buildActivity(MainActivity.class).setup().get().spielViewModel;
        assertTrue(user.isLogin.get());
        assertEquals("小明", user.nickname.get());
        assertEquals("ID:42", user.userId.get());
        assertTrue(user.isVip.get());
        // vipExpire shows only the date part of EXPIRY, after a "VIP:" prefix.
        assertEquals("VIP:2023-11-15", user.vipExpire.get());
        assertTrue(updated(user));
    }

    @Test
    public void loggedOutLeavesTheFieldsEmptyAndVipNeedsVipState() {
        signIn(0, "小明", 42, 1, EXPIRY);
        // Built directly with a null second argument, so no activity is needed. Login state 0 is
        // expected to leave every text field null even though the preferences hold values.
        SPIELVIEWMODEL user = new SPIELVIEWMODEL(RuntimeEnvironment.getApplication(), null);
        assertFalse(user.isLogin.get());
        assertNull(user.nickname.get());
        assertNull(user.userId.get());
        assertNull(user.vipExpire.get());
        assertFalse(user.isVip.get());
        assertFalse(updated(user));

        // Logged in but with VIP state 0, so isVip is false and vipExpire is expected to be empty
        // rather than null.
        signIn(1, "小红", 7, 0, EXPIRY);
        user = new SPIELVIEWMODEL(RuntimeEnvironment.getApplication(), null);
        assertTrue(user.isLogin.get());
        assertEquals("ID:7", user.userId.get());
        assertFalse(user.isVip.get());
        assertEquals("", user.vipExpire.get());
        assertTrue(updated(user));
    }

    /**
     * commit writes the preferences synchronously, so they are stored before the view model made
     * next reads them.
     */
    private static void signIn(int loginState, String nickname, int userId, int vipState, long vipExpireTime) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(UserUtils.PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt(UserUtils.LOGIN_STATE, loginState).putString(UserUtils.NICKNAME, nickname)
                .putInt(UserUtils.USER_ID, userId).putInt(UserUtils.VIP_STATE, vipState)
                .putLong(UserUtils.VIP_EXPIRE_TIME, vipExpireTime).commit();
    }

    /**
     * The flag is read right after observe returns, so this is true only if the observer runs
     * during observe itself.
     */
    private static boolean updated(SPIELVIEWMODEL user) {
        boolean[] told = {false};
        user.updateEvent.observe(v -> told[0] = true);
        return told[0];
    }
}
