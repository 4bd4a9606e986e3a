/*
 * Supplies the configured web view, page client and chrome client. BaseWebFragment calls these
 * three, in that order, during onCreate.
 */
package com.dalvotix.android.ui.fragment.web;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public interface IWebViewInitializer {
    WebView initWebView(WebView webView);
    WebViewClient initWebViewClient();
    WebChromeClient initWebChromeClient();
}
