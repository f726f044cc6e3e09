/*
 * Records the running application in a static field during onCreate, so ContextHolder can reach
 * it.
 */
package com.pridarix.lib.application;

import android.app.Application;

/**
 * The application class; keeps the running instance.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }
}
