/*
 * Loads one ad entry as a rewarded ad through a fresh AdSdk in rewarded format; the nested Builder
 * constructs it.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinNetwork;

import ad.sdk.AdSdk;

/**
 * Loads the reward ad of one entry from the ad network.
 */
public class VideoAdConfig extends BaseAdFactory {

    public VideoAdConfig(Builder builder) {
        super(builder);
    }

    @Override
    public void requestAd(AdData adData, Activity activity, Context context) {
        // Once this ad shows, AdSdk passes the reward on only when the listener is an
        // OSETVideoListener.
        new AdSdk(AppLovinNetwork.REWARDED).load(adData, this);
    }

    public static class Builder extends BaseAdFactory.Builder {
        @Override
        public BaseAdFactory build() {
            return new VideoAdConfig(this);
        }
    }
}
