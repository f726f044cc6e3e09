package app.main.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;

import app.common.base.context.ContextHolder;

/**
 * Small helpers for taps and the clipboard.
 */
public class CommonUtils {

    private static final long FAST_CLICK_MILLIS = 1000;
    private static long lastClickTime = -FAST_CLICK_MILLIS;

    /**
     * True for a tap that comes within FAST_CLICK_MILLIS of the last tap that counted.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) ContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
