/*
 * Gives a chainable front end over the shared InterstitialAdManager singleton: each with-method
 * forwards one setting to it and returns this, and show, loadAd and release forward to the
 * manager's show, load and destroy. Every subclass therefore drives the same manager instance.
 */
package ad.core;

import android.app.Activity;

import com.kc.openset.OSETListener;

public abstract class AdApi {

    public AdApi withActivity(Activity activity) {
        InterstitialAdManager.getInstance().setActivity(activity);
        return this;
    }

    public AdApi withPlacementId(String placementId) {
        InterstitialAdManager.getInstance().setPlacementId(placementId);
        return this;
    }


    public AdApi withListener(OSETListener listener) {
        InterstitialAdManager.getInstance().setListener(listener);
        return this;
    }

    /**
     * 展示广告
     *
     */
    public void show(Activity activity) {
        InterstitialAdManager.getInstance().show(activity);
    }


    /**
     * 主动加载广告
     */
    public void loadAd() {
        InterstitialAdManager.getInstance().load();
    }

    /**
     * 释放资源
     */
    public void release() {
        InterstitialAdManager.getInstance().destroy();
    }




}
