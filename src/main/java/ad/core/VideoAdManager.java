/*
 * Single shared manager for this ad format, created lazily with double-checked locking; it reports
 * ad type 4 and builds its factory from settings held in its base class.
 */
package ad.core;

/**
 * 功能描述：视频广告管理
 */
public class VideoAdManager extends BaseAdManager {

    public static volatile VideoAdManager instance;

    public static VideoAdManager getInstance() {
        if (instance == null) {
            synchronized (VideoAdManager.class) {
                if (instance == null) {
                    instance = new VideoAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getAdType() {
        return 4;
    }

    @Override
    public BaseAdFactory buildConfig() {

        // Feeds the manager's current enabled, callback, listener, placementId and forceLoad
        // values into a VideoAdConfig builder before building.
        BaseAdFactory.Builder config = new VideoAdConfig.Builder();

        config.enabled(enabled);
        config.callback(callback);
        config.listener(listener);
        config.placementId(placementId);
        config.forceLoad(forceLoad);

        return config.build();
    }

}
