package ad.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinNetwork;
import com.kc.openset.OSETBaseListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import ad.NetworkConfig;
import ad.util.SdkState;

/**
 * Loads and shows one kind of ad: asks the ad server which entries to try, tries them in order
 * through a factory each, keeps the first ad that loads and shows it through the SDK that loaded
 * it.
 */
public abstract class BaseAdManager {

    public boolean enabled = true;
    public boolean forceLoad;
    public OSETBaseListener listener;
    public String placementId;

    /**
     * Hears each entry's outcome: keeps a loaded ad, or moves on to the next entry.
     */
    public final AdEventListener callback = new AdEventListener() {
        // Ends the load: the remaining entries are dropped and the ad is kept; a show that waited
        // on this load runs now.
        @Override
        public void onAdLoaded(AdCacheData c) {
            loading = false;
            pending = null;
            cached = c;
            Activity activity = showOnLoad;
            showOnLoad = null;
            if (activity != null) {
                show(activity);
            }
        }

        // Each failure moves on to the next queued entry; the listener hears only the last entry's
        // error.
        @Override
        public void onError(String code, String msg) {
            if (pending != null && !pending.isEmpty()) {
                loadNext();
            } else {
                fail(code, msg);
            }
        }
    };

    private Context context;
    /**
     * Weak, so a singleton manager does not keep a closed screen alive; get() may return null.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private Queue<AdData> pending;
    private AdCacheData cached;
    private Activity showOnLoad;
    private boolean loading;

    /**
     * Keeps the application context and starts the ad network.
     */
    public void init(Context context) {
        // The application context, since the manager outlives any one screen.
        this.context = context.getApplicationContext();
        AppLovinNetwork.init(this.context, () -> SdkState.applovinInitialized = true);
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setListener(OSETBaseListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Set before the request, so a show in the meantime waits instead of starting another
        // load.
        loading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("placement_id", placementId);
        params.put("type", getAdType());
        AdHttpClient.getInstance().requestAds(getAdType(), context, NetworkConfig.adServerUrl(), placementId, params,
                new AdHttpClient.LoadCallback() {
                    @Override
                    public void onSuccess(AdInfo info) {
                        // All groups' entries form one queue: group order first, then each group's
                        // own order.
                        pending = new LinkedList<>();
                        for (AdSortInfo group : info.getAdSortInfoBeans()) {
                            pending.addAll(group.getSortBeanList());
                        }
                        loadNext();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        fail(code, msg);
                    }
                });
    }

    private void loadNext() {
        // A fresh factory per entry, so it takes the manager's settings as they are now.
        buildConfig().loadAd(pending.poll(), activityRef.get(), context);
    }

    /**
     * Also drops a waiting show, so a later load does not show on a stale activity.
     */
    private void fail(String code, String msg) {
        loading = false;
        pending = null;
        showOnLoad = null;
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    /**
     * Shows the kept ad, or loads one and shows it when it comes.
     */
    public void show(Activity activity) {
        if (cached == null) {
            // While a load is under way, only the latest activity is remembered.
            showOnLoad = activity;
            if (!loading) {
                load();
            }
            return;
        }
        AdCacheData ad = cached;
        // Cleared before showing, so each loaded ad is shown at most once.
        cached = null;
        ad.getSdk().show(activity, getContainer(), ad.getAd(), listener);
    }

    /**
     * Where the ad shows; null for a full-screen ad.
     */
    protected ViewGroup getContainer() {
        return null;
    }

    public void destroy() {
        cached = null;
        showOnLoad = null;
        listener = null;
    }

    /**
     * Hands this manager's settings to a factory's builder and builds it.
     */
    protected BaseAdFactory configure(BaseAdFactory.Builder config) {
        return config.enabled(enabled).callback(callback).listener(listener).placementId(placementId)
                .forceLoad(forceLoad).build();
    }

    public abstract int getAdType();

    public abstract BaseAdFactory buildConfig();
}
