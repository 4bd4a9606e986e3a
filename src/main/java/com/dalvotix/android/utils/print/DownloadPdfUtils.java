/*
 * Builds a GET request for a bill or report PDF from the base URL, an endpoint and the bill id,
 * and sends it asynchronously with the persistent cookie jar. A body that really is a PDF is
 * written to local storage through BillFileUtils. Results go back to the caller only as Handler
 * messages. The OkHttp callbacks run on a worker thread, and the handler carries the outcome to
 * its own looper's thread.
 */
package com.dalvotix.android.utils.print;

import android.content.Context;
import android.os.Handler;

import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.dao.bean.PrintBill;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.IApi;
import com.dalvotix.android.http.cookie.PersistentCookieJar;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a bill or report PDF with the session cookies into BillFileUtils' storage. The handler
 * gets HANDLE_BILL_PDF with the file name, or HANDLE_ERROR.
 */
public class DownloadPdfUtils {

    public static final int HANDLE_ERROR = 2;
    public static final int HANDLE_BILL_PDF = 4;

    /**
     * Print endpoints by bill type "1" to "10", the same as the bill images.
     */
    private static final String[] BILL_URLS = {
            IApi.URL_PRINT_BILL_1, IApi.URL_PRINT_BILL_2, IApi.URL_PRINT_BILL_3, IApi.URL_PRINT_BILL_4,
            IApi.URL_PRINT_BILL_5, IApi.URL_PRINT_BILL_6, IApi.URL_PRINT_BILL_7, IApi.URL_PRINT_BILL_8,
            IApi.URL_PRINT_BILL_9, IApi.URL_PRINT_BILL_10
    };

    /**
     * The PDF of a bill, chosen by its type; an unknown type is an error.
     */
    public static void getPdfFile(Context context, Handler handler, PrintBill printBill) {
        int index;
        try {
            // Bill type "3" gives index 2, the third endpoint. A null or non-numeric type makes
            // parseInt throw NumberFormatException, and the index becomes -1.
            index = Integer.parseInt(printBill.getBillType()) - 1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        // Types outside 1..10, such as "0" or "11", send HANDLE_ERROR at once and make no request.
        if (index < 0 || index >= BILL_URLS.length) {
            handler.sendEmptyMessage(HANDLE_ERROR);
            return;
        }
        // Example: type "2" with id "A7" is saved as bill_2_A7.pdf. Each bill keeps its own file,
        // and a repeat download overwrites it.
        download(context, handler, BILL_URLS[index], printBill.getBillId(),
                "bill_" + printBill.getBillType() + "_" + printBill.getBillId() + ".pdf");
    }

    /**
     * The PDF of an inventory report.
     */
    public static void getPdPdfFile(Context context, Handler handler, String billId) {
        download(context, handler, IApi.URL_INVENTORY_REPORT, billId, "report_" + billId + ".pdf");
    }

    private static void download(Context context, final Handler handler, String path, String billId, final String fileName) {
        // The callback holds the application context, so the pending response does not keep the
        // passed-in context, such as an Activity, alive.
        final Context appContext = context.getApplicationContext();
        // The request URL is the base URL plus the path, with billId and flag=pdf added as query
        // parameters; addQueryParameter encodes the values.
        HttpUrl url = HttpUrl.parse(BaseApi.getBaseUrl(context) + path).newBuilder()
                .addQueryParameter("billId", billId)
                .addQueryParameter("flag", "pdf")
                .build();
        // A new client is built for each download, but it shares the singleton cookie jar, so the
        // session cookies go out with the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(PersistentCookieJar.getInstance()).build();
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.warnInfo("DownloadPdfUtils", url + " " + e.getMessage());
                handler.sendEmptyMessage(HANDLE_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status or a missing body leaves bytes null, which the check below
                    // turns into HANDLE_ERROR.
                    byte[] bytes = response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
                    // Anything that is not a PDF, such as an error envelope, is an error.
                    if (bytes == null || bytes.length < 4 || !"%PDF".equals(new String(bytes, 0, 4, "US-ASCII"))) {
                        handler.sendEmptyMessage(HANDLE_ERROR);
                        return;
                    }
                    BillFileUtils.writePdfFile(appContext, fileName, new ByteArrayInputStream(bytes));
                    // The file name travels in msg.obj.
                    handler.sendMessage(handler.obtainMessage(HANDLE_BILL_PDF, fileName));
                } catch (IOException e) {
                    // A failed body read or file write is also reported as HANDLE_ERROR.
                    handler.sendEmptyMessage(HANDLE_ERROR);
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return.
                    response.close();
                }
            }
        });
    }
}
