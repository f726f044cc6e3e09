/*
 * Adapts the HttpDataSource interface onto a single BrowserApiService, kept in one lazily created,
 * process-wide instance. Callers obtain it through getInstance, which must run before any request
 * method, and can drop it with destroyInstance. Every request method hands its argument either
 * straight to the service or, for the JSON-body methods, wraps the string from e_2's t in a
 * RequestBody typed by the shared mMediaType. The only state shared between calls is that media
 * type and the service reference; each JSON call creates its own e_2 and body.
 */
package com.pridarix.lib.network.http.source.http;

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
import com.pridarix.lib.network.http.source.HttpDataSource;

import j.h.e.e_2;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

/**
 * Singleton gateway behind HttpDataSource. Each method forwards to the matching BrowserApiService
 * call and returns its Single unchanged, so nothing here subscribes, retries, caches or checks the
 * response; the caller decides when the request runs and handles errors. Methods fall into three
 * shapes: no arguments, the map passed straight through, or the map serialized to one JSON request
 * body.
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Declared volatile so that a thread reading it in getInstance's unlocked first check sees a
     * fully constructed object. Without it, that thread could see the reference before the
     * constructor has finished.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    /**
     * Shared by every JSON-body method. Because it names utf-8, OkHttp's RequestBody.create
     * encodes the string as UTF-8 bytes and sends this value as the Content-Type.
     */
    private static MediaType mMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Set once by the constructor and never reassigned. Every request method delegates to it, so
     * the instance can only reach the service it was built with.
     */
    private BrowserApiService apiService;

    /**
     * Private, so getInstance is the only way to obtain an object and the single-instance rule
     * holds.
     */
    private HttpDataSourceImpl(BrowserApiService service) {
        this.apiService = service;
    }

    /**
     * Clears only the shared reference, so the next getInstance call builds a new object from the
     * service it is then given. Objects already handed out keep working and keep their old
     * service.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The service argument is used only on the first call, or on the first call after
     * destroyInstance; later calls ignore it. Example: getInstance(a) followed by getInstance(b)
     * returns the same object, backed by a, both times.
     */
    public static HttpDataSourceImpl getInstance(BrowserApiService service) {
        // This unlocked check keeps the common path, where the instance already exists, from
        // taking the class lock on every call.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Two threads can both pass the outer check. The one that enters the lock second
                // finds the field already set and does not replace it, so both get the same
                // object.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(service);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 首页视频列表
     **/
    @Override
    public Single<BaseResponse<HomeVideoPageEntry>> getHomeVideoList(Map<String, Object> map) {
        // A new e_2 object is made on each call, so no e_2 instance is shared between requests or
        // threads.
        String json = new e_2().t(map);
        // The body is built eagerly, when this method is called, not when the returned Single is
        // subscribed. Changes made to the map after this call are therefore not sent.
        RequestBody body = RequestBody.create(mMediaType, json);
        // The service's Single is returned as it is. Whatever it does on subscription, including
        // when the request is actually made, is up to the caller.
        return apiService.getHomeVideoList(body);
    }

    /**
     * 首页视频轮播列表
     **/
    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getHomeVideoSlideList(Map<String, Object> map) {
        // Same body-building steps as getHomeVideoList. The two differ only in the service method
        // called and the response type, a list of RecommandVideosEntity here.
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getHomeVideoSlideList(body);
    }

    /**
     * 上传文件
     **/
    @Override
    public Single<BaseResponse<UploadFileEntry>> getUploadFile(MultipartBody.Part part) {
        // The caller builds the multipart part, and it is forwarded untouched. Neither mMediaType
        // nor e_2 is involved, so the part's own headers decide its content type.
        return apiService.getUploadFile(part);
    }

    /**
     * 获取用户信息
     **/
    @Override
    public Single<BaseResponse<MineInfoEntry>> getMineInfo() {
        // Takes no arguments, so any request data for this call has to come from the service
        // method's own declaration.
        return apiService.getMineInfo();
    }

    @Override
    public Single<BaseResponse<MineUserInfo>> getMineUserInfo(Map<String, Object> map) {
        // The map is passed by reference, not copied. How its entries turn into the request is set
        // by BrowserApiService's declaration for this method, not here.
        return apiService.getMineUserInfo(map);
    }

    /**
     * 注册系统用户
     **/
    @Override
    public Single<BaseResponse<RegisterEntity>> getRegieterUserAndAutoLogin(Map<String, Object> map) {
        // Passes the map directly, whereas getRegieterUserSubmit, which returns the same
        // RegisterEntity type, sends its map as a JSON body.
        return apiService.getRegieterUserAndAutoLogin(map);
    }

    /**
     * 获取视频类型
     **/
    @Override
    public Single<BaseResponse<List<ChannnelFilterEntry>>> getChannelFilter() {
        return apiService.getChannelFilter();
    }

    /**
     * 修改用户信息
     **/
    @Override
    public Single<BaseResponse<MineUserInfo>> getMineEditUserInfo(Map<String, Object> map) {
        // Same request shape and MineUserInfo response type as getMineUserInfo; only the service
        // method differs.
        return apiService.getMineEditUserInfo(map);
    }

    @Override
    public Single<BaseResponse<VideoFreeEntry>> getLookVideoFree() {
        return apiService.getLookVideoFree();
    }

    @Override
    public Single<BaseResponse<List<VideoInfoModel>>> getVideoDetailList(Map<String, Object> map) {
        return apiService.getVideoDetailList(map);
    }

    @Override
    public Single<BaseResponse<List<HomeTitleEntry>>> getHomeTitleList(Map<String, Object> map) {
        return apiService.getHomeTitleList(map);
    }

    @Override
    public Single<BaseResponse<List<CategoryModel>>> getCategoryList(Map<String, Object> map) {
        return apiService.getCategoryList(map);
    }

    @Override
    public Single<BaseResponse<List<VideoInfoModel>>> getCategoryDetailList(Map<String, Object> map) {
        return apiService.getCategoryDetailList(map);
    }

    @Override
    public Single<BaseResponse<RankVideoEntry>> getRankList(Map<String, Object> map) {
        // The map is passed through here, while getRankType below sends its map as a body. Each
        // method's shape has to match the parameter type BrowserApiService declares, or the code
        // does not compile.
        return apiService.getRankList(map);
    }

    @Override
    public Single<BaseResponse<List<RankVideoTypeEntry>>> getRankType(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getRankType(body);
    }

    @Override
    public Single<BaseResponse<RegisterEntity>> getRegieterUserSubmit(Map<String, Object> map) {
        // Unlike getRegieterUserAndAutoLogin, the map reaches the service only as a RequestBody
        // built from the string t returns.
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getRegieterUserSubmit(body);
    }

    @Override
    public Single<BaseResponse<AdInfoEntry>> getAdInfo() {
        return apiService.getAdInfo();
    }

    @Override
    public Single<BaseResponse<String>> getClipBoard() {
        // The payload is typed as a plain String, so any further parsing of it is left to the
        // caller.
        return apiService.getClipBoard();
    }

    @Override
    public Single<BaseResponse<List<VideoInfoModel>>> getMaJiaUserHistroy(Map<String, Object> map) {
        return apiService.getMaJiaUserHistroy(map);
    }

    @Override
    public Single<BaseResponse<UserDeviceEntity>> getInitUserDevice(Map<String, Object> map) {
        return apiService.getInitUserDevice(map);
    }

    @Override
    public Single<BaseResponse<VideoShareDataEntry>> getVideoShare(Map<String, Object> map) {
        return apiService.getVideoShare(map);
    }

    @Override
    public Single<BaseResponse<OrderEntry>> getOrderInfo(Map<String, Object> map) {
        return apiService.getOrderInfo(map);
    }

    @Override
    public Single<BaseResponse<VipEntry>> getVipList(Map<String, Object> map) {
        return apiService.getVipList(map);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getVideoByCopyCode(Map<String, Object> map) {
        // One of the methods that sends the map as a body while returning a single
        // RecommandVideosEntity. getHomeVideoDetailList returns the same type but passes its map
        // directly.
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getVideoByCopyCode(body);
    }

    @Override
    public Single<BaseResponse<List<VideoInfoModel>>> getEyeRankList(Map<String, Object> map) {
        return apiService.getEyeRankList(map);
    }

    @Override
    public Single<BaseResponse<List<OrderListEntry>>> getOrderList() {
        return apiService.getOrderList();
    }

    @Override
    public Single<BaseResponse<ShareInfoEntity>> getShareInfo() {
        return apiService.getShareInfo();
    }

    @Override
    public Single<BaseResponse<String>> getAdStatisInfo(Map<String, Object> map) {
        // Passes the map through and returns a String payload, the same shape used by
        // getStatisInfo and getDownloadStatisInfo below.
        return apiService.getAdStatisInfo(map);
    }

    @Override
    public Single<BaseResponse<HomeVideoEntity>> requestHomeVideoList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Builds its body the same way as getHomeVideoList but expects a HomeVideoEntity rather
        // than a HomeVideoPageEntry. Callers must pick the method whose response type they parse.
        return apiService.requestHomeVideoList(body);
    }

    @Override
    public Single<BaseResponse<ExtensionShareEntry>> getExtensionShareInfo() {
        return apiService.getExtensionShareInfo();
    }

    @Override
    public Single<BaseResponse<String>> getStatisInfo(Map<String, Object> map) {
        return apiService.getStatisInfo(map);
    }

    @Override
    public Single<BaseResponse<List<String>>> getFeedBackType() {
        return apiService.getFeedBackType();
    }

    @Override
    public Single<BaseResponse<String>> getFeedBackSubmit(Map<String, Object> map) {
        return apiService.getFeedBackSubmit(map);
    }

    @Override
    public Single<BaseResponse<String>> getDownloadStatisInfo(Map<String, Object> map) {
        return apiService.getDownloadStatisInfo(map);
    }

    @Override
    public Single<BaseResponse<FeedbackNumEntity>> getFeedbackReplay() {
        return apiService.getFeedbackReplay();
    }

    @Override
    public Single<BaseResponse<List<FeedbackRecordEntry>>> getFeedBackRecord(Map<String, Object> map) {
        return apiService.getFeedBackRecord(map);
    }

    @Override
    public Single<BaseResponse<LoginUserEntity>> getLoginUserSubmit(Map<String, Object> map) {
        return apiService.getLoginUserSubmit(map);
    }

    @Override
    public Single<BaseResponse<ExtensionRecordEntry>> getExtensionShareRecord() {
        return apiService.getExtensionShareRecord();
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailList(Map<String, Object> map) {
        return apiService.getHomeVideoDetailList(map);
    }

    @Override
    public Single<BaseResponse<RecommandVideosEntity>> getHomeVideoDetailListNew(Map<String, Object> map) {
        // The map is passed straight through, exactly as in getHomeVideoDetailList with the same
        // response type; only the service method differs.
        return apiService.getHomeVideoDetailListNew(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getGuessVideoList(Map<String, Object> map) {
        return apiService.getGuessVideoList(map);
    }

    @Override
    public Single<BaseResponse<AdSysConfEntry>> getPublicSysConfAd(Map<String, Object> map) {
        return apiService.getPublicSysConfAd(map);
    }

    @Override
    public Single<BaseResponse<String>> getPublicSysConf(Map<String, Object> map) {
        return apiService.getPublicSysConf(map);
    }

    @Override
    public Single<BaseResponse<List<SearchExtendEntry>>> getSearchExtendWord(Map<String, Object> map) {
        return apiService.getSearchExtendWord(map);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoSysConfEntry>>> getPublicSysConfShortVideo(Map<String, Object> map) {
        return apiService.getPublicSysConfShortVideo(map);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoListEntry>>> getSmallVideoList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Sends a JSON body. getNewSmallVideoList does the same and returns the same list type,
        // but calls a separate service method.
        return apiService.getSmallVideoList(body);
    }

    @Override
    public Single<BaseResponse<UrgeMoreEntry>> getUrgeMore(Map<String, Object> map) {
        return apiService.getUrgeMore(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getMineCollectionList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Sends the map as a body, while getCollection and getCollectionSpecial just below pass
        // their maps through unchanged.
        return apiService.getMineCollectionList(body);
    }

    @Override
    public Single<BaseResponse<List<VideoCollectionEntry>>> getCollection(Map<String, Object> map) {
        return apiService.getCollection(map);
    }

    @Override
    public Single<BaseResponse<List<SpecialCollectionEntry>>> getCollectionSpecial(Map<String, Object> map) {
        return apiService.getCollectionSpecial(map);
    }

    @Override
    public Single<BaseResponse<SpecialDetailEntry>> getSpecialDetail(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Sends a JSON body and returns a SpecialDetailEntry. getSpecialDetailNewList passes its
        // map through instead and returns a RankVideoEntry.
        return apiService.getSpecialDetail(body);
    }

    @Override
    public Single<BaseResponse<SpecialEntry>> getSpecialList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getSpecialList(body);
    }

    @Override
    public Single<BaseResponse<List<HotSearchEntry>>> getHotSearchVideoList() {
        return apiService.getHotSearchVideoList();
    }

    @Override
    public Single<BaseResponse<List<ShortVideoListEntry>>> getNewSmallVideoList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getNewSmallVideoList(body);
    }

    @Override
    public Single<BaseResponse<List<ShortVideoEntry>>> getShortVideoList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.getShortVideoList(body);
    }

    @Override
    public Single<BaseResponse<List<VideoCollectionBeanEntry>>> getVideoCollection(Map<String, Object> map) {
        return apiService.getVideoCollection(map);
    }

    @Override
    public Single<BaseResponse<String>> requestDelCollectionVideo(Map<String, Object> map) {
        return apiService.requestDelCollectionVideo(map);
    }

    @Override
    public Single<BaseResponse<String>> getVideoCopyClickNum(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Only the String payload is exposed. A caller that needs the updated count has to parse
        // it itself.
        return apiService.getVideoCopyClickNum(body);
    }

    @Override
    public Single<BaseResponse<HomeChangeBatchEntry>> requestHomeModuleChangeVideo(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Sends a JSON body and returns a HomeChangeBatchEntry. requestHomeModuleChangeVideoList
        // passes its map through and returns a plain list instead.
        return apiService.requestHomeModuleChangeVideo(body);
    }

    @Override
    public Single<BaseResponse<VideoMoreEntry>> requestHomeModuleMoreVideoList(Map<String, Object> map) {
        return apiService.requestHomeModuleMoreVideoList(map);
    }

    @Override
    public Single<BaseResponse<List<String>>> getHeadImageInfo() {
        return apiService.getHeadImageInfo();
    }

    @Override
    public Single<BaseResponse<List<HomeSpecialEntry>>> requestHomeMultipleSpecialList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.requestHomeMultipleSpecialList(body);
    }

    @Override
    public Single<BaseResponse<List<HomeMultipleVideoEntry>>> requestHomeMultipleVideoList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.requestHomeMultipleVideoList(body);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailCancelCollection(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Sends a body, while requestHomeVideoDetailDelCollection, which also returns a String,
        // passes its map through. The two calls reach different service methods.
        return apiService.requestHomeVideoDetailCancelCollection(body);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailFeedback(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        return apiService.requestHomeVideoDetailFeedback(body);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailDelCollection(Map<String, Object> map) {
        // The map goes through unchanged. Compare requestDelCollectionVideo, which does the same
        // through its own service method.
        return apiService.requestHomeVideoDetailDelCollection(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchList(Map<String, Object> map) {
        return apiService.getSearchList(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSearchVideoList(Map<String, Object> map) {
        return apiService.getSearchVideoList(map);
    }

    @Override
    public Single<BaseResponse<List<SpecialListEnntry>>> getSimilarVideoList(Map<String, Object> map) {
        return apiService.getSimilarVideoList(map);
    }

    @Override
    public Single<BaseResponse<List<BarrageListEntry>>> requestHomeVideoDetailBarrageList(Map<String, Object> map) {
        return apiService.requestHomeVideoDetailBarrageList(map);
    }

    @Override
    public Single<BaseResponse<VideoComment1Entry>> requestHomeVideoDetailCommentList(Map<String, Object> map) {
        return apiService.requestHomeVideoDetailCommentList(map);
    }

    @Override
    public Single<BaseResponse<List<HotNewSearchEntry>>> getNewHotSearchVideoList() {
        return apiService.getNewHotSearchVideoList();
    }

    @Override
    public Single<BaseResponse<String>> requestTypeList(Map<String, Object> map) {
        return apiService.requestTypeList(map);
    }

    @Override
    public Single<BaseResponse<CommentSuccessEntry>> requestHomeVideoDetailAddComment(Map<String, Object> map) {
        // Adding a comment or a barrage passes the map through. Only reporting a comment, further
        // down, sends it as a body.
        return apiService.requestHomeVideoDetailAddComment(map);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailAddBarrage(Map<String, Object> map) {
        return apiService.requestHomeVideoDetailAddBarrage(map);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailReportComment(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // The one comment-related call that builds a JSON body. Add and delete keep the map shape.
        return apiService.requestHomeVideoDetailReportComment(body);
    }

    /**
     * 推送写入token地址
     **/
    @Override
    public Single<BaseResponse<String>> getDeviceToken(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Despite the get prefix, this method sends its map as a request body and receives only a
        // String.
        return apiService.getDeviceToken(body);
    }

    /**
     * 用户上传视频
     */
    @Override
    public Single<BaseResponse<UploadVideoEntry>> getMineUploadVideo(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody body = RequestBody.create(mMediaType, json);
        // Any file data has to already be in the map as values t can turn into a string. Multipart
        // upload goes through getUploadFile instead.
        return apiService.getMineUploadVideo(body);
    }

    @Override
    public Single<BaseResponse<List<SpecialList>>> getSpecialNewList(Map<String, Object> map) {
        return apiService.getSpecialNewList(map);
    }

    @Override
    public Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(Map<String, Object> map) {
        // Returns the same RankVideoEntry type as getRankList, and like it passes the map through.
        return apiService.getSpecialDetailNewList(map);
    }

    @Override
    public Single<BaseResponse<String>> getSpecialDetailNewCollection(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody requestBody = RequestBody.create(mMediaType, json);
        // The local is named requestBody, but the steps match the other body-building methods,
        // including the shared mMediaType.
        return apiService.getSpecialDetailNewCollection(requestBody);
    }

    @Override
    public Single<BaseResponse<UrgeMoreEntry>> getActiveVip() {
        // Takes no arguments yet returns the same UrgeMoreEntry type as getUrgeMore, which takes a
        // map.
        return apiService.getActiveVip();
    }

    @Override
    public Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(Map<String, Object> map) {
        return apiService.requestHomeVideoDetailCollection(map);
    }

    @Override
    public Single<BaseResponse<List<SpecialMineCollectionEntry>>> getMineCollectionSpecial(Map<String, Object> map) {
        return apiService.getMineCollectionSpecial(map);
    }

    @Override
    public Single<BaseResponse<List<HomeMultipleEntry>>> requestHomRecommendeMultipleVideoList(Map<String, Object> map) {
        return apiService.requestHomRecommendeMultipleVideoList(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomRecommendeMultipleGussLikeList(Map<String, Object> map) {
        return apiService.requestHomRecommendeMultipleGussLikeList(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> requestHomeModuleChangeVideoList(Map<String, Object> map) {
        return apiService.requestHomeModuleChangeVideoList(map);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailStayTime(Map<String, Object> map) {
        // Passes the map through. The neighbouring play-error report sends its map as a body.
        return apiService.requestHomeVideoDetailStayTime(map);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailAddPlayError(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody requestBody = RequestBody.create(mMediaType, json);
        // Builds the body on the calling thread, before any subscription. That work, including the
        // call to t, happens even if the returned Single is never subscribed.
        return apiService.requestHomeVideoDetailAddPlayError(requestBody);
    }

    @Override
    public Single<BaseResponse<List<String>>> requestHomeMultipleCategoryList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody requestBody = RequestBody.create(mMediaType, json);
        // Sends a body and returns only a list of strings; it is up to the caller to interpret the
        // entries.
        return apiService.requestHomeMultipleCategoryList(requestBody);
    }

    @Override
    public Single<BaseResponse<String>> requestHomeVideoDetailDelComment(Map<String, Object> map) {
        return apiService.requestHomeVideoDetailDelComment(map);
    }

    @Override
    public Single<BaseResponse<List<RecommandVideosEntity>>> getSpecialCollectionList(Map<String, Object> map) {
        String json = new e_2().t(map);
        RequestBody requestBody = RequestBody.create(mMediaType, json);
        // Last of the body-building methods. Like the rest, it leaves errors from t or the service
        // to surface in the caller, either as a thrown exception or through the Single.
        return apiService.getSpecialCollectionList(requestBody);
    }
}
