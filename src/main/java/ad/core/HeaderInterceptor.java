package ad.core;

import android.text.TextUtils;

import java.io.IOException;

import ad.NetworkConfig;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers each ad request carries: the platform, and the address the ad server last
 * returned.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("os", "android");
        // The ip header is left off until an address is known; null and empty count alike.
        if (!TextUtils.isEmpty(NetworkConfig.ip)) {
            builder.header("ip", NetworkConfig.ip);
        }
        return chain.proceed(builder.build());
    }
}
