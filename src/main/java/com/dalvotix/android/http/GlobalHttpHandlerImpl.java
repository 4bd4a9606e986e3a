package com.dalvotix.android.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.company.basesdk.http.GlobalHttpHandler;
import com.dalvotix.android.utils.UserHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Both hooks return their input unchanged, so requests and responses pass through exactly as
 * built.
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 请求发起前的回调, 当前原样返回请求
     *
     * @param chain    {@link Interceptor.Chain}
     * @param request  即将发起的请求
     */
    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // 读取 token, 当前未加入请求
        String token = UserHelper.getUserSp(context).getString("token");

        // OkHttp Request is immutable, so adding the token would mean returning
        // request.newBuilder()...build() instead of this object.
        return request;
    }

    /**
     * 请求完成后的回调, 当前原样返回响应
     *
     * @param httpResult 服务器返回的全部结果
     * @param chain      {@link Interceptor.Chain}
     * @param response   原始的未加工的 {@link Response}
     */
    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // httpResult may be null and is not read here.
        return response;
    }
}
