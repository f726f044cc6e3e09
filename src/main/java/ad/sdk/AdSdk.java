package ad.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinNetwork;
import com.kc.openset.OSETBaseListener;
import com.kc.openset.OSETVideoListener;

import ad.core.AdCacheData;
import ad.core.AdData;
import ad.core.BaseAdFactory;

/**
 * The applovin ad network for one kind of ad: loads an entry's ad for a factory and shows the ads
 * it loaded.
 */
public class AdSdk {

    private final String format;

    /**
     * @param format one of AppLovinNetwork's formats
     */
    public AdSdk(String format) {
        this.format = format;
    }

    /**
     * Reports the loaded ad to the factory's callback, or the entry's error.
     */
    public void load(AdData adData, BaseAdFactory factory) {
        AppLovinNetwork.load(adData.getPlacementId(), format, new AppLovinNetwork.LoadListener() {
            @Override
            public void onLoaded(Object ad) {
                // The AdSdk is stored with the ad so the same format shows it later, along with
                // the entry's price and bidding flag.
                factory.getCallback().onAdLoaded(new AdCacheData(AdSdk.this, ad, adData.getAdvertisingAgency(),
                        adData.getRequestId(), adData.getPlacementId(), adData.getPrice(), adData.isBidding()));
            }

            @Override
            public void onFailed(String message) {
                // The network's message is dropped; the error carries the entry's placement id and
                // code instead.
                factory.notifyError(adData.getPlacementId(), adData.getCode());
            }
        });
    }

    /**
     * Shows an ad this SDK loaded, in container when one is given, and tells the listener.
     */
    public void show(Activity activity, ViewGroup container, Object ad, OSETBaseListener listener) {
        AppLovinNetwork.show(ad, activity, container, new AppLovinNetwork.ShowListener() {
            @Override
            public void onShown() {
                // The listener may be null, as after destroy; the show then goes unreported.
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onRewarded() {
                // Rewards reach only video listeners; other listeners hear show and close alone.
                if (listener instanceof OSETVideoListener) {
                    ((OSETVideoListener) listener).onReward();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }
}
