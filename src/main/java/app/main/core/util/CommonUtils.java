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
    /**
     * When the last tap that counted came; MAX_VALUE until one has.
     */
    private static long lastClickTime = Long.MAX_VALUE;

    /**
     * True for a tap that comes after the last tap that counted and within FAST_CLICK_MILLIS of it.
     */
    public static boolean isFastClick() {
        // elapsedRealtime ignores wall-clock changes, so adjusting the clock cannot block taps.
        long now = SystemClock.elapsedRealtime();
        // Fast taps do not move lastClickTime: taps at 0, 600 and 1100 ms give false, true, false.
        if (now > lastClickTime && now - lastClickTime < FAST_CLICK_MILLIS) {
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
