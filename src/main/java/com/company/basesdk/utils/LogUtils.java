package com.company.basesdk.utils;

import android.util.Log;

/**
 * Writes to the Android log at warning level.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void warnInfo(String msg) {
        warnInfo(TAG, msg);
    }

    public static void warnInfo(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
