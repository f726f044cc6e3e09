package ad.core;

/**
 * One ad entry of the ad server's reply: which network serves it, under which ad unit, at what
 * price.
 */
public class AdData {

    private final String advertisingAgency;
    private final String placementId;
    private final String code;
    private final int price;
    private final boolean bidding;
    private final String requestId;

    /**
     * AdParser gives every entry of one array the same bidding flag and request id; missing fields
     * arrive as empty strings or price 0.
     */
    public AdData(String advertisingAgency, String placementId, String code, int price, boolean bidding, String requestId) {
        this.advertisingAgency = advertisingAgency;
        this.placementId = placementId;
        this.code = code;
        this.price = price;
        this.bidding = bidding;
        this.requestId = requestId;
    }

    public String getAdvertisingAgency() {
        return advertisingAgency;
    }

    /**
     * The ad network's ad unit id.
     */
    public String getPlacementId() {
        return placementId;
    }

    /**
     * AdSdk reports this code to notifyError when the network fails to load the entry.
     */
    public String getCode() {
        return code;
    }

    public int getPrice() {
        return price;
    }

    public boolean isBidding() {
        return bidding;
    }

    public String getRequestId() {
        return requestId;
    }
}
