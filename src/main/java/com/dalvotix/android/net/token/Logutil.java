/*
 * Gates the net layer's debug log: d writes through LogUtils.warnInfo with tag "net" only after
 * init(true).
 */
package com.dalvotix.android.net.token;

import com.company.basesdk.utils.LogUtils;

/**
 * Switch for the net layer's log.
 */
public class Logutil {
    private static boolean sDebug;

    public static void init(boolean debug) {
        sDebug = debug;
    }

    public static void d(String msg) {
        if (sDebug) {
            LogUtils.warnInfo("net", msg);
        }
    }
}
