package com.company.basesdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes each request and its response through the GlobalHttpHandler. The body is not copied for
 * it: httpResult is null, as its contract allows.
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(mHandler.onHttpRequestBefore(chain, chain.request()));
        return mHandler.onHttpResultResponse(null, chain, response);
    }
}
