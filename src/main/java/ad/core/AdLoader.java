package ad.core;

import android.app.Activity;
import android.content.Context;

/**
 * Asks an ad network for the ad of one entry.
 */
public interface AdLoader {
    /**
     * Answers later; the shown implementations report through the factory's callback.
     */
    void requestAd(AdData adData, Activity activity, Context context);
}
