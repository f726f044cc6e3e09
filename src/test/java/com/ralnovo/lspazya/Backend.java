package com.ralnovo.lspazya;

import com.pridarix.lib.network.http.RetrofitClient;
import com.pridarix.lib.network.http.source.http.HttpDataSourceImpl;

import okhttp3.mockwebserver.MockResponse;

/**
 * Points the app at a backend on this machine.
 */
public final class Backend {

    /**
     * Sets the backend setting to url; the next repository made calls it.
     */
    public static void use(String url) {
        System.setProperty(RetrofitClient.BACKEND_URL, url);
        HttpDataSourceImpl.destroyInstance();
    }

    /**
     * An ok reply of the backend around result, given as JSON.
     */
    public static MockResponse ok(String result) {
        return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"result\":" + result + "}");
    }
}
