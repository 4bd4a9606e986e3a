/*
 * Stores and reads the addresses and names used for order printing and price printing as strings
 * in a private preference store named print_info, obtained through SpManager on every call. Each
 * getter comes in a form without a default, which passes through to SpManager.getString(key), and
 * a form that takes a default from the caller.
 */
package com.dalvotix.commonsdk.utils;

import android.content.Context;

import com.dalvotix.commonsdk.dao.SpManager;

public class MyPrintHelper {
    /**
     * These four keys are the only entries the getters and setters of this class read or write in
     * print_info.
     */
    private final static String ORDER_ADDR = "order_addr";
    private final static String ORDER_NAME = "order_name";
    private final static String PRICE_ADDR = "price_addr";
    private final static String PRICE_NAME = "price_name";

    public static String getOrderAddr(Context context) {
        return getPrintSp(context).getString(ORDER_ADDR);
    }

    public static String getOrderAddr(Context context, String defaultValue) {
        return getPrintSp(context).getString(ORDER_ADDR, defaultValue);
    }

    public static String getOrderName(Context context, String defaultValue) {
        return getPrintSp(context).getString(ORDER_NAME, defaultValue);
    }


    public static String getPriceAddr(Context context) {
        return getPrintSp(context).getString(PRICE_ADDR);
    }

    public static String getPriceAddr(Context context, String defaultValue) {
        return getPrintSp(context).getString(PRICE_ADDR, defaultValue);
    }

    public static String getOrderName(Context context) {
        return getPrintSp(context).getString(ORDER_NAME);
    }

    public static String getPriceName(Context context) {
        return getPrintSp(context).getString(PRICE_NAME);
    }

    public static String getPriceName(Context context, String defaultValue) {
        return getPrintSp(context).getString(PRICE_NAME, defaultValue);
    }

    public static void setOrderAddr(Context context, String value) {
        getPrintSp(context).put(ORDER_ADDR, value);
    }

    public static void setPriceAddr(Context context, String value) {
        getPrintSp(context).put(PRICE_ADDR, value);
    }

    public static void setOrderName(Context context, String value) {
        // Only the order name is trimmed before saving, so value must be non-null here or trim
        // throws NullPointerException; the other setters store their value unchanged.
        getPrintSp(context).put(ORDER_NAME, value.trim());
    }

    public static void setPriceName(Context context, String value) {
        getPrintSp(context).put(PRICE_NAME, value);
    }

    private static SpManager getPrintSp(Context context) {
        // Context.MODE_PRIVATE limits access to the preference file to this app.
        return SpManager.getInstance(context, "print_info", Context.MODE_PRIVATE);
    }

    private static void clearData(Context context) {
        getPrintSp(context).clear();
    }
}
