/*
 * Fetches server-rendered images (a price-tag template and printable bill pictures) over OkHttp
 * and hands the decoded Bitmap to the caller's Handler. Each call builds its own client with a
 * Stetho network interceptor and the shared persistent cookie jar, so requests carry the stored
 * session cookies. Results arrive on the handler's thread as HANDLE_SUCCESS with the bitmap in
 * obj, or as HANDLE_ERROR with no payload; both codes are defined in LogoutUtils. The price-tag
 * request POSTs the goods as JSON, while bill requests are GETs whose path depends on the bill
 * type.
 */
package com.dalvotix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.company.basesdk.utils.LogUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dalvotix.android.dao.bean.PrintBill;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.http.cookie.PersistentCookieJar;
import com.dalvotix.commonsdk.dao.PrintGoods;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BitmapUtils {


    /**
     * 获取指定价签模板的图片
     *
     * @param handler 主线程handler
     */
    public static void getPriceImage(final Context context, final Handler handler, PrintGoods printGoods) {
        // The goods object is serialized with fastjson and sent as a UTF-8 JSON body.
        String goodsStr = JSON.toJSONString(printGoods);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), goodsStr);
        String baseUrl = BaseApi.getBaseUrl(context);
        // A new client is built for each call; cookies come from the shared PersistentCookieJar,
        // so the request runs in the signed-in session.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .cookieJar(PersistentCookieJar.getInstance()).build();
        Request request = new Request.Builder()
                .url(baseUrl + "i/business/priceTag/getTpl")
                .post(body).build();

        // enqueue returns at once and the callbacks run on an OkHttp worker thread, so results are
        // posted through the handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.warnInfo("testdl", "-----" + e.getMessage());
                // Network failures and timeouts end here; the handler receives HANDLE_ERROR with
                // no object.
                handler.sendMessage(handler.obtainMessage(LogoutUtils.HANDLE_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.warnInfo("onResponse-------=======" + response.isSuccessful());
                // A non-2xx status is reported as HANDLE_ERROR; the response is closed first to
                // release its connection.
                if (!response.isSuccessful()) {
                    response.close();
                    Message message = handler.obtainMessage(LogoutUtils.HANDLE_ERROR);
                    handler.sendMessage(message);
                    return;
                }
                // decodeStream returns null when the body cannot be decoded as an image, in which
                // case HANDLE_SUCCESS is sent with a null obj.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                Message message = Message.obtain();
                message.what = LogoutUtils.HANDLE_SUCCESS;
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * 根据单据id和单据类型获取单据的图片
     */
    public static void getBillImage(final Context context, final Handler handler, PrintBill printBill) {
        String url;
        String baseUrl = BaseApi.getBaseUrl(context);
        LogUtils.warnInfo("testdl","getBillImage---------"+printBill.getBillType());
        // Bill types are the numeric strings "1" to "10", each mapped to its own print endpoint.
        // Any other value leaves the path empty, so the request goes to the base URL itself.
        switch (printBill.getBillType()) {
            case "1"://收货单
                url = "i/business/receipt/getReceiptBillPrint";
                break;
            case "2"://定量收货单
                url = "i/business/receipt/getRationReceiptBillPrint";
                break;
            case "3"://退货单
                url = "i/business/return/getReturnPurchaseOutBillPrint";
                break;
            case "4"://定量退货单
                url = "i/business/return/getReturnRationOutBillPrint";
                break;
            case "5"://配转入明细表
                url = "i/business/transfer/getTransferInPrint";
                break;
            case "6"://损溢单
                url = "i/business/lost/getLostBillPrint";
                break;
            case "7"://动态收货单
                url = "i/business/receipt/getDynamicReceiptBillPrint";
                break;
            case "8"://配转出明细表
                url = "i/business/transfer/getTransferOutPrint";
                break;
            case "9"://循环物料入库单
                url = "i/business/loopMaterial/getLoopMaterialInPrint";
                break;
            case "10"://循环物料出库单
                url = "i/business/loopMaterial/getLoopMaterialOutPrint";
                break;
            default:
                url = "";
                break;
        }
        // billId and flag=png are appended as query parameters. For type "3" and id 42 the URL
        // becomes base + "i/business/return/getReturnPurchaseOutBillPrint?billId=42&flag=png".
        HttpUrl.Builder httpBuider = HttpUrl.parse(baseUrl + url).newBuilder();
        httpBuider.addQueryParameter("billId", printBill.getBillId());
        httpBuider.addQueryParameter("flag", "png");
        LogUtils.warnInfo("testdl","getBillImage---------"+httpBuider.build().toString());
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new StethoInterceptor())
                .cookieJar(PersistentCookieJar.getInstance()).build();
        Request request = new Request.Builder()
                .url(httpBuider.build())
                .get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = handler.obtainMessage(LogoutUtils.HANDLE_ERROR);
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.warnInfo("testdl","BitmapUtils-------");
                // This branch also treats a missing body as an error before decoding.
                if(!(response.isSuccessful()&&response.body()!=null)){
                    response.close();
                    Message message = handler.obtainMessage(LogoutUtils.HANDLE_ERROR);
                    handler.sendMessage(message);
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                // The response is closed only after the stream has been fully decoded.
                response.close();
                LogUtils.warnInfo("testdl","BitmapUtils-------"+bitmap);
                Message message = Message.obtain();
                message.what = LogoutUtils.HANDLE_SUCCESS;
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        });
    }




}
