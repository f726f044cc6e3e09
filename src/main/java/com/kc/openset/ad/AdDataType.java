package com.kc.openset.ad;

/**
 * Whether ad entries take part in bidding.
 */
public enum AdDataType {
    /**
     * AdParser takes the same choice as its isBidding flag.
     */
    NORMAL,
    BIDDING
}
