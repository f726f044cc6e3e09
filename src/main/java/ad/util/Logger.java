/*
 * Forwards each tag and message unchanged to android.util.Log at info, warning or error level.
 */
package ad.util;

import android.util.Log;

/**
 * The ad module's log.
 */
public class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
