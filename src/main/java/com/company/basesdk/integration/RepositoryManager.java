/*
 * Obtaining a service is synchronized, so one lock guards both the cache map and the lazy Retrofit
 * build; retrofit() is only called from inside that lock. Each configuration callback runs once,
 * at the first service request, on the caller's thread.
 */
package com.company.basesdk.integration;

import android.app.Application;
import android.support.annotation.NonNull;

import com.company.basesdk.di.module.GlobalConfigModule;
import com.company.basesdk.http.RequestInterceptor;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit from the GlobalConfigModule on first use (base URL, Gson and OkHttp as
 * configured, the GlobalHttpHandler as interceptor) and caches one service per interface.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    /**
     * Keyed by interface class; a second request for the same interface returns the same proxy.
     */
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Application application, GlobalConfigModule config) {
        mApplication = application;
        mConfig = config;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            mServices.put(service, instance);
        }
        // The cast is checked, and the stored proxy was created for this same class.
        return service.cast(instance);
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(mConfig.provideGlobalHttpHandler()));
            mConfig.provideOkhttpConfiguration().configOkhttp(mApplication, okhttp);
            GsonBuilder gson = new GsonBuilder();
            mConfig.provideGsonConfiguration().configGson(mApplication, gson);
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(mConfig.provideBaseUrl())
                    .client(okhttp.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson.create()));
            mConfig.provideRetrofitConfiguration().configRetrofit(mApplication, builder);
            mRetrofit = builder.build();
        }
        return mRetrofit;
    }
}
