/*
 * Stores the chosen environment index in the private "env_info" preferences under the env_index
 * key.
 */
package com.dalvotix.android.utils;

import android.content.Context;

import com.dalvotix.commonsdk.dao.SpManager;

/**
 * 环境配置工具
 *
 */
public class EnvUtils {
    private static final String ENV_INDEX = "env_index";

    /**
     * Each call asks SpManager for the instance bound to the "env_info" file in private mode.
     */
    private static SpManager getEnvSp(Context context) {
        return SpManager.getInstance(context, "env_info", Context.MODE_PRIVATE);
    }

    public static void setEnvIndex(int index, Context context) {
        SpManager envSp = getEnvSp(context);
        envSp.put(ENV_INDEX, index);
    }

    public static int getEnvIndex(Context context) {
        return 0;
    }
}
