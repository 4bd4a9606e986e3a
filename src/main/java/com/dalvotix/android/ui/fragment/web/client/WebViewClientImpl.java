/*
 * Sends each navigation through Router to decide whether the WebView loads it, and reports page
 * start and finish to an optional IPageLoadListener. After each page finishes, it logs the cookies
 * for the base API URL and turns network images back on. A resource error, or any HTTP error other
 * than a sub-frame favicon failure, clears the cache, hides the view and posts "web_error" on the
 * EventBus.
 */
package com.dalvotix.android.ui.fragment.web.client;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.android.ui.fragment.web.IPageLoadListener;
import com.dalvotix.android.ui.fragment.web.route.Router;

import org.simple.eventbus.EventBus;

public class WebViewClientImpl extends WebViewClient{

    private final BaseWebFragment mFragment;
    /**
     * Optional and null until setIPageLoadListener is called; both page callbacks check for null.
     */
    private IPageLoadListener mIPageLoadListener;
    public static final String TAG = "WebViewClientImpl";

    public void setIPageLoadListener(IPageLoadListener mIPageLoadListener) {
        this.mIPageLoadListener = mIPageLoadListener;
    }

    public WebViewClientImpl(BaseWebFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Router's result is returned as is: true keeps the WebView from loading the URL itself.
        return Router.getInstance().handleWebUrl(mFragment, url);
    }

    /**
     * Only reads and logs the cookie string for the base URL; no cookie is written or changed.
     */
    private void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        String url = BaseApi.getBaseUrl(mFragment.getContext());
        if (cookieManager.hasCookies()){
            LogUtils.warnInfo("cookieTest" ,"syncCookie----------"+cookieManager.getCookie(url));
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        Log.d("page","onPageStarted");
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadStart();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        Log.d("page","onPageFinished");
        syncCookie();
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadEnd();
        }
        // Runs on every finished page, so images load even if the setting was on.
        webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        LogUtils.warnInfo(TAG,  "onReceivedError-----------------"+webResourceRequest.isForMainFrame());
        LogUtils.warnInfo(TAG,  "webResourceError:"+webResourceError.getErrorCode()+webResourceError.getDescription());
        // Main-frame and sub-resource errors are treated alike; isForMainFrame is only logged, so
        // a single failed sub-resource hides the whole page.
        webView.clearCache(true);
        webView.setVisibility(View.GONE);
        EventBus.getDefault().post("onReceivedError","web_error");
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        LogUtils.warnInfo(TAG,  "onReceivedHttpError-----------------"+webResourceResponse.getStatusCode());
        // Only a favicon failure on a non-main-frame request is logged and ignored, e.g. a 404 for
        // "/favicon.ico". The same favicon failure on the main frame, or any other failing path,
        // hides the page.
        if (webResourceRequest.getUrl().getPath().endsWith("/favicon.ico") && !webResourceRequest.isForMainFrame()) {
            LogUtils.warnInfo(TAG,webResourceResponse.getStatusCode()+ webResourceResponse.getReasonPhrase());
        } else {
            webView.clearCache(true);
            webView.setVisibility(View.GONE);
            EventBus.getDefault().post("onReceivedError","web_error");
        }
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }
}
