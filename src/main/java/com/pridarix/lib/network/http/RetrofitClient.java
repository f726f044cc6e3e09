package com.pridarix.lib.network.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services that reach the backend. Replies are read with Gson and each call
 * comes back as an RxJava 2 Single.
 */
public class RetrofitClient {

    /**
     * The setting that holds the backend's address.
     */
    public static final String BACKEND_URL = "backend.url";

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BACKEND_URL, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
