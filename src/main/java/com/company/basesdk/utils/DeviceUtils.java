package com.company.basesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalvotix.android.utils.MacUtils;

public class DeviceUtils {
    public static String getVersionName(Context context) {
        return MacUtils.getVersionName(context);
    }

    /**
     * The app's own package is always installed; not finding it is an error, not version 0.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
