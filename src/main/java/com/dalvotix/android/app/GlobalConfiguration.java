/*
 * Fills the base SDK's global configuration builder and adds app lifecycle hooks. applyOptions
 * sets the base URL, Glide image loading and an HTTP handler. It configures Gson to write nulls
 * and complex map keys, and gives OkHttp a 10-second write timeout, Stetho network inspection and
 * a persistent cookie jar. RxCache is allowed to serve expired entries. Failed requests reach one
 * listener, which shows a toast for each error kind and posts a needLogin event for session error
 * codes. Only the app-level hook list gets an entry; the activity and fragment lists are left
 * unchanged.
 */
package com.dalvotix.android.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.company.basesdk.base.delegate.IAppLifecycle;
import com.company.basesdk.di.module.GlobalConfigModule;
import com.company.basesdk.http.imageloader.glide.GlideImageLoaderStrategy;
import com.company.basesdk.integration.IConfiguration;
import com.company.basesdk.utils.LogUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.GlobalHttpHandlerImpl;
import com.dalvotix.android.http.RespCode;
import com.dalvotix.android.http.cookie.PersistentCookieJar;
import com.dalvotix.commonsdk.http.ApiException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;

/**
 * 全局配置项
 */
public class GlobalConfiguration implements IConfiguration {

    @Override
    public void applyOptions(Context context, final GlobalConfigModule.Builder builder) {
        // The base URL is read from BaseApi with this context when the options are applied, so it
        // is fixed for the client built from this builder.
        builder.baseurl(BaseApi.getBaseUrl(context))
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .gsonConfiguration((context1, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())//这里可以自己自定义配置Gson的参数
                .retrofitConfiguration((context1, retrofitBuilder) -> {//这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((context12, okhttpBuilder) -> {
                    //这里可以自己自定义配置Okhttp的参数
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS)
                            .addNetworkInterceptor(new StethoInterceptor())
                            .cookieJar(PersistentCookieJar.getInstance());
                })
                .rxCacheConfiguration((context13, rxCacheBuilder) -> {
                    // When the loader cannot supply fresh data, cached entries past their lifetime
                    // are returned instead of the request failing.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null; //这里可以自己自定义配置RxCache的参数
                })
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable throwable) {
                        // Checks run from specific to general: an unreachable host, then a
                        // timeout, then a server-reported ApiException, then any other throwable,
                        // whose raw text is shown.
                        if (throwable instanceof UnknownHostException) {
                            ToastUtils.showShort("网络请求失败，请稍后在试");
                        } else if (throwable instanceof SocketTimeoutException) {
                            ToastUtils.showShort("连接超时，请检测您的网络状况");
                        } else {
                            if (throwable instanceof ApiException) {
                                ApiException apiException = (ApiException) throwable;
                                // An invalid session and a replaced session both post an empty
                                // string tagged needLogin, so subscribers on that tag can react;
                                // the message toast below still shows in both cases.
                                if (RespCode.ERROR_INVALID_SESSION.equals(apiException.code)) {
                                    EventBus.getDefault().post("", "needLogin");
                                }
                                if (RespCode.ERROR_REPLACED_SESSION.equals(apiException.code)) {
                                    EventBus.getDefault().post("", "needLogin");
                                }
                                // The server's own message text is shown for every ApiException,
                                // whatever its code.
                                ToastUtils.showShort(apiException.message);
                            } else {
                                // Uses toString rather than getMessage, so the toast also shows
                                // the exception class name.
                                Toast.makeText(context, throwable.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        //这里不光只能打印错误,还可以根据不同的错误作出不同的逻辑处理
                        LogUtils.warnInfo("handleResponseError-----" + throwable.getMessage());
                    }
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<IAppLifecycle> list) {
        // AppLifecycleImpl is the only app-level hook this configuration contributes.
        list.add(new AppLifecycleImpl());
    }

    /**
     * No activity callbacks are added; the list passes through as received.
     */
    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {

    }

    /**
     * No fragment callbacks are added either.
     */
    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

}
