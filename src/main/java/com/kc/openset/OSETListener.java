package com.kc.openset;

/**
 * Listener of interstitial, feed and splash ads.
 */
public interface OSETListener extends OSETBaseListener {
}
