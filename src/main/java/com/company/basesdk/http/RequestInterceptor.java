package com.company.basesdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes each request and its response through the GlobalHttpHandler. The handler gets the body
 * as text without consuming it (peekBody).
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(mHandler.onHttpRequestBefore(chain, chain.request()));
        String body = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return mHandler.onHttpResultResponse(body, chain, response);
    }
}
