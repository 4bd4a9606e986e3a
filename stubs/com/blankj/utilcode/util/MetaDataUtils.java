// Stand-in for utilcode (com.blankj.utilcode.util.MetaDataUtils): a <meta-data> value of the
// manifest's <application>, as a string ("" when absent).
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MetaDataUtils {
    private MetaDataUtils() {
    }

    public static String getMetaDataInApp(String key) {
        Application app = Utils.getApp();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
