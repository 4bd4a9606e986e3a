package com.dalvotix.commonsdk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isNullOrEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * The error text for a job number, or "" when it can be sent.
     */
    public static String checkErpNo(String erpNo) {
        return TextUtils.isEmpty(erpNo) ? "工号不能为空！" : "";
    }

    public static boolean isContainChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }
}
