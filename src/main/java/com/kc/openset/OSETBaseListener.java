package com.kc.openset;

/**
 * What every ad listener hears.
 */
public interface OSETBaseListener {
    void onShow();

    void onClose();

    /**
     * BaseAdManager calls this once every entry of a load has failed.
     */
    void onError(String code, String msg);
}
