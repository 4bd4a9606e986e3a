/*
 * Checks the type of the currently active network through ConnectivityManager.
 */
package com.dalvotix.commonsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    /**
     * Whether the active network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, so being offline returns false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
