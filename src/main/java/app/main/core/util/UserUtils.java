/*
 * Static getters that each open the "user" preferences file afresh and read one key. When the key
 * is absent they return a fixed default: 0 for the ints and the expiry, an empty string for the
 * nickname.
 */
package app.main.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.base.context.ContextHolder;

/**
 * Reads the signed-in user from the preferences the login flow writes.
 */
public class UserUtils {

    public static final String PREFERENCES = "user";
    public static final String LOGIN_STATE = "login_state";
    public static final String NICKNAME = "nickname";
    public static final String USER_ID = "user_id";
    public static final String VIP_STATE = "vip_state";
    /**
     * Seconds since the epoch.
     */
    public static final String VIP_EXPIRE_TIME = "vip_expire_time";

    /**
     * The context comes from BaseApplication's instance, so these getters need its onCreate to
     * have run.
     */
    private static SharedPreferences preferences() {
        return ContextHolder.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static int getLoginState() {
        return preferences().getInt(LOGIN_STATE, 0);
    }

    public static String getNickname() {
        return preferences().getString(NICKNAME, "");
    }

    public static int getUserId() {
        return preferences().getInt(USER_ID, 0);
    }

    public static int getVipState() {
        return preferences().getInt(VIP_STATE, 0);
    }

    public static long getVipExpireTime() {
        // When no expiry is stored this returns 0, the epoch itself.
        return preferences().getLong(VIP_EXPIRE_TIME, 0);
    }
}
