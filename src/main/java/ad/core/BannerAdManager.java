/*
 * Keeps the one process-wide banner ad manager. Callers set the ViewGroup that BaseAdManager.show
 * places each ad in, and every entry tried builds a new BannerAdConfig from the manager's
 * settings.
 */
package ad.core;

import android.view.ViewGroup;

/**
 * 功能描述：开屏与模板广告管理，广告展示在容器中
 */
public class BannerAdManager extends BaseAdManager {

    public static volatile BannerAdManager instance;

    private ViewGroup container;

    /**
     * Double-checked locking: volatile makes the unlocked first check see a fully built instance.
     */
    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    protected ViewGroup getContainer() {
        return container;
    }

    @Override
    public int getAdType() {
        // Sent to the ad server as the request's type.
        return 1;
    }

    @Override
    public BaseAdFactory buildConfig() {
        return configure(new BannerAdConfig.Builder());
    }
}
