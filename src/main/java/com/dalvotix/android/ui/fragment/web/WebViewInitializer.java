/*
 * Applies one fixed configuration to a given web view and then copies the persisted HTTP session
 * cookie into the web view's cookie store. The page therefore shares the native client's login
 * session.
 */
package com.dalvotix.android.ui.fragment.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dalvotix.android.http.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalvotix.commonsdk.utils.StringUtils;

import java.util.List;

import okhttp3.Cookie;

class WebViewInitializer {
    private Context mContext;

    public WebViewInitializer(Context context){
        this.mContext = context;
    }
    @SuppressLint("SetJavaScriptEnabled")
    public WebView createWebView(WebView webView){
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are enabled only on API 21 and above, the level from which the
            // platform offers that switch.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Consuming every long press by returning true suppresses the web view's default
        // long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With caching off, every page load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fixed marker is appended directly to the default user agent, with no separator.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "dalvotix");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages served over HTTPS may not load HTTP subresources on API 21 and above.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The cookie is copied after configuration, before the caller loads any page.
        setCookie();
        return webView;
    }

    private void setCookie(){
        String sessionCookie = null;
        String domain = "";
        SharedPrefsCookiePersistor persistor = new SharedPrefsCookiePersistor(mContext);
        List<Cookie> list = persistor.loadAll();
        // Reads every cookie persisted by the native HTTP client and matches the name SESSION
        // case-insensitively. The loop does not stop at the first match, so the last SESSION
        // cookie in the list wins.
        for(Cookie cookie : list){
            if ("SESSION".equalsIgnoreCase(cookie.name())) {
                sessionCookie = cookie.toString();
                domain = cookie.domain();
            }
        }
        // With no session cookie, the existing web cookies are left untouched.
        if(StringUtils.isNullOrEmpty(sessionCookie)){
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();

        // Existing session cookies are cleared first, using the API that matches the platform
        // level, so the copied cookie replaces any stale one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.createInstance(mContext);
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        // okhttp's Cookie.toString produces the Set-Cookie form, including attributes such as path
        // and domain, and it is stored under the cookie's own domain.
        cookieManager.setCookie(domain, sessionCookie);
    }

}
