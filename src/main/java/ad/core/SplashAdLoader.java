/*
 * Drives showing a splash ad through the BannerAdManager singleton: load stores the container,
 * placement and listener, keeps the activity weakly, and calls showAd unless an earlier attempt is
 * still pending. showAd waits in 100 ms steps until any SDK flag in SdkState is set, then checks
 * the activity is still alive and asks the manager to show. The loaded flag and retryCount are
 * reset whenever an attempt ends, by showing, by failing, or through destroy.
 */
package ad.core;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;

import ad.util.Logger;
import ad.util.SdkState;

import java.lang.ref.WeakReference;

/**
 * 功能描述：开屏广告加载
 */
public abstract class SplashAdLoader {

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak so a pending retry does not keep a closed activity alive; showAd treats a cleared
     * reference as a closed activity.
     */
    public WeakReference<Activity> activityRef;
    public int retryCount = 1;
    public OSETListener listener;

    /**
     * True from load until showAd either proceeds or gives up, so a second load during the retry
     * wait only updates the settings and returns.
     */
    public boolean loaded;

    /**
     * 加载广告
     */
    public void load(Activity activity, ViewGroup rootView, String placementId, OSETListener listener) {

        this.listener = listener;
        BannerAdManager.getInstance().setContainer(rootView);
        BannerAdManager.getInstance().setPlacementId(placementId);
        BannerAdManager.getInstance().setListener(listener);

        activityRef = new WeakReference<Activity>(activity);
        if (loaded) {
            return;
        }
        loaded = true;
        showAd();
    }

    public static void retryLoad(SplashAdLoader splashAdLoader) {
        splashAdLoader.showAd();
    }


    /**
     * Updates the activity held by BannerAdManager; activityRef here is left unchanged.
     */
    public void onActivityResume(Activity activity) {
        BannerAdManager.getInstance().setActivity(activity);
    }

    public final void showAd() {
        // 任一SDK初始化完成即可加载，否则延迟重试
        if (SdkState.firstSdkInitialized || SdkState.secondSdkInitialized || SdkState.thirdSdkInitialized
                || SdkState.fourthSdkInitialized || SdkState.fifthSdkInitialized || SdkState.sixthSdkInitialized
                || SdkState.eighthSdkInitialized || SdkState.seventhSdkInitialized || SdkState.applovinInitialized) {

            Logger.info("BaseSplashLoad", "开始加载开屏广告");

            retryCount = 1;
            loaded = false;

            // Reports S70009 when the activity is gone, finishing, or, on API 17 and later,
            // destroyed.
            if (activityRef == null || activityRef.get() == null ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (activityRef.get().isFinishing() || activityRef.get().isDestroyed()) ||
                    activityRef.get().isFinishing()) {
                if (listener != null) {
                    listener.onError("S70009", "Activity已关闭");
                }
                return;
            }
            BannerAdManager.getInstance().show(activityRef.get());
        } else {
            // Gives up on the tenth call: counts 1 to 9 each schedule one retry 100 ms later, so
            // about 900 ms pass before S70008 is reported.
            if (retryCount >= 10) {
                Logger.info("BaseSplashLoad", "sdk初始化失败");
                retryCount = 1;
                loaded = false;
                if (listener != null) {
                    listener.onError("S70008", "SDK未初始化或初始化失败、或未在指定时间内初始化完成");
                }
                return;
            }

            Logger.info("BaseSplashLoad", "开屏广告延迟重试等待初始化结果");
            retryCount++;
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    retryLoad(SplashAdLoader.this);
                }

            }, 100L);

        }
    }

    public void destroy() {
        // Drops a retry still pending and clears the listener, so nothing is shown or reported
        // after destroy and a later load starts over.
        handler.removeCallbacksAndMessages(null);
        retryCount = 1;
        loaded = false;
        listener = null;
        BannerAdManager.getInstance().destroy();
    }


}
