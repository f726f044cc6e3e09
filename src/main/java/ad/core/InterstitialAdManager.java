/*
 * Keeps the one process-wide manager of interstitial ads, with each entry tried building a new
 * InterstitialAdConfig. It does not override getContainer, so BaseAdManager shows its ads with a
 * null container, full screen.
 */
package ad.core;

/**
 * 功能描述：插屏与信息流广告管理
 */
public class InterstitialAdManager extends BaseAdManager {

    public static volatile InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public BaseAdFactory buildConfig() {
        return configure(new InterstitialAdConfig.Builder());
    }
}
