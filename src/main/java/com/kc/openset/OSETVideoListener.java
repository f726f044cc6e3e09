package com.kc.openset;

/**
 * Listener of reward videos; also hears the reward.
 */
public interface OSETVideoListener extends OSETBaseListener {
    /**
     * AdSdk calls this when the network reports the reward.
     */
    void onReward();
}
