package app.common.base.context;

import android.content.Context;

import com.pridarix.lib.application.BaseApplication;

/**
 * Gives code with no screen at hand the application context.
 */
public class ContextHolder {

    public static Context getContext() {
        // Null until BaseApplication.onCreate has run.
        return BaseApplication.getInstance();
    }
}
