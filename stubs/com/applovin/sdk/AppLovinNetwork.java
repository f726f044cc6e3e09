package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the applovin ad network's SDK, an ad service that is not rebuilt here. It becomes
 * ready after init, loads an ad for any non-empty ad unit id and shows it by telling the listener
 * shown and closed (and rewarded for a reward video). It never uses the network.
 */
public final class AppLovinNetwork {

    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARDED = "rewarded";
    public static final String BANNER = "banner";

    public interface InitListener {
        void onReady();
    }

    public interface LoadListener {
        void onLoaded(Object ad);

        void onFailed(String message);
    }

    public interface ShowListener {
        void onShown();

        void onRewarded();

        void onClosed();
    }

    private static boolean ready;

    public static void init(Context context, InitListener listener) {
        post(() -> {
            ready = true;
            listener.onReady();
        });
    }

    public static void load(String adUnitId, String format, LoadListener listener) {
        post(() -> {
            if (!ready) {
                listener.onFailed("not initialised");
            } else if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onFailed("no ad unit id");
            } else {
                listener.onLoaded(new Ad(adUnitId, format));
            }
        });
    }

    /**
     * Shows an ad from load(): a banner goes into container as a view named by its ad unit id.
     */
    public static void show(Object ad, Activity activity, ViewGroup container, ShowListener listener) {
        Ad shown = (Ad) ad;
        if (container != null) {
            View view = new View(activity);
            view.setContentDescription(shown.adUnitId);
            container.addView(view);
        }
        listener.onShown();
        if (REWARDED.equals(shown.format)) {
            listener.onRewarded();
        }
        listener.onClosed();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Ad {
        final String adUnitId;
        final String format;

        Ad(String adUnitId, String format) {
            this.adUnitId = adUnitId;
            this.format = format;
        }
    }
}
