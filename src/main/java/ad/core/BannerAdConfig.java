/*
 * Loads one ad entry as a banner. The nested Builder constructs it, and requestAd hands the entry
 * to a fresh AdSdk in banner format.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinNetwork;

import ad.sdk.AdSdk;

/**
 * Loads the banner ad of one entry from the ad network.
 */
public class BannerAdConfig extends BaseAdFactory {

    public BannerAdConfig(Builder builder) {
        super(builder);
    }

    @Override
    public void requestAd(AdData adData, Activity activity, Context context) {
        // AdSdk reports the outcome to this factory's callback or to its notifyError.
        new AdSdk(AppLovinNetwork.BANNER).load(adData, this);
    }

    public static class Builder extends BaseAdFactory.Builder {
        @Override
        public BaseAdFactory build() {
            return new BannerAdConfig(this);
        }
    }
}
