/*
 * Keeps one shared instance created on first use with double-checked locking, and its init passes
 * the context to the BannerAdManager singleton that SplashAdLoader's load and show also use.
 */
package ad.core;

import android.content.Context;

/**
 * 功能描述：开屏广告
 */
public class SplashAdFactory extends SplashAdLoader {


    public static volatile SplashAdFactory instance;

    public static SplashAdFactory getInstance() {
        if (instance == null) {
            synchronized (SplashAdFactory.class) {
                if (instance == null) {
                    instance = new SplashAdFactory();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化SDK
     */
    public SplashAdLoader init(Context context) {
        BannerAdManager.getInstance().init(context);
        return this;
    }


}
