// Stand-in for Tencent X5's CookieSyncManager: hands on to android.webkit.CookieSyncManager.
package com.tencent.smtt.sdk;

import android.content.Context;

@SuppressWarnings("deprecation")
public class CookieSyncManager {
    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    public static CookieSyncManager createInstance(Context context) {
        android.webkit.CookieSyncManager.createInstance(context);
        return INSTANCE;
    }

    public static CookieSyncManager getInstance() {
        return INSTANCE;
    }

    /**
     * getInstance here never checks that createInstance ran, while android.webkit's getInstance
     * throws IllegalStateException in that case, so the failure shows up here in sync instead.
     */
    public void sync() {
        android.webkit.CookieSyncManager.getInstance().sync();
    }
}
