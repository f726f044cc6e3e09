/*
 * Mutable holder for the ad server's description of one request. Each private field has a plain
 * setter that stores its argument as given, with no checks, so unset fields keep Java's null or 0.
 */
package com.kc.openset.bean;

/**
 * What one ad request was: its id, placement, type and the server's settings for it.
 */
public class AdBaseInfo {
    private String requestId;
    private String placementId;
    private int type;
    private int adCacheNumber;
    private int groupType;
    private int groupNumber;
    private int requestTimeout;
    private String trackUrl;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdCacheNumber(int adCacheNumber) {
        this.adCacheNumber = adCacheNumber;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    /**
     * The URL is kept as a raw string; nothing here parses or validates it.
     */
    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }
}
