/*
 * Passes each backend call straight to an HttpDataSource and returns its Single unchanged, adding
 * no caching or threading of its own. The screens get an instance from create(), which wires a
 * Retrofit service into HttpDataSourceImpl. Nothing in this class subscribes, so a request goes
 * out only when a caller subscribes to the returned Single.
 */
package com.pridarix.lib.network.http;

import com.pridarix.lib.network.entity.CollectionVideoEntry;
import com.pridarix.lib.network.entity.RankVideoEntry;
import com.pridarix.lib.network.entity.SpecialList;
import com.pridarix.lib.network.http.source.HttpDataSource;
import com.pridarix.lib.network.http.source.http.BrowserApiService;
import com.pridarix.lib.network.http.source.http.HttpDataSourceImpl;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * The view models' model: hands each backend call on to the HTTP data source.
 */
public class AppRepository {

    private final HttpDataSource httpDataSource;

    public AppRepository(HttpDataSource httpDataSource) {
        this.httpDataSource = httpDataSource;
    }

    /**
     * The repository the screens use: the backend through the app's Retrofit client.
     */
    public static AppRepository create() {
        // RetrofitClient.create reads the backend address at build time, so a change to that
        // setting after this call does not reach this repository.
        return new AppRepository(HttpDataSourceImpl.getInstance(RetrofitClient.create(BrowserApiService.class)));
    }

    /**
     * The map's entries are what the data source sends as the request's fields.
     */
    public Single<BaseResponse<List<SpecialList>>> getSpecialNewList(Map<String, Object> map) {
        return httpDataSource.getSpecialNewList(map);
    }

    public Single<BaseResponse<RankVideoEntry>> getSpecialDetailNewList(Map<String, Object> map) {
        return httpDataSource.getSpecialDetailNewList(map);
    }

    public Single<BaseResponse<CollectionVideoEntry>> requestHomeVideoDetailCollection(Map<String, Object> map) {
        return httpDataSource.requestHomeVideoDetailCollection(map);
    }
}
