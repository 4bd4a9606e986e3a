/*
 * Implements the update library's HttpManager on OkGo's shared OkHttpClient. asyncGet builds a GET
 * URL with query parameters and passes it to enqueue, which reads the body as a string. download
 * streams the body into path/fileName. The network work runs on OkHttp's threads, and each outcome
 * is reposted through a main-looper Handler so callbacks may touch the UI.
 */
package com.dalvotix.android.http.updateApp;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update library's HttpManager on OkHttp, with OkGo's client: it carries no session cookie.
 * Every answer is delivered on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // HttpUrl.parse returns null for a malformed url, so newBuilder then throws
        // NullPointerException on the calling thread, and params must be non-null.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter encodes each key and value before appending it to the query.
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get().build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into "null", so onError always
                // receives a string.
                mMainHandler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    // The body is read before the status check, so an error reply is consumed too,
                    // and the string is captured for the posted lambda.
                    String result = body.string();
                    if (response.isSuccessful()) {
                        mMainHandler.post(() -> callBack.onResponse(result));
                    } else {
                        // A non-2xx reply becomes an error text such as "404 Not Found".
                        mMainHandler.post(() -> callBack.onError(response.code() + " " + response.message()));
                    }
                } catch (IOException e) {
                    mMainHandler.post(() -> callBack.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        final File file = new File(path, fileName);
        Request request = new Request.Builder().url(url).get().build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // An error status is thrown into the catch below, so it reaches onError
                        // as, say, "500 Internal Server Error" and no file is opened.
                        throw new IOException(response.code() + " " + response.message());
                    }
                    // Creates missing parent directories; the result is ignored, so a failure
                    // surfaces when FileOutputStream opens the file.
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1, and both streams close
                        // before the success post.
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Posted only after the copy finishes, so the callback receives a complete
                    // file.
                    mMainHandler.post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    mMainHandler.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
