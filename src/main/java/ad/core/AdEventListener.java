/*
 * Callback pair reporting either a loaded cached ad or an error code with its message.
 */
package ad.core;

/**
 * 功能描述：广告事件监听
 */
public interface AdEventListener {
    void onAdLoaded(AdCacheData c);
    void onError(String code, String msg);
}
