/*
 * Translates a failure from a network call into a two-element array whose slot 0 holds an Integer
 * code and slot 1 a String message, which ProgressObserver.onError reads. Unknown host, timeout
 * and connect failures get fixed codes 1001 to 1003, and a Retrofit HttpException is passed to
 * convert for codes based on its HTTP status.
 */
package com.dalvotix.commonsdk.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ExceptionHelper {
    public synchronized static Object[] getCodeMsg(Throwable throwable) {

        // Any other throwable type leaves both slots null, so callers must handle a null code and
        // a null message.
        Object[] codeMsg = new Object[2];
        if (throwable instanceof UnknownHostException) {
            codeMsg[0] = 1001;
            codeMsg[1] = "网络不可用";
        } else if (throwable instanceof SocketTimeoutException) {
            codeMsg[0] = 1002;
            codeMsg[1] = "请求网络超时";
        } else if (throwable instanceof ConnectException) {
            codeMsg[0] = 1003;
            codeMsg[1] = "网络连接错误";
        } else if (throwable instanceof HttpException) {
            convert(codeMsg, (HttpException) throwable);
        }

        return codeMsg;
    }

    private static void convert(Object[] codeMsg, HttpException httpException) {
        if (httpException.code() == 500) {
            codeMsg[0] = 500;
            codeMsg[1] = "服务器错误";
        } else if (httpException.code() == 404) {
            codeMsg[0] = 404;
            codeMsg[1] = "请求地址不存在";
        } else if (httpException.code() == 403) {
            codeMsg[0] = 403;
            codeMsg[1] = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            codeMsg[0] = 307;
            codeMsg[1] = "请求被重定向到其他页面";
        } else {
            // Any other status, for example 502, yields -999 together with the exception's own
            // message text.
            codeMsg[0] = -999;
            codeMsg[1] = httpException.message();
        }
    }
}
