/*
 * Provides one lazily created shared instance via double-checked locking; all ad calls come from
 * VideoAdApi and reach VideoAdManager.
 */
package ad.core;

public class RewardAdFactory extends VideoAdApi {

    public static volatile RewardAdFactory instance;

    public static RewardAdFactory getInstance() {
        if (instance == null) {
            synchronized (RewardAdFactory.class) {
                if (instance == null) {
                    instance = new RewardAdFactory();
                }
            }
        }
        return instance;
    }

}
