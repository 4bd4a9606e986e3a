/*
 * Static wrappers over SpManager for string values; getStringSF returns null for a key that was
 * never set.
 */
package com.company.basesdk.utils;

import android.content.Context;

import com.dalvotix.commonsdk.dao.SpManager;

/**
 * Strings kept in the app's default preferences file (SpManager's).
 */
public class DataHelper {
    public static void setStringSF(Context context, String key, String value) {
        SpManager.getInstance(context).put(key, value);
    }

    public static String getStringSF(Context context, String key) {
        return SpManager.getInstance(context).getString(key, null);
    }
}
