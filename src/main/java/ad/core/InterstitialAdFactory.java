/*
 * Holds a single lazily created instance, using double-checked locking on a volatile field; all ad
 * calls come from AdApi.
 */
package ad.core;

/**
 * 功能描述：插屏广告
 */
public class InterstitialAdFactory extends AdApi {

    public static volatile InterstitialAdFactory instance;

    public static InterstitialAdFactory getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdFactory.class) {
                if (instance == null) {
                    instance = new InterstitialAdFactory();
                }
            }
        }
        return instance;
    }

}
