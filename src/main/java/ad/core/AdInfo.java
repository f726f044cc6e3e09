/*
 * Carries one parsed ad response from AdHttpClient to its LoadCallback: the raw normal and bidding
 * lists, the grouped normal list, the ordered AdSortInfo queue and the server's timing, cache and
 * grouping settings. Fields are public and filled through setters in the response handler; only a
 * few have getters.
 */
package ad.core;

import java.util.List;
import java.util.Queue;

/**
 * 功能描述：广告返回值相关集合
 */
public class AdInfo {

    public List<AdData> data;//普通集合

    public List<AdData> bidding;//竞价集合

    public List<List<AdData>> groupData;//分组数据

    /**
     * BIDDING when the response carried any bidding entries, NORMAL otherwise.
     */
    public com.kc.openset.ad.AdDataType dataType;

    /**
     * Holds the bidding entry first when present, then the normal groups, in the order
     * AdHttpClient built them.
     */
    public Queue<AdSortInfo> adSortInfoBeans;//排序后的数据

    public AdCallbackConfig adCallbackConfig;

    public int fullPadding;

    public String requestId;

    public int requestTimeout;

    /**
     * Set from the server's request_ad_cache_number after it is raised to at least 1.
     */
    public int adCacheNumber;

    /**
     * The server's request_group_type; 1 means groupData, and on the sorted path the queue, were
     * split by price runs, any other value by fixed-size chunks.
     */
    public int groupType;

    /**
     * Stored as received, even when zero or negative, while the split itself used a chunk size of
     * 1 in that case.
     */
    public int groupNumber;


    public void setData(List<AdData> data) {
        this.data = data;
    }


    public int getAdCacheNumber() {
        return adCacheNumber;
    }

    public void setAdCacheNumber(int adCacheNumber) {
        this.adCacheNumber = adCacheNumber;
    }

    public void setBidding(List<AdData> bidding) {
        this.bidding = bidding;
    }

    public com.kc.openset.ad.AdDataType getDataType() {
        return dataType;
    }

    public void setDataType(com.kc.openset.ad.AdDataType dataType) {
        this.dataType = dataType;
    }

    public Queue<AdSortInfo> getAdSortInfoBeans() {
        return adSortInfoBeans;
    }

    public void setAdSortInfoBeans(Queue<AdSortInfo> adSortInfoBeans) {
        this.adSortInfoBeans = adSortInfoBeans;
    }

    public void setFullPadding(int fullPadding) {
        this.fullPadding = fullPadding;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }



    public void setGroupData(List<List<AdData>> groupData) {
        this.groupData = groupData;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    @Override
    public String toString() {
        return "AdInfoBean{" +
                "data=" + data +
                ", bidding=" + bidding +
                ", groupData=" + groupData +
                ", adSortInfoBeans=" + adSortInfoBeans +
                ", dataType=" + dataType +
                ", adCallbackConfig=" + adCallbackConfig +
                ", fullPadding=" + fullPadding +
                ", requestId='" + requestId + '\'' +
                ", requestTimeout=" + requestTimeout +
                ", adCacheNumber=" + adCacheNumber +
                ", group_type=" + groupType +
                ", group_number=" + groupNumber +
                '}';
    }
}
