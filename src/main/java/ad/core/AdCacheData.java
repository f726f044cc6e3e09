/*
 * Holds one loaded ad object together with the SDK that produced it, the request and ad ids, its
 * price and whether it came from bidding. All fields are public; only price has a setter, and the
 * constructor never sets cacheTime.
 */
package ad.core;

import ad.sdk.AdSdk;

/**
 * 功能描述：缓存数据模型
 */
public class AdCacheData {

    public AdSdk sdk;

    public Object ad;

    public String adCompanyType;

    public String requestId;

    public String adid;

    public int price;

    public boolean isBidding;

    /**
     * Not assigned by the constructor, so it stays 0 unless code writes the public field directly;
     * getCacheTime and toString report that value.
     */
    public long cacheTime;

    public AdCacheData(AdSdk sdk,
                       Object ad,
                       String adCompanyType,
                       String requestId,
                       String adid,
                       int price,
                       boolean isBidding) {
        this.sdk = sdk;
        this.ad = ad;
        this.adCompanyType = adCompanyType;
        this.requestId = requestId;
        this.adid = adid;
        this.price = price;
        this.isBidding = isBidding;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public Object getAd() {
        return ad;
    }

    public String getAdCompanyType() {
        return adCompanyType;
    }

    public String getAdid() {
        return adid;
    }

    public int getPrice() {
        return price;
    }

    public boolean isBidding() {
        return isBidding;
    }

    public AdSdk getSdk() {
        return sdk;
    }

    /**
     * The only setter, letting price be replaced after construction while the other fields keep
     * their constructor values.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "CacheData{" +
                "sdk=" + sdk +
                ", ad=" + ad +
                ", adCompanyType='" + adCompanyType + '\'' +
                ", requestId='" + requestId + '\'' +
                ", adid='" + adid + '\'' +
                ", price=" + price +
                ", isBidding=" + isBidding +
                ", cacheTime=" + cacheTime +
                '}';
    }
}
