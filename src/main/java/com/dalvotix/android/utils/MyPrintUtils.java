/*
 * Records a bill print on the server and reports the outcome to a Handler. addPrintBillCount
 * serializes the PrintBill to JSON and POSTs it with OkHttp to the base URL plus the print-count
 * path. The reply arrives on OkHttp's callback and is turned into HANDLE_ADD_COUNT or HANDLE_ERROR
 * messages.
 */
package com.dalvotix.android.utils;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.dao.bean.PrintBill;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.IApi;
import com.dalvotix.android.http.cookie.PersistentCookieJar;

import java.io.IOException;

import static com.dalvotix.android.ui.fragment.web.event.PrintBillEvent.HANDLE_ADD_COUNT;
import static com.dalvotix.android.ui.fragment.web.event.PrintBillEvent.HANDLE_ERROR;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyPrintUtils {

    /**
     * Records on the server that the bill is being printed (the bill as JSON). The handler gets
     * HANDLE_ADD_COUNT with the reply text once the server accepts it, else HANDLE_ERROR.
     */
    public static void addPrintBillCount(Context context, final Handler handler, PrintBill printBill) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(printBill));
        // A new client is built on every call; only the persistent cookie jar is shared, so stored
        // cookies go along with the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(PersistentCookieJar.getInstance()).build();
        Request request = new Request.Builder()
                .url(BaseApi.getBaseUrl(context) + IApi.URL_PRINT_BILL_COUNT)
                .post(body).build();
        // enqueue returns at once; the callbacks run on an OkHttp worker thread, and the Handler
        // carries the result to its own looper.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.warnInfo("testPrint", "addPrintBillCount---" + e.getMessage());
                handler.sendEmptyMessage(HANDLE_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so its text is kept for both parsing and the
                // success message.
                String text = response.body() == null ? null : response.body().string();
                JSONObject reply = null;
                if (response.isSuccessful() && text != null) {
                    try {
                        reply = JSON.parseObject(text);
                    } catch (RuntimeException e) {
                        reply = null;
                    }
                }
                // Success needs both a 2xx status and respCode exactly "SUCCESS"; a 200 reply with
                // any other respCode still sends HANDLE_ERROR.
                if (reply != null && "SUCCESS".equals(reply.getString("respCode"))) {
                    handler.sendMessage(handler.obtainMessage(HANDLE_ADD_COUNT, text));
                } else {
                    handler.sendEmptyMessage(HANDLE_ERROR);
                }
            }
        });
    }
}
