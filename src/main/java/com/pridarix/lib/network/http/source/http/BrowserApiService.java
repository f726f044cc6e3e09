/*
 * Declares the backend endpoints the app calls, as Retrofit methods that a Retrofit instance turns
 * into a working proxy. The endpoints cover categories, search, channels, video details, comments
 * and barrages, collections, orders, ads, system configuration, users, feedback and uploads. A
 * caller builds either a field map or a request body, calls a method, and subscribes to the
 * returned Single. The HTTP call is made on subscription, and the decoded BaseResponse or the
 * failure is delivered there. Several paths are bound to more than one method with different
 * declared result types, so the method chosen decides how that endpoint's reply is parsed.
 */
package com.pridarix.lib.network.http.source.http;

import com.pridarix.lib.network.entity.AdInfoEntry;
import com.pridarix.lib.network.entity.AdSysConfEntry;
import com.pridarix.lib.network.entity.BarrageListEntry;
import com.pridarix.lib.network.entity.CategoryModel;
import com.pridarix.lib.network.entity.ChannnelFilterEntry;
import com.pridarix.lib.network.entity.CollectionVideoEntry;
import com.pridarix.lib.network.entity.CommentSuccessEntry;
import com.pridarix.lib.network.entity.DailyEntry;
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
import okhttp3.RequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service for the backend's HTTP API. Every call is a POST, and every call returns the
 * server's BaseResponse envelope wrapped in Single, so no request is sent from here. Methods are
 * either form-encoded, taking a FieldMap, or raw-body, taking a RequestBody, and the server
 * decides which one each path accepts. Switching a method from one style to the other changes the
 * wire format even when the path stays the same.
 */
public interface BrowserApiService {

    /**
     * Each map entry becomes one form field, with the value written as its string form. Retrofit
     * refuses a null key or value in the map when it builds the request. Nothing here checks which
     * keys the path needs, so a missing or misspelled key only shows up in the server's reply.
     */
    @FormUrlEncoded
    @POST("/api/eye/img_category")
    Single<BaseResponse<List<CategoryModel>>> getCategoryList(@FieldMap Map<String, Object> map);

    /**
     * Same element type as the two neighbouring methods. The feed_list and feed_info paths are
     * told apart only by path, and both reply lists are decoded into VideoInfoModel.
     */
    @FormUrlEncoded
    @POST("/api/eye/feed_list")
    Single<BaseResponse<List<VideoInfoModel>>> getCategoryDetailList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/eye/feed_info")
    Single<BaseResponse<List<VideoInfoModel>>> getVideoDetailList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/eye/topic")
    Single<BaseResponse<List<VideoInfoModel>>> getEyeRankList(@FieldMap Map<String, Object> map);

    /**
     * The reply is decoded as a list of VideoInfoModel, the same type as the feed methods above.
     * Any fields that entity lacks are dropped during decoding.
     */
    @FormUrlEncoded
    @POST("/api/eye/user_history")
    Single<BaseResponse<List<VideoInfoModel>>> getMaJiaUserHistroy(@FieldMap Map<String, Object> map);

    /**
     * Bound to the same /api/search/screen path with the same result type as getSearchVideoList.
     * The two calls differ only in what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/api/search/screen")
    Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/search/suggest")
    Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/search/screen")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(@FieldMap Map<String, Object> map);

    /**
     * Unlike the screen path above, this posts to /api/search/result, though the reply is still
     * decoded into RecommandVideosEntity items.
     */
    @FormUrlEncoded
    @POST("/api/search/result")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/channel/get_list")
    Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(@FieldMap Map<String, Object> map);


    /**
     * Returns a single RecommandVideosEntity, not a list. The info_new variant below has the
     * identical signature and differs only in the path it posts to.
     */
    @FormUrlEncoded
    @POST("/api/vod/info")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/api/vod/info_new")
    Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/api/payment/get_list")
    Single<BaseResponse<VipEntry>> getVipList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user/info")
    Single<BaseResponse<MineUserInfo>> getMineUserInfo(@FieldMap Map<String, Object> map);

    /**
     * /api/user_vod/get_list is also bound by getCollection, getCollectionSpecial and
     * getMineCollectionSpecial, each with a different element type. The same reply is parsed into
     * whichever entity the called method declares, so the caller's map and the chosen method must
     * agree on the shape expected.
     */
    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(@FieldMap Map<String, Object> map);

    /**
     * Raw-body methods send the RequestBody unchanged, including its own media type, so the caller
     * chooses both the encoding and the content type. Because each path starts with a slash, it is
     * resolved from the host root and replaces any path part of the configured base URL.
     */
    @POST("/sunshine/video/getSlideVideos")
    Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(@Body RequestBody requestBody);

    @POST("/sunshine/video/showHomePageVideos")
    Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(@Body RequestBody requestBody);

    @POST("/sunshine/video/showHomePageVideosForPage")
    Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(@Body RequestBody requestBody);

    /**
     * Posts to updateDeviceToken. The server's data field is decoded as a plain String.
     */
    @POST("/sunshine/user/updateDeviceToken")
    Single<BaseResponse<String>> getDeviceToken(@Body RequestBody requestBody);

    /**
     * Takes no parameters. For a POST with nothing to send, Retrofit still issues the request with
     * an empty body.
     */
    @POST("/sunshine/user/getShareInfo")
    Single<BaseResponse<ShareInfoEntity>> getShareInfo();

    /**
     * getSpecialCollectionList binds the same getFavoriteList path with the same result type. Only
     * the body the caller builds separates the two uses.
     */
    @POST("/sunshine/user/getFavoriteList")
    Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(@Body RequestBody requestBody);

    @POST("/sunshine/video/getUploadVideoList")
    Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(@Body RequestBody requestBody);

    @POST("/sunshine/video/getHotSearch")
    Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList();

    @POST("/sunshine/video/getShortVideoList")
    Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(@Body RequestBody requestBody);

    /**
     * The list and list_new paths share this signature. Both take a raw body and decode
     * ShortVideoListEntry items.
     */
    @POST("/api/vod_short/list")
    Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(@Body RequestBody requestBody);

    @POST("/api/vod_short/list_new")
    Single<BaseResponse<List<ShortVideoListEntry>>> getNewSmallVideoList(@Body RequestBody requestBody);

    /**
     * Looks up one video from a copy code sent in the body. The companion call below records a
     * click on such a code and only returns a String.
     */
    @POST("/sunshine/video/getVideoByCopyCode")
    Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(@Body RequestBody requestBody);

    @POST("/sunshine/video/addCopyCodeClickNum")
    Single<BaseResponse<String>> getVideoCopyClickNum(@Body RequestBody requestBody);

    @POST("/api/search/hot_search")
    Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList();

    /**
     * The reply's data is decoded as bare strings, not as an entity.
     */
    @POST("/sunshine/video/getHomePageFilterCondition")
    Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(@Body RequestBody requestBody);

    @POST("/api/type/get_list")
    Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter();

    @POST("/sunshine/video/getHomePageVides")
    Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(@Body RequestBody requestBody);

    @POST("/sunshine/video/getSimpleWordsFilter")
    Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(@Body RequestBody requestBody);

    /**
     * Form-encoded like the topic methods that follow. The reply is decoded into SpecialListEnntry
     * items.
     */
    @FormUrlEncoded
    @POST("/api/topic/like_list")
    Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(@FieldMap Map<String, Object> map);
    @POST("/api/order/get_list")
    Single<BaseResponse<List<OrderListEntry>>> getOrderList();


    /**
     * The sunshine project endpoints here take raw bodies, while the /api/topic ones beside them
     * take form fields. A caller moving between the two families must change how it builds the
     * request, not only the path.
     */
    @POST("/sunshine/video/projectList")
    Single<BaseResponse<SpecialEntry>> getSpecialList(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("/api/topic/list")
    Single<BaseResponse<List<SpecialList>>> getSpecialNewList(@FieldMap Map<String, Object> map);

    @POST("/sunshine/video/getPorjectVideosById")
    Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(@Body RequestBody requestBody);

    @POST("/sunshine/user/operModuleToFavorite")
    Single<BaseResponse<String>> getSpecialDetailNewCollection(@Body RequestBody requestBody);

    /**
     * /api/topic/vod_list is also bound by requestHomeModuleMoreVideoList, which decodes
     * VideoMoreEntry, and by getRankList, which decodes RankVideoEntry like this method.
     */
    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(@FieldMap Map<String, Object> map);


    @POST("/sunshine/video/getRankList")
    Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(@Body RequestBody requestBody);

    @POST("/sunshine/user/getFavoriteList")
    Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(@Body RequestBody requestBody);

    @POST("/api/ad/get_list")
    Single<BaseResponse<AdInfoEntry>> getAdInfo();

    /**
     * The three get_sys_conf methods post to one path and decode the reply as a String, an
     * AdSysConfEntry or a list of ShortVideoSysConfEntry. The map has to request the configuration
     * whose shape matches the method called.
     */
    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseResponse<String>> getPublicSysConf(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(@FieldMap Map<String, Object> map);

    /**
     * Decoded as UrgeMoreEntry, the same type that getUrgeMore returns from
     * /api/vod_info/urge_more.
     */
    @POST("/api/user/active_vip")
    Single<BaseResponse<UrgeMoreEntry>> getActiveVip();

    @POST("/api/invited/my_spread")
    Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo();

    @POST("/api/user/my_invited")
    Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord();

    /**
     * Posts to /api/order/add. The created order comes back as an OrderEntry.
     */
    @FormUrlEncoded
    @POST("/api/order/add")
    Single<BaseResponse<OrderEntry>> getOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * Posts an empty body to /sunshine/user/login and decodes the reply as MineInfoEntry. Any user
     * identity must therefore reach the server outside this method's parameters.
     */
    @POST("/sunshine/user/login")
    Single<BaseResponse<MineInfoEntry>> getMineInfo();

    @POST("/api/user/get_activity")
    Single<BaseResponse<VideoFreeEntry>> getLookVideoFree();

    /**
     * The element type is an entity from the table package. The reply rows are parsed straight
     * into that class.
     */
    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(@FieldMap Map<String, Object> map);


    /**
     * The three reporting calls below return only a String. The result mainly tells the caller
     * whether the server accepted the record.
     */
    @FormUrlEncoded
    @POST("/api/data/action")
    Single<BaseResponse<String>> getStatisInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/log/ad")
    Single<BaseResponse<String>> getAdStatisInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user/down")
    Single<BaseResponse<String>> getDownloadStatisInfo(@FieldMap Map<String, Object> map);

    /**
     * Takes no parameters, and the clipboard payload arrives as a String in the data field.
     */
    @POST("/api/ad/get_clipbrd")
    Single<BaseResponse<String>> getClipBoard();

    @POST("/sunshine/user/getDefault9headImg")
    Single<BaseResponse<List<String>>> getHeadImageInfo();

    /**
     * The registerUser path takes a raw body and /api/public/register takes form fields. Both
     * decode RegisterEntity, so callers can swap them only by also switching how the request is
     * built.
     */
    @POST("/sunshine/user/registerUser")
    Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(@Body RequestBody requestBody);

    /**
     * Posts to /api/public/init and decodes a UserDeviceEntity.
     */
    @FormUrlEncoded
    @POST("/api/public/init")
    Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/public/register")
    Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/public/login")
    Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user/feedback_list")
    Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/public/feedback")
    Single<BaseResponse<String>> getFeedBackSubmit(@FieldMap Map<String, Object> map);

    @POST("/sunshine/user/getSuggestTypes")
    Single<BaseResponse<List<String>>> getFeedBackType();

    @POST("/sunshine/user/getSuggetReplyState")
    Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay();

    @Multipart
    @POST("/api/public/upload_file")
    Single<BaseResponse<UploadFileEntry>> getUploadFile(@Part MultipartBody.Part file);

    /**
     * Posts to /api/user/update and decodes the reply as the same MineUserInfo type returned by
     * getMineUserInfo.
     */
    @FormUrlEncoded
    @POST("/api/user/update")
    Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/invited/vod_share")
    Single<BaseResponse<VideoShareDataEntry>> getVideoShare(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/vod_info/urge_more")
    Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/search/recommend")
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(@FieldMap Map<String, Object> map);

    /**
     * The reply is a list of HomeMultipleEntry sections from /api/channel/get_info. The guess-like
     * call just above returns a flat list of videos instead.
     */
    @FormUrlEncoded
    @POST("/api/channel/get_info")
    Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/topic/change")
    Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(@FieldMap Map<String, Object> map);

    /**
     * Decoded as a raw String, not an entity. Any structure inside it must be parsed by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/api/eye/search")
    Single<BaseResponse<String>> requestTypeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/eye/feed")
    Single<BaseResponse<List<DailyEntry>>> requestTypeEyeList(@FieldMap Map<String, Object> map);

    /**
     * The sunshine report methods here take raw bodies, while the comment and barrage methods
     * further down are form-encoded.
     */
    @POST("/sunshine/video/addPlayError")
    Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(@Body RequestBody requestBody);

    @POST("/sunshine/user/insertSuggest")
    Single<BaseResponse<String>> requestHomeVideoDetailFeedback(@Body RequestBody requestBody);

    /**
     * Returns one VideoComment1Entry rather than a list, from the get_list_new path.
     */
    @FormUrlEncoded
    @POST("/api/discuss/get_list_new")
    Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/barrage/get_list")
    Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/discuss/add")
    Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/barrage/add")
    Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/discuss/remove")
    Single<BaseResponse<String>> requestHomeVideoDetailDelComment(@FieldMap Map<String, Object> map);

    /**
     * Cancelling goes through a raw body to the sunshine path. requestHomeVideoDetailDelCollection
     * and requestDelCollectionVideo remove entries through form fields on /api/user_vod paths.
     */
    @POST("/sunshine/user/cancelFavorite")
    Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(@Body RequestBody requestBody);

    @POST("/sunshine/video/addCommentReport")
    Single<BaseResponse<String>> requestHomeVideoDetailReportComment(@Body RequestBody requestBody);

    /**
     * Adding a collection returns a CollectionVideoEntry.
     */
    @FormUrlEncoded
    @POST("/api/user_vod/add")
    Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user_vod/remove_topic")
    Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseResponse<RankVideoEntry>> getRankList(@FieldMap Map<String, Object> map);

    /**
     * Posts the stay-time record to /api/user_history/add. Only a String comes back.
     */
    @FormUrlEncoded
    @POST("/api/user_history/add")
    Single<BaseResponse<String>> requestHomeVideoDetailStayTime(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/user_vod/remove")
    Single<BaseResponse<String>> requestDelCollectionVideo(@FieldMap Map<String, Object> map);


    /**
     * Raw-body batch change, decoded as HomeChangeBatchEntry. requestHomeModuleChangeVideoList
     * does a similar change through form fields on /api/topic/change and gets a flat list.
     */
    @POST("/sunshine/video/newChangeBatch")
    Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(@Body RequestBody requestBody);
}
