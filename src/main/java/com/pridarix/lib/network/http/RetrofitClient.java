package com.pridarix.lib.network.http;

import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Single;
import q.a.v_2;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services that reach the backend. Replies are read with Gson and each call
 * comes back as a v_2.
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
                .addCallAdapterFactory(new V2CallAdapterFactory())
                .build()
                .create(service);
    }

    /**
     * Turns a call declared as v_2&lt;R&gt; into the RxJava 2 Single&lt;R&gt; that adapter-rxjava2 makes.
     */
    static class V2CallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != v_2.class) {
                return null;
            }
            Type single = new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{getParameterUpperBound(0, (ParameterizedType) returnType)};
                }

                public Type getRawType() {
                    return Single.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            };
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Single<Object>> delegate = (CallAdapter<Object, Single<Object>>) rxFactory.get(single, annotations, retrofit);
            return new CallAdapter<Object, v_2<Object>>() {
                public Type responseType() {
                    return delegate.responseType();
                }

                public v_2<Object> adapt(retrofit2.Call<Object> call) {
                    return new v_2<>(delegate.adapt(call));
                }
            };
        }
    }
}
