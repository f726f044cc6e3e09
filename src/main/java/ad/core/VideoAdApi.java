/*
 * Chainable front end over the VideoAdManager singleton: each with-method forwards one setting and
 * returns this, and show, loadAd and release map to the manager's show, load and destroy. Every
 * subclass drives that same shared manager.
 */
package ad.core;

import android.app.Activity;

import com.kc.openset.OSETVideoListener;

public abstract class VideoAdApi {

    public VideoAdApi withActivity(Activity activity) {
        VideoAdManager.getInstance().setActivity(activity);
        return this;
    }


    public VideoAdApi withPlacementId(String placementId) {
        VideoAdManager.getInstance().setPlacementId(placementId);
        return this;
    }


    /**
     * 设置回调
     */
    public VideoAdApi withListener(OSETVideoListener listener) {
        VideoAdManager.getInstance().setListener(listener);
        return this;
    }


    /**
     * 展示广告
     *
     */
    public void show(Activity activity) {
        VideoAdManager.getInstance().show(activity);
    }


    /**
     * 主动加载广告
     */
    public void loadAd() {
        VideoAdManager.getInstance().load();
    }

    /**
     * 释放资源
     */
    public void release() {
        VideoAdManager.getInstance().destroy();
    }


}
