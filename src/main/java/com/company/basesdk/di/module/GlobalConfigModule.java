/*
 * Immutable holder of the app's network options. IConfiguration.applyOptions calls the Builder's
 * setters, build copies the values into final fields, and the provide getters hand them to
 * DaggerAppComponent and RepositoryManager. Two setters accept a value and drop it. Any option
 * that is never set reads back as null.
 */
package com.company.basesdk.di.module;

import android.content.Context;

import com.company.basesdk.http.GlobalHttpHandler;
import com.company.basesdk.http.imageloader.glide.GlideImageLoaderStrategy;
import com.google.gson.GsonBuilder;

import dagger.Module;

import io.rx_cache2.internal.RxCache;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's settings for the HTTP stack and the error handler, filled by
 * IConfiguration.applyOptions through the Builder.
 */
@Module
public class GlobalConfigModule {
    /**
     * Passed unchanged to Retrofit.Builder.baseUrl, which rejects null, so applyOptions must set
     * it before any service is obtained.
     */
    private final String mBaseUrl;
    private final GlobalHttpHandler mHandler;
    private final GsonConfiguration mGsonConfiguration;
    private final RetrofitConfiguration mRetrofitConfiguration;
    private final OkhttpConfiguration mOkhttpConfiguration;
    private final ResponseErrorListener mErrorListener;

    /**
     * Copies the values once; later calls on the same Builder do not change a module that is
     * already built.
     */
    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mHandler = builder.handler;
        mGsonConfiguration = builder.gsonConfiguration;
        mRetrofitConfiguration = builder.retrofitConfiguration;
        mOkhttpConfiguration = builder.okhttpConfiguration;
        mErrorListener = builder.errorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The provide getters carry no Dagger annotation; callers invoke them directly on the
     * instance.
     */
    public String provideBaseUrl() {
        return mBaseUrl;
    }

    /**
     * RepositoryManager calls this handler and the Gson, OkHttp and Retrofit configurations
     * without null checks, so all four must be set.
     */
    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    public GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    public RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    public OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    /**
     * Handed to RxErrorHandler when it is first created.
     */
    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener;
    }

    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler handler;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private ResponseErrorListener errorListener;

        /**
         * Private, so a Builder only comes from GlobalConfigModule.builder().
         */
        private Builder() {
        }

        /**
         * Stores the URL as is; Retrofit validates it only when RepositoryManager first builds its
         * instance.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Images are loaded through commonsdk's ImageLoad; the strategy is not kept.
         */
        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            return this;
        }

        /**
         * Each setter replaces any earlier value, so the last call wins.
         */
        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /**
         * Nothing in the app reads through RxCache, so its configuration is not kept.
         */
        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    /**
     * Callbacks that receive a library builder before it is built, so the app can add its own
     * settings on top of the framework's.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    /**
     * Called after the base URL, the client, the RxJava2 call adapter and the Gson converter are
     * set, so it can override or add to them.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /**
     * No stored field takes this type.
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
