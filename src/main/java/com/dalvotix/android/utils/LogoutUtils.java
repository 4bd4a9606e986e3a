/*
 * Calls the server's logout endpoint and reports the result through a Handler. It also defines the
 * message codes HANDLE_ERROR and HANDLE_SUCCESS, which BitmapUtils reuses. The GET carries
 * platform=A and is sent by a fresh OkHttp client that shares the persistent cookie jar, so the
 * stored session is the one logged out. If the handler is null the result is dropped. Otherwise a
 * failure or non-2xx status posts HANDLE_ERROR, and success posts HANDLE_SUCCESS with the response
 * body text.
 */
package com.dalvotix.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.company.basesdk.utils.LogUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.cookie.PersistentCookieJar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogoutUtils {

    /**
     * These are the Message.what codes for both this class and BitmapUtils; a receiving handler
     * tells the outcome apart by these two values.
     */
    public static final int HANDLE_ERROR = 2;
    public static final int HANDLE_SUCCESS = 3;


    public static void doLogout(final Context context, final Handler handler) {
        final String baseUrl = BaseApi.getBaseUrl(context);
        HttpUrl.Builder httpBuider = HttpUrl.parse(baseUrl+"i/business/staff/logout").newBuilder();
        httpBuider.addQueryParameter("platform", "A");
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .cookieJar(PersistentCookieJar.getInstance()).build();
        Request request = new Request.Builder().url(httpBuider.build())
                .get().build();
        // The call runs asynchronously, and both callbacks execute on an OkHttp thread rather than
        // on the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    Message message = handler.obtainMessage(HANDLE_ERROR);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With no handler, the response is still closed so its connection is released.
                if (handler == null) {
                    response.close();
                    return;
                }

                boolean successful = response.isSuccessful();
                ResponseBody body = response.body();
                if (!successful||body== null) {
                    response.close();
                    Message message = handler.obtainMessage(HANDLE_ERROR);
                    handler.sendMessage(message);
                    return;
                }
                // string() reads and closes the body, so the text read here is what is passed on.
                String text = body.string();
                LogUtils.warnInfo("testdl", "-------" + text);
                Message message = Message.obtain();
                message.what = HANDLE_SUCCESS;
                // A 2xx status alone produces HANDLE_SUCCESS; the body text is passed on as is and
                // not inspected here.
                message.obj = text;
                handler.sendMessage(message);
            }
        });
    }

}
