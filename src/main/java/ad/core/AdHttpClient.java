/*
 * Posts a signed JSON ad request with OkHttp and turns the reply into an AdInfo for the caller.
 * sendRequest adds the device id, signs the body plus a seconds timestamp and enqueues the call;
 * the response handler parses the normal and bidding lists, groups the normal list, and builds an
 * ordered queue of AdSortInfo entries with the bidding list, when present, at its head. The
 * grouping helpers split either by runs of equal price or by fixed-size chunks. Every LoadCallback
 * call is posted to the main looper.
 */
package ad.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.NetworkConfig;
import ad.util.AdParser;
import ad.util.DeviceUtils;
import ad.util.Logger;
import ad.util.SignUtils;

/**
 * 功能描述：网络请求响应数据 解析
 */
public class AdHttpClient {

    /**
     * Static but assigned in the constructor, so it is built when INSTANCE is created;
     * constructing another AdHttpClient replaces this shared client.
     */
    public static OkHttpClient httpClient;//自定义请求对象
    public static final AdHttpClient INSTANCE = new AdHttpClient();

    /**
     * Bound to the main looper; every LoadCallback invocation in sendRequest is posted through it,
     * so callbacks run on the main thread rather than on OkHttp's worker thread.
     */
    public final Handler handler;

    public interface LoadCallback {
        void onSuccess(AdInfo adInfoBean);

        void onError(String code, String msg);
    }

    public AdHttpClient() {
        //创建连接池对象
        ConnectionPool connectionPool = new ConnectionPool(
                5, 3, TimeUnit.SECONDS);

        // Keeps up to 5 idle connections for 3 seconds, gives up connecting after 5 seconds, and
        // does not follow redirects, so a 3xx reply reaches the JSON parser as is.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectionPool(connectionPool)
                .connectTimeout(5, TimeUnit.SECONDS)
                .followRedirects(false)
                .build();

        handler = new Handler(Looper.getMainLooper());
    }

    public static AdHttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * 广告请求
     *
     * @param type        广告类型
     * @param context     上下文
     * @param postUrl     请求链接
     * @param placementId 广告位
     * @param infoMap     参数
     * @param mCallback   回调数据
     */
    public void requestAds(final int type, Context context, String postUrl, final String placementId, Map<String, Object> infoMap, final LoadCallback mCallback) {
        // Always takes the sorted path (isSort true), so the queue is grouped by price or by chunk
        // according to the server's request_group_type.
        sendRequest(true, type, context, postUrl, placementId, infoMap, mCallback);
    }

    /**
     * 排序接口的http请求
     * code 1:正确响应
     */
    public void sendRequest(final boolean isSort, final int type, Context context, String posturl, final String placementId, Map<String, Object> adMap, final LoadCallback callback) {

        final long time = System.currentTimeMillis() / 1000;
        // Writes deviceId into the caller's map, so the map passed in is modified and then
        // serialized as the JSON body.
        adMap.put("deviceId", DeviceUtils.getDeviceId(context));
        final JSONObject jsonObj = new JSONObject(adMap);
        MediaType mediaType = MediaType.parse("application/json");
        //获取 RequestBody
        RequestBody requestBody = RequestBody.create(mediaType, jsonObj.toString());
        // The signature covers the exact body string followed by the seconds timestamp, and the
        // same time value goes into the time header, so body, sign and time must all come from
        // these same variables.
        String str = jsonObj.toString() + time;
        String sign = SignUtils.sign(str, "YOUR_SIGN_KEY");
        Request request = new Request.Builder().url(posturl).addHeader("token", "YOUR_API_TOKEN").addHeader("sign", sign).addHeader("time", String.valueOf(time)).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                //网络失败回调
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.warn("OSETHttpUtils", "网络错误:" + e.getMessage());
                        callback.onError("S70001", "网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body as a string, empty when there is no body, before
                    // closing; an empty or non-JSON body makes the JSONObject constructor throw,
                    // which lands in the catch and reports S71000.
                    String result = response.body() == null ? "" : response.body().string();
                    response.close();
                    final JSONObject jsonObject = new JSONObject(result);
                    Logger.info("OSETHttpUtils", "排序接口返回值：" + result);
                    //返回成功的code码
                    final int code = jsonObject.optInt("code");
                    final String message = jsonObject.optString("message");
                    // Only code 1 counts as success; any other code goes to onError as "S <code>"
                    // with the server message, e.g. a missing code reads as 0 through optInt and
                    // gives "S 0".
                    if (code == 1) {
                        final List<List<AdData>> groupData = new ArrayList<>();
                        JSONArray dataListJson = jsonObject.optJSONArray("data");
                        JSONArray biddingListJson = jsonObject.optJSONArray("bidding");
                        final String requestId = jsonObject.optString("requestId");
                        final int fullPadding = jsonObject.optInt("full_padding");
                        final int requestTimeout = jsonObject.optInt("request_time_out");
                        final int groupNumber = jsonObject.optInt("request_group_number");
                        final int groupType = jsonObject.optInt("request_group_type");

                        // Stored in a static field, so each successful response overwrites the
                        // value every other user of NetworkConfig sees.
                        NetworkConfig.ip = jsonObject.optString("ip");

                        final  int adCacheNumber = jsonObject.optInt("request_ad_cache_number");

                        com.kc.openset.bean.AdBaseInfo adBaseInfo = new com.kc.openset.bean.AdBaseInfo();
                        adBaseInfo.setRequestId(requestId);
                        adBaseInfo.setPlacementId(placementId);
                        adBaseInfo.setType(type);
                        adBaseInfo.setAdCacheNumber(adCacheNumber);
                        adBaseInfo.setGroupType(groupType);
                        adBaseInfo.setGroupNumber(groupNumber);
                        adBaseInfo.setRequestTimeout(requestTimeout);
                        adBaseInfo.setTrackUrl("http://track.example/track/event/request_all");

                        final int adCacheNumberTemp;

                        // A missing or non-positive cache number (optInt yields 0 when absent) is
                        // raised to 1 before it reaches AdInfo.
                        if (adCacheNumber <= 0) {
                            adCacheNumberTemp = 1;
                        } else {
                            adCacheNumberTemp = adCacheNumber;
                        }

                        final List<AdData> dataList;

                        // Fills groupData from the normal list: request_group_type 1 groups runs
                        // of equal price, any other value groups chunks of request_group_number;
                        // with no data array both the list and groupData stay empty.
                        if (dataListJson != null) {
                            dataList = AdParser.parse(dataListJson, false, requestId, placementId);

                            if (groupType == 1){
                                splitByTypeInto(groupData, dataList);
                            }else {
                                splitByGroupInto(groupData, dataList, groupNumber);
                            }
                        } else {
                            dataList = new ArrayList<>();
                        }

                        final List<AdData> biddingList;

                        if (biddingListJson != null) {
                            biddingList = AdParser.parse(biddingListJson, true, requestId, placementId);
                        } else {
                            biddingList = new ArrayList<>();
                        }

                        final Queue<AdSortInfo> queue;

                        // The queue is built separately from groupData: price runs for group type
                        // 1, chunks of groupNumber otherwise, and chunks of one item each when
                        // isSort is false.
                        if (isSort) {
                            if (groupType == 1) {
                                queue = buildPriceQueue(biddingList, dataList, fullPadding, requestId);
                            } else {
                                queue = buildGroupQueue(biddingList, dataList, fullPadding, requestId, groupNumber);
                            }
                        } else {
                            queue = buildGroupQueue(biddingList, dataList, fullPadding, requestId, 1);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                com.kc.openset.ad.AdDataType tmpSort = com.kc.openset.ad.AdDataType.NORMAL;
                                // Marks the whole response as BIDDING whenever the bidding list is
                                // non-empty, even if normal entries are also present.
                                if (biddingList.size() !=0 ) {
                                    tmpSort = com.kc.openset.ad.AdDataType.BIDDING;
                                }
                                // An empty queue means neither list had entries, and it is
                                // reported through onError with the server code, which is 1 on
                                // this path, giving "S 1".
                                if (queue.size() != 0){
                                    AdInfo info = new AdInfo();
                                    info.setData(dataList);
                                    info.setBidding(biddingList);
                                    info.setGroupData(groupData);
                                    info.setDataType(tmpSort);
                                    info.setFullPadding(fullPadding);
                                    info.setRequestId(requestId);
                                    info.setRequestTimeout(requestTimeout);
                                    info.setGroupType(groupType);
                                    info.setGroupNumber(groupNumber);
                                    info.setAdCacheNumber(adCacheNumberTemp);
                                    info.setAdSortInfoBeans(queue);
                                    callback.onSuccess(info);
                                }else {
                                    callback.onError(String.format("S %s", code), message);
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(String.format("S %s", code), message);
                            }
                        });
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    Logger.error("OSETHttpUtils", "S71000解析失败" + e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("S71000", "解析失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * 按分组排序
     */
    public final Queue<AdSortInfo> buildGroupQueue(List<AdData> biddingList, List<AdData> dataList, int fullPadding, String requestId, int groupNumber) {
        // Puts the whole bidding list first as one BIDDING entry, then the normal list in
        // consecutive chunks of groupNumber, each a NORMAL entry; e.g. 5 items with groupNumber 2
        // give chunks [0,1], [2,3], [4].
        Queue<AdSortInfo> queue = new LinkedList<>();
        if (biddingList != null && !biddingList.isEmpty()) {
            queue.add(new AdSortInfo(com.kc.openset.ad.AdDataType.BIDDING, new LinkedList<>(biddingList)));
        }
        // A zero or negative group size is treated as 1, which also keeps the outer loop's step
        // positive.
        groupNumber = groupNumber <= 0 ? 1 : groupNumber;
        List<Queue<AdData>> splitList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i = i + groupNumber) {
            LinkedList<AdData> splitData = new LinkedList<>();
            for (int j = 0; j < groupNumber; j++) {
                if ((i + j) >= dataList.size()) {
                    break;
                }
                splitData.add(dataList.get(i + j));
            }
            splitList.add(splitData);
        }

        for (Queue<AdData> adData : splitList) {
            queue.add(new AdSortInfo(com.kc.openset.ad.AdDataType.NORMAL, new LinkedList<>(adData)));
        }

        Logger.info("OSETHttpUtils", "按分组排序后的集合->" + queue);

        return queue;
    }

    /**
     * Same chunking as buildGroupQueue without the bidding entry, appending each chunk to
     * groupData as a new LinkedList; an empty dataList adds nothing.
     */
    public final void splitByGroupInto(final List<List<AdData>> groupData, List<AdData> dataList, int groupNumber) {

        groupNumber = groupNumber <= 0 ? 1 : groupNumber;
        List<Queue<AdData>> splitList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i = i + groupNumber) {
            LinkedList<AdData> splitData = new LinkedList<>();
            for (int j = 0; j < groupNumber; j++) {
                if ((i + j) >= dataList.size()) {
                    break;
                }
                splitData.add(dataList.get(i + j));
            }
            splitList.add(splitData);
        }

        for (Queue<AdData> adData : splitList) {
            groupData.add(new LinkedList<>(adData));
        }
    }


    /**
     * 按价格排序
     */
    public final Queue<AdSortInfo> buildPriceQueue(List<AdData> biddingList, List<AdData> dataList, int mFullPadding, String requestId) {

        // Bidding list first, then the normal list cut at every price change, so each NORMAL entry
        // is a run of equal adjacent prices; e.g. prices [5,5,3] close a run at i=2 with
        // subQueue(0,1), and the tail adds subQueue(2,2).
        Queue<AdSortInfo> queue = new LinkedList<>();
        if (biddingList != null && !biddingList.isEmpty()) {
            queue.add(new AdSortInfo(com.kc.openset.ad.AdDataType.BIDDING, new LinkedList<>(biddingList)));
        }

        List<Queue<AdData>> splitList = new ArrayList<>();
        int startIndex = 0;
        // Only adjacent prices are compared, so equal prices that are not next to each other end
        // up in separate runs; the parsed order decides the groups.
        for (int i = 1; i < dataList.size(); i++) {
            if (dataList.get(i).getPrice() != dataList.get(i - 1).getPrice()) {
                Queue<AdData> splitData = subQueue(dataList, startIndex, i - 1);
                splitList.add(splitData);
                startIndex = i;
            }
        }

        // Flushes the final run; for a non-empty list startIndex is always below size, and it
        // equals size only for an empty list, which then adds nothing.
        if (startIndex != dataList.size()) {
            Queue<AdData> splitData = subQueue(dataList, startIndex, dataList.size() - 1);
            splitList.add(splitData);
        }

        for (Queue<AdData> adData : splitList) {
            queue.add(new AdSortInfo(com.kc.openset.ad.AdDataType.NORMAL, adData));
        }

        Logger.info("OSETHttpUtils", "按价格排序后的集合->" + queue);

        return queue;
    }

    /**
     * 从集合里按价格分组
     */
    public final void splitByTypeInto(final List<List<AdData>> groupData,final List<AdData> dataList){

        // With two or more items, records where each price run starts plus the size as an end
        // marker, then copies each range from one start up to the next into its own group; e.g.
        // prices [5,5,3,3,3,1] give indexes [0,2,5,6] and groups of 2, 3 and 1.
        if (dataList.size() > 1) {

            List<Integer> indexList = new ArrayList<>();

            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    indexList.add(i);
                    continue;
                }
                if (dataList.get(i).getPrice() != dataList.get(i-1).getPrice()){
                    indexList.add(i);
                }
            }
            indexList.add(dataList.size());

            int startIndex = 0;

            while (startIndex < indexList.size() - 1) {

                List<AdData> tempGroup = new LinkedList<>();
                for (int j = indexList.get(startIndex); j < indexList.get(startIndex +1) ; j++) {
                    tempGroup.add(dataList.get(j));
                }
                startIndex += 1;

                groupData.add(tempGroup);
            }
        } else {
            // A list of zero or one item is added as a single group, and it is the same list
            // object, not a copy, so an empty dataList yields one empty group.
            groupData.add(dataList);
        }

    }

    /**
     * Copies positions start through end inclusive; when start is greater than end the returned
     * queue is empty.
     */
    public static Queue<AdData> subQueue(List<AdData> queue, int start, int end) {
        Queue<AdData> result = new LinkedList<>();
        while (start <= end) {
            result.add(queue.get(start));
            start++;
        }
        return result;
    }


}
