// Stand-in for Tencent X5's CookieManager: hands on to android.webkit.CookieManager, the cookie
// store of the system web view the pages run in.
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class CookieManager {
    private static final CookieManager sInstance = new CookieManager();

    public static CookieManager getInstance() {
        return sInstance;
    }

    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.getView(), accept);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public boolean hasCookies() {
        return system().hasCookies();
    }

    public void removeSessionCookie() {
        system().removeSessionCookie();
    }

    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        system().removeSessionCookies(callback);
    }

    public void removeAllCookie() {
        system().removeAllCookie();
    }

    public void flush() {
        system().flush();
    }
}
