/*
 * Routes web-page links and page loads. handleWebUrl inspects a URL for one of five scheme markers
 * and starts the matching native screen or the dialer. The loadPage methods load either a network
 * or asset URL directly, or a bare file name from the app's assets folder. One shared instance is
 * created lazily through a holder class.
 */
package com.dalvotix.android.ui.fragment.web.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.activity.print.BPrintSetActivity;
import com.dalvotix.android.ui.activity.print.WPrintSetActivity;
import com.dalvotix.android.ui.activity.web.WebPrintActivity;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.android.ui.fragment.web.WebFragment;

public class Router {

    private Router() {

    }

    /**
     * The holder class is loaded, and so the single Router built, only on the first call here; the
     * JVM runs that initialization once.
     */
    public static Router getInstance() {
        return RouterHolder.sInstance;
    }

    private static class RouterHolder {
        private static final Router sInstance = new Router();
    }


    /**
     * Markers are matched anywhere in the URL, tested in the order tel, scan, print, pdf, goods,
     * and the first match wins. Returning false means none matched, so the caller can handle the
     * URL itself.
     */
    public Boolean handleWebUrl(BaseWebFragment baseWebFragment, String url) {
        LogUtils.warnInfo("handleWebUrl--------" + url);
        if (url.contains("tel:")) {
            callPhone(baseWebFragment.getContext(), url);
        } else if (url.contains("scan:")) {
            gotoScan(baseWebFragment, url);
        } else if (url.contains("print:")) {
            gotoSetPrint(baseWebFragment, url);
        } else if (url.contains("pdf:")) {
            gotoPdfFile(baseWebFragment, url);
        } else if (url.contains("goods:")) {
            gotoGoodsDetail(baseWebFragment, url);
        } else {
            return false;
        }
        return true;
    }

    private void loadWebPage(WebView target, String url) {
        // Fails fast with a named NullPointerException instead of a bare one from loadUrl.
        if (target == null) {
            throw new NullPointerException("WebView is null!");
        }
        target.loadUrl(url);
    }

    private void loadLocalPage(WebView target, String url) {
        String localURL = "file:///android_asset/" + url;
        loadWebPage(target, localURL);
    }

    private void loadPage(WebView target, String url) {
        // URLs that URLUtil reports as network or asset URLs pass through unchanged; anything else
        // is treated as a path inside assets.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadWebPage(target, url);
        } else {
            loadLocalPage(target, url);
        }
    }

    public void loadPage(WebFragment from, String url) {
        loadPage(from.getWebView(), url);
    }

    //拨号
    private void callPhone(Context context, String url) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        // The whole "tel:..." URL serves as the data URI.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);// 跳转到拨号界面，同时传递电话号码
        Uri data = Uri.parse(url);
        callIntent.setData(data);
        ContextCompat.startActivity(context, callIntent, null);
    }

    //扫码
    private void gotoScan(BaseWebFragment baseWebFragment, String url) {
        // Takes everything after the first colon, so "scan:3" gives "3". A non-numeric remainder
        // makes Integer.valueOf throw NumberFormatException.
        String txt = url.substring(url.indexOf(":") + 1);
        LogUtils.warnInfo("gotoScan-----" + txt);
        NewCaptureActivity.actionStart(baseWebFragment.getActivity(), Integer.valueOf(txt));
    }

    //设置打印机
    private void gotoSetPrint(BaseWebFragment baseWebFragment, String url) {
        String txt = url.substring(url.indexOf(":") + 1);
        LogUtils.warnInfo("gotoSetPrint-----" + txt);
        // Only "1" (Bluetooth) and "2" (Wi-Fi) open a settings screen; any other value is logged
        // and does nothing.
        switch (txt) {
            case "1"://设置蓝牙打印机
                BPrintSetActivity.actionStart(baseWebFragment.getActivity(), Integer.valueOf(txt));
                break;
            case "2"://设置wifi打印机
                WPrintSetActivity.actionStart(baseWebFragment.getActivity(), Integer.valueOf(txt));
                break;
        }
    }

    //查看PDF
    private void gotoPdfFile(BaseWebFragment baseWebFragment, String url) {
        String txt = url.substring(url.indexOf(":") + 1);
        LogUtils.warnInfo("gotoPdfFile-----" + txt);
        WebPrintActivity.actionStart(baseWebFragment.getActivity(), txt, "盘点报告");
    }

    //商品详情
    private void gotoGoodsDetail(BaseWebFragment baseWebFragment, String url) {
        // "goods:123" opens the goods screen with id "123".
        String txt = url.substring(url.indexOf(":") + 1);
        LogUtils.warnInfo("gotoGoodsDetail-----" + txt);
        GoodsInfoNewActivity.actionStartById(baseWebFragment.getActivity(), txt);
    }

}
