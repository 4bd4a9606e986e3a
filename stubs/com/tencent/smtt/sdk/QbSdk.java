// Stand-in for Tencent X5 (TBS) QbSdk: here the web pages run on the system android.webkit core,
// so there is no X5 core to load and the init calls answer at once.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);

        void onCoreInitFinished();
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean download) {
    }

    /**
     * The core is ready at once; false tells that the system web view is used, not an X5 core.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
