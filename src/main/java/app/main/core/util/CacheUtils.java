package app.main.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.common.base.context.ContextHolder;

/**
 * Keeps lists as JSON in the app's cache preferences, each under a key.
 */
public class CacheUtils {

    private static SharedPreferences preferences() {
        return ContextHolder.getContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /**
     * The list saved under key, or null when none is.
     */
    public static <T> List<T> getList(String key, Class<T> type) {
        String json = preferences().getString(key, null);
        // The element type is rebuilt at runtime because Gson cannot see List<T>'s T through
        // erasure.
        return json == null ? null : new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static void saveList(String key, List<?> list) {
        // Overwrites the previous list; apply() writes to disk in the background.
        preferences().edit().putString(key, new Gson().toJson(list)).apply();
    }
}
