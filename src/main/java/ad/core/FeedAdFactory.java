/*
 * Lazily creates one shared instance with double-checked locking on a volatile field, and init
 * passes the context to the InterstitialAdManager singleton that AdApi's methods also use.
 */
package ad.core;

import android.content.Context;

/**
 * 功能描述：信息流广告
 */
public class FeedAdFactory extends AdApi {

    public static volatile FeedAdFactory instance;

    public static FeedAdFactory getInstance() {
        if (instance == null) {
            synchronized (FeedAdFactory.class) {
                if (instance == null) {
                    instance = new FeedAdFactory();
                }
            }
        }
        return instance;
    }


    public AdApi init(Context context) {
        InterstitialAdManager.getInstance().init(context);
        return this;
    }


}
