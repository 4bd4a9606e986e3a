package com.company.basesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalvotix.android.utils.MacUtils;

public class DeviceUtils {
    public static String getVersionName(Context context) {
        return MacUtils.getVersionName(context);
    }

    /**
     * 0 when the package can't be found.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
