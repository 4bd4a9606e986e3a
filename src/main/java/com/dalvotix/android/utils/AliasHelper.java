/*
 * Binds the signed-in user's job number as the push alias through the push SDK's PushManager, and
 * unbinds it again. A blank job number skips binding; unbinding passes whatever job number is
 * currently stored.
 */
package com.dalvotix.android.utils;

import android.content.Context;

import com.company.basesdk.utils.LogUtils;
import com.igexin.sdk.PushManager;
import com.dalvotix.commonsdk.utils.StringUtils;

/**
 * 别名工具类
 *
 */
public class AliasHelper {
    private static final String ALIAS_TYPE_TEST = "yh";
    private static final String ALIAS_TYPE = "yh_mini";
    public static void setAlias(Context context) {
        String jobNo = UserHelper.getJobNo(context);
        LogUtils.warnInfo("testMsg","setAlias------jobNo--------"+jobNo);
        if(StringUtils.isNullOrEmpty(jobNo)){
            return;
        }
        // The same job number is passed both as the alias and as the third argument; the boolean
        // result is only logged.
        boolean setAliasState = PushManager.getInstance().bindAlias(context, jobNo,jobNo);

        LogUtils.warnInfo("testMsg","设置别名------"+setAliasState);
    }

    public static void delAlias(Context context) {
        String jobNo = UserHelper.getJobNo(context);
        PushManager.getInstance().unBindAlias(context, jobNo, true, jobNo);
    }
}
