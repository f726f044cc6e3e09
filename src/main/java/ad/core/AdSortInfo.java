/*
 * One step of the ordered ad queue: a BIDDING or NORMAL tag and the queue of AdData entries in
 * that step, both fixed by the constructor.
 */
package ad.core;

import java.util.Queue;

/**
 * 功能描述：排序有关数据
 */
public class AdSortInfo {

    public com.kc.openset.ad.AdDataType dataType;

    public Queue<AdData> sortBeanList;


    public AdSortInfo(com.kc.openset.ad.AdDataType dataType, Queue<AdData> sortBeanList) {
        this.dataType = dataType;
        this.sortBeanList = sortBeanList;
    }

    public com.kc.openset.ad.AdDataType getDataType() {
        return dataType;
    }

    public Queue<AdData> getSortBeanList() {
        return sortBeanList;
    }

    @Override
    public String toString() {
        return "AdSortInfoBean{" +
                "dataType=" + dataType +
                ", sortBeanList=" + sortBeanList +
                '}';
    }
}
