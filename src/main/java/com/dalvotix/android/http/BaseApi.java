/*
 * Chooses the server base URL. A non-null app.server system property takes priority; otherwise
 * BaseTools.isYunPos() selects the POS production address or the MDT one.
 */
package com.dalvotix.android.http;

import android.content.Context;

import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.utils.BaseTools;

public class BaseApi {
    private static String PRO_URL_MDT = "https://prod-api.example/";  // 发布线上地址
    private static String PRO_URL_POS = "https://pos-api.example/";  // 发布线上地址

    public static String[] testUrls = {
            "https://dev-api.example/",                 // 开发接口地址
            "http://temp-api.example/",                // 零时子地址
            "http://pos-sit.example/"   // cpos测试环境
    };
    /**
     * Both context branches make the same isYunPos choice, so a null context yields the same URL
     * as a real one. The context only appears in the log line.
     */
    public static String getBaseUrl(Context context) {
        LogUtils.warnInfo("test001", "getBaseUrl-----------" + context);
        // -Dapp.server=http://127.0.0.1:8080/ points the app at the stand-in server (README)
        if (System.getProperty("app.server") != null) return System.getProperty("app.server");
        if (context == null) {
            if (BaseTools.isYunPos()) {
                return PRO_URL_POS;
            } else {
                return PRO_URL_MDT;
            }
        } else {
            if (BaseTools.isYunPos()) {
                return PRO_URL_POS;
            } else {
                return PRO_URL_MDT;
            }
        }
    }

}
