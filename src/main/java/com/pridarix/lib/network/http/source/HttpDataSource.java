/*
 * Declares the remote calls as RxJava Singles: each method emits one BaseResponse wrapping a typed
 * payload, or signals an error instead. The Retrofit annotation on each parameter picks how
 * request data travels. @Body hands a map to the converter as the request body, @FieldMap sends
 * each map entry as a form field, and @Part sends one multipart part. Methods without parameters
 * carry no caller data. The interface holds no state, so any order of calls is allowed by this
 * contract.
 */
package com.pridarix.lib.network.http.source;

import com.pridarix.lib.network.entity.AdInfoEntry;
import com.pridarix.lib.network.entity.AdSysConfEntry;
import com.pridarix.lib.network.entity.BarrageListEntry;
import com.pridarix.lib.network.entity.CategoryModel;
import com.pridarix.lib.network.entity.ChannnelFilterEntry;
import com.pridarix.lib.network.entity.CollectionVideoEntry;
import com.pridarix.lib.network.entity.CommentSuccessEntry;
import com.pridarix.lib.network.entity.ExtensionRecordEntry;
import com.pridarix.lib.network.entity.ExtensionShareEntry;
import com.pridarix.lib.network.entity.FeedbackNumEntity;
import com.pridarix.lib.network.entity.FeedbackRecordEntry;
import com.pridarix.lib.network.entity.HomeChangeBatchEntry;
import com.pridarix.lib.network.entity.HomeMultipleEntry;
import com.pridarix.lib.network.entity.HomeMultipleVideoEntry;
import com.pridarix.lib.network.entity.HomeSpecialEntry;
import com.pridarix.lib.network.entity.HomeTitleEntry;
import com.pridarix.lib.network.entity.HomeVideoEntity;
import com.pridarix.lib.network.entity.HomeVideoPageEntry;
import com.pridarix.lib.network.entity.HotNewSearchEntry;
import com.pridarix.lib.network.entity.HotSearchEntry;
import com.pridarix.lib.network.entity.LoginUserEntity;
import com.pridarix.lib.network.entity.MineInfoEntry;
import com.pridarix.lib.network.entity.MineUserInfo;
import com.pridarix.lib.network.entity.OrderEntry;
import com.pridarix.lib.network.entity.OrderListEntry;
import com.pridarix.lib.network.entity.RankVideoEntry;
import com.pridarix.lib.network.entity.RankVideoTypeEntry;
import com.pridarix.lib.network.entity.RecommandVideosEntity;
import com.pridarix.lib.network.entity.RegisterEntity;
import com.pridarix.lib.network.entity.SearchExtendEntry;
import com.pridarix.lib.network.entity.ShareInfoEntity;
import com.pridarix.lib.network.entity.ShortVideoEntry;
import com.pridarix.lib.network.entity.ShortVideoListEntry;
import com.pridarix.lib.network.entity.ShortVideoSysConfEntry;
import com.pridarix.lib.network.entity.SpecialDetailEntry;
import com.pridarix.lib.network.entity.SpecialEntry;
import com.pridarix.lib.network.entity.SpecialList;
import com.pridarix.lib.network.entity.SpecialListEnntry;
import com.pridarix.lib.network.entity.SpecialMineCollectionEntry;
import com.pridarix.lib.network.entity.UploadFileEntry;
import com.pridarix.lib.network.entity.UploadVideoEntry;
import com.pridarix.lib.network.entity.UrgeMoreEntry;
import com.pridarix.lib.network.entity.UserDeviceEntity;
import com.pridarix.lib.network.entity.VideoCollectionBeanEntry;
import com.pridarix.lib.network.entity.VideoComment1Entry;
import com.pridarix.lib.network.entity.VideoFreeEntry;
import com.pridarix.lib.network.entity.VideoInfoModel;
import com.pridarix.lib.network.entity.VideoMoreEntry;
import com.pridarix.lib.network.entity.VideoShareDataEntry;
import com.pridarix.lib.network.entity.VipEntry;
import com.pridarix.lib.network.entity.table.SpecialCollectionEntry;
import com.pridarix.lib.network.entity.table.VideoCollectionEntry;
import com.pridarix.lib.network.http.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.Part;

/**
 * Callers only ever see Single<BaseResponse<T>>, so unwrapping the payload and handling errors
 * happen downstream of each call.
 */
public interface HttpDataSource {
    Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(@Body Map<String,Object> map);

    Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(@FieldMap Map<String, Object> map);

    /**
     * Takes no arguments, so callers cannot narrow or page this result through the method itself.
     */
    Single<BaseResponse<MineInfoEntry>> getMineInfo();

    //反馈记录数量
    Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay();

    /**
     * The payload is a bare list of strings rather than an entity, so callers read the values
     * directly.
     */
    Single<BaseResponse<List<String>>> getFeedBackType();

    Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(@FieldMap Map<String, Object> map);

    //反馈记录
    Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(@FieldMap Map<String, Object> map);

    //留言
    Single<BaseResponse<String>> getFeedBackSubmit(@FieldMap Map<String, Object> map);

    //设备标识
    Single<BaseResponse<String>> getDeviceToken(@Body Map<String, Object> map);

    //提交注册用户信息
    Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(@Body Map<String, Object> map);

    // 获取上传文件
    Single<BaseResponse<UploadFileEntry>> getUploadFile(@Part MultipartBody.Part file);

    /**
     * The payload is a raw String, and any structure inside it is left to the caller to parse.
     */
    Single<BaseResponse<String>> requestTypeList(@FieldMap Map<String, Object> map);

    // 获取用户信息
    Single<BaseResponse<MineUserInfo>> getMineUserInfo(@Body Map<String, Object> map);

    // 修改用户信息
    Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(@FieldMap Map<String, Object> map);

    Single<BaseResponse<ShareInfoEntity>> getShareInfo();

    /**
     * Returns the same RegisterEntity type as the registration call above, but sends form fields
     * instead of a body, so the caller's map must suit this encoding.
     */
    Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<String>>> getHeadImageInfo();

    Single<BaseResponse<VipEntry>> getVipList(@FieldMap Map<String, Object> map);

    /**
     * Creating an order takes form fields and yields one OrderEntry, while the order list below
     * takes nothing and yields a list.
     */
    Single<BaseResponse<OrderEntry>> getOrderInfo(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<OrderListEntry>>> getOrderList();

    Single<BaseResponse<VideoFreeEntry>> getLookVideoFree();

    /**
     * Shares the UrgeMoreEntry payload with getUrgeMore at the end; this one takes no arguments
     * and that one takes form fields.
     */
    Single<BaseResponse<UrgeMoreEntry>> getActiveVip();

    Single<BaseResponse<VideoShareDataEntry>> getVideoShare(@FieldMap Map<String, Object> map);


    Single<BaseResponse<List<CategoryModel>>> getCategoryList(@FieldMap Map<String, Object> map);

    /**
     * Uses VideoInfoModel elements, the same type as the filtered list and the history list, so
     * one adapter type can render all three.
     */
    Single<BaseResponse<List<VideoInfoModel>>> getCategoryDetailList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter();

    // 获取筛选后的视频列表
    Single<BaseResponse<List<VideoInfoModel>>> getVideoDetailList(@FieldMap Map<String, Object> map);

    // 猜你喜欢
    Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(@FieldMap Map<String, Object> map);

    // 热门搜索
    Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList();

    /**
     * Differs from the hot-search call above by its HotNewSearchEntry element type, so the two
     * results cannot share a list type.
     */
    Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList();

    // 搜索视频
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(@FieldMap Map<String, Object> map);

    // 合集列表
    Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(@FieldMap Map<String, Object> map);

    // 搜索结果列表
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(@FieldMap Map<String, Object> map);

    /**
     * Reports statistics and yields only a String, so success is judged from the BaseResponse
     * wrapper rather than from a typed payload.
     */
    Single<BaseResponse<String>> getDownloadStatisInfo(@FieldMap Map<String, Object> map);

    Single<BaseResponse<String>> getStatisInfo(@FieldMap Map<String, Object> map);

    /**
     * Takes the same body map and returns the same element type as getNewSmallVideoList further
     * down.
     */
    Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(@Body Map<String, Object> map);

    Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(@FieldMap Map<String, Object> map);

    // 专题详情最新
    Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(@FieldMap Map<String, Object> map);

    // 专题详情添加收藏
    Single<BaseResponse<String>> getSpecialDetailNewCollection(@Body Map<String, Object> map);

    /**
     * Returns the table entity types, VideoCollectionEntry here and SpecialCollectionEntry below,
     * rather than the network entities used elsewhere.
     */
    Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(@FieldMap Map<String, Object> map);

    // 小视频列表
    Single<BaseResponse<List<ShortVideoListEntry>>> getNewSmallVideoList(@Body Map<String, Object> map);

    // 小视频列表
    Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(@Body Map<String, Object> map);

    // 上传视频
    Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(@Body Map<String, Object> map);
    //收藏Mine
    Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(@Body Map<String, Object> map);

    Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(@FieldMap Map<String, Object> map);

    Single<BaseResponse<String>> requestDelCollectionVideo(@FieldMap Map<String, Object> map);

    /**
     * Form fields in, list of SpecialMineCollectionEntry out, unlike the body-based
     * getMineCollectionList above.
     */
    Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(@FieldMap Map<String, Object> map);

    //历史记录
    Single<BaseResponse<List<VideoInfoModel>>> getMaJiaUserHistroy(@FieldMap Map<String, Object> map);

    Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(@Body Map<String, Object> map);

    /**
     * Adding a collection sends form fields and returns a CollectionVideoEntry, while cancelling
     * one sends a body and returns only a String.
     */
    Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(@FieldMap Map<String, Object> map);

    Single<BaseResponse<String>> requestHomeVideoDetailFeedback(@Body Map<String, Object> map);

    //视频详情页播放异常上报
    Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(@Body Map<String, Object> map);
    // 通过复制来播放视频
    Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(@Body Map<String, Object> map);


    Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(@Body Map<String, Object> map);

    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(@FieldMap Map<String, Object> map);

    /**
     * Same form-field input and RecommandVideosEntity output as the method above it.
     */
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(@FieldMap Map<String, Object> map);

    Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(@Body Map<String, Object> map);

    Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(@Body Map<String, Object> map);

    /**
     * These three config reads share the form-field shape but decode to different payloads: a raw
     * String, an AdSysConfEntry, and a list of ShortVideoSysConfEntry.
     */
    Single<BaseResponse<String>> getPublicSysConf(@FieldMap Map<String, Object> map);

    Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(@FieldMap Map<String, Object> map);

    /**
     * Only comment creation returns a typed result; reporting, with a body, and deleting, with
     * form fields, return a String.
     */
    Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(@FieldMap Map<String, Object> map);

    Single<BaseResponse<String>> requestHomeVideoDetailStayTime(@FieldMap Map<String, Object> map);

    Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(@FieldMap Map<String, Object> map);

    /**
     * Pairs with the barrage-add call above: adding returns a String, and listing returns
     * BarrageListEntry items.
     */
    Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(@FieldMap Map<String, Object> map);

    /**
     * Together with the two calls below, these special-topic reads all take a body map and return
     * a list entity, a detail entity, or a list of RecommandVideosEntity.
     */
    Single<BaseResponse<SpecialEntry>> getSpecialList(@Body Map<String, Object> map);

    Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(@Body Map<String, Object> map);

    Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(@Body Map<String, Object> map);

    Single<BaseResponse<String>> requestHomeVideoDetailReportComment(@Body Map<String, Object> map);

    Single<BaseResponse<String>> requestHomeVideoDetailDelComment(@FieldMap Map<String, Object> map);

    /**
     * Takes no arguments and returns a String payload.
     */
    Single<BaseResponse<String>> getClipBoard();

    Single<BaseResponse<String>> getVideoCopyClickNum(@Body Map<String, Object> map);

    //AD相关
    Single<BaseResponse<AdInfoEntry>> getAdInfo();

    Single<BaseResponse<String>> getAdStatisInfo(@FieldMap Map<String, Object> map);
    //排行榜
    Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(@Body Map<String, Object> map);

    /**
     * Ranking lists use form fields and return either a RankVideoEntry wrapper or a plain
     * VideoInfoModel list, while the rank types above use a body.
     */
    Single<BaseResponse<RankVideoEntry>> getRankList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<VideoInfoModel>>> getEyeRankList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<SpecialList>>> getSpecialNewList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(@FieldMap Map<String, Object> map);

    /**
     * Takes form fields and returns a flat RecommandVideosEntity list, unlike the
     * HomeMultipleEntry list returned just above.
     */
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(@FieldMap Map<String, Object> map);

    //分享
    Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo();

    //分享-分享记录
    Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord();

    Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(@Body Map<String, Object> map);

    /**
     * Sends a body and returns one HomeChangeBatchEntry, while the method below sends form fields
     * and returns a plain video list.
     */
    Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(@Body Map<String, Object> map);

    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(@Body Map<String, Object> map);

    /**
     * Returns a VideoMoreEntry wrapper built from form fields.
     */
    Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(@FieldMap Map<String, Object> map);

    Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(@FieldMap Map<String, Object> map);
}
