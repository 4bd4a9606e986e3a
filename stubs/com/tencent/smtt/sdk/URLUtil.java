// Stand-in for Tencent X5's URLUtil: hands on to android.webkit.URLUtil.
package com.tencent.smtt.sdk;

public class URLUtil {

    public static boolean isNetworkUrl(String url) {
        return android.webkit.URLUtil.isNetworkUrl(url);
    }

    public static boolean isAssetUrl(String url) {
        return android.webkit.URLUtil.isAssetUrl(url);
    }
}
