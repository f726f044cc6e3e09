package com.ralnovo.lspazya;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pridarix.lib.network.http.RetrofitClient;
import com.pridarix.lib.network.http.source.http.HttpDataSourceImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        // This drops the held data source so that the next one is made with the new url instead of
        // an earlier test's address.
        HttpDataSourceImpl.destroyInstance();
    }

    /**
     * An ok reply of the backend around result, given as JSON.
     */
    public static MockResponse ok(String result) {
        // result is inserted as raw text, so it must already be JSON. For example, ok("[]") gives
        // {"code":200,"message":"ok","result":[]}.
        return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"result\":" + result + "}");
    }

    /**
     * Connected Wi-Fi when available; otherwise no active network (null), so network checks see
     * the device as offline.
     */
    public static void setNetworkAvailable(boolean available) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(available ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
