/*
 * Base for per-format ad factories: a Builder subclass collects the listener, event callback and
 * placement id, and loadAd checks one AdData entry and either hands it to requestAd or reports an
 * error. Errors are always posted to the main looper and delivered to the event callback.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kc.openset.OSETBaseListener;

import ad.sdk.AdSdkListener;
import ad.util.Logger;
import ad.util.SdkState;

public abstract class BaseAdFactory  implements AdLoader {

    public OSETBaseListener listener;

    public final AdEventListener callback;//广告事件回调

    public String placementId;

    public AdSdkListener sdkListener;


    private final static String TAG = "BaseAdFactory";


    /**
     * Copies only placementId, listener and callback from the builder.
     */
    public BaseAdFactory(Builder builder) {
        this.placementId = builder.placementId;
        this.listener = builder.listener;
        this.callback = builder.callback;
    }


    public AdEventListener getCallback() {
        return callback;
    }

    /**
     * A null adData reports an error with the factory's own placement id and an empty code.
     * Otherwise the agency string picks the branch; it must be non-null, since a string switch on
     * null throws NullPointerException.
     */
    public void loadAd(AdData adData, Activity activity, Context context) {

        if (adData != null) {
            String advertisingAgency = adData.getAdvertisingAgency();
            String adPlacementId = adData.getPlacementId();

            Logger.warn(TAG, "广告位id = " + placementId + " advertisingAgency=" + advertisingAgency);

            switch (advertisingAgency) {
                // Only this agency reaches requestAd, and only when the entry has a placement id
                // and SdkState marks that SDK as initialized; any other agency, or an unready one,
                // goes to notifyError with the entry's code.
                case "applovin":
                    if (TextUtils.isEmpty(adPlacementId) || !SdkState.applovinInitialized) {
                        notifyError(adPlacementId, adData.getCode());
                    } else {
                        requestAd(adData, activity, context);
                    }
                    break;
                default:
                    notifyError(adPlacementId, adData.getCode());
                    break;
            }
        } else {
            notifyError(placementId, "");
        }

    }

    /**
     * Posts through a new main-looper Handler, so onError runs on the main thread after this
     * method returns; the code is passed as the first argument and the placement id as the second.
     */
    public void notifyError(String adPlacementId, String code) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                getCallback().onError(code, adPlacementId);
            }
        });

    }



    public OSETBaseListener getListener() {
        return listener;
    }

    public void setListener(OSETBaseListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Drops the listener reference; callback is final and stays set.
     */
    public void clearListener() {
        listener = null;
    }

    public void onDestroy() {

    }

    /**
     * Subclasses supply build(); each setter returns this so calls can be chained.
     */
    public abstract static class Builder {
        public OSETBaseListener listener;

        public AdEventListener callback;

        public String placementId;

        public boolean enabled;

        public boolean forceLoad;

        public Builder listener(OSETBaseListener val) {
            listener = val;
            return this;
        }

        public Builder callback(AdEventListener val) {
            callback = val;
            return this;
        }

        public Builder placementId(String val) {
            placementId = val;
            return this;
        }

        public Builder enabled(boolean val) {
            enabled = val;
            return this;
        }

        public Builder forceLoad(boolean val) {
            forceLoad = val;
            return this;
        }

        public abstract BaseAdFactory build();
    }


}
