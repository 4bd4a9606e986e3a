/*
 * Formats money values as grouped decimal strings with DecimalFormat. The amountSwitch overloads
 * first divide by 10000, so the result is in units of ten thousand with four decimals: 123456
 * becomes "12.3456" and 125000000 becomes "12,500.0000". formatDoubleForStr takes a pattern from
 * the caller and returns early for zero.
 */
package com.dalvotix.android.utils;

import android.annotation.SuppressLint;

import com.dalvotix.commonsdk.utils.StringUtils;

import java.text.DecimalFormat;

public class AmountUtils {

    /**
     * 对金钱进行格式化，保留四位小数，并取万为单位
     * @param  amountStr 金钱的字符串类型
     * @return 对金钱进行格式化后的字符串
     */
    @SuppressLint("DefaultLocale")
    public static String amountSwitch(String amountStr){
        if(StringUtils.isNullOrEmpty(amountStr)){
            return "";
        }
        // Double.valueOf throws NumberFormatException for text that is not a plain number, such as
        // "1,000".
        double amountDouble=Double.valueOf(amountStr);
        DecimalFormat df=new DecimalFormat("###,##0.0000");
        return df.format(amountDouble/10000);
    }

    /**
     * 对金钱进行格式化，保留四位小数，并取万为单位
     * @param  money 金钱的double类型
     * @return 对金钱进行格式化后的字符串
     */
    @SuppressLint("DefaultLocale")
    public static String amountSwitch(double money){
        DecimalFormat df=new DecimalFormat("###,##0.0000");
        return df.format(money/10000);
    }


    /**
     * 对金钱进行格式化，保留四位小数
     * @param  money 金钱的double类型
     * @return 对金钱进行格式化后的字符串
     */
    public static String formatDouble(double money){
        DecimalFormat df=new DecimalFormat("###,##0.0000");
        return df.format(money);
    }

    /**
     * 按指定格式对金钱进行格式化，为0时返回"0"
     * @param  money 金钱的double类型
     * @param  formateStr 格式
     * @return 对金钱进行格式化后的字符串
     */
    public static String formatDoubleForStr(double money, String formateStr){
        // Exactly zero, including -0.0, returns "0" whatever the pattern is, so a pattern like
        // "0.00" never produces "0.00" here.
        if(money==0){
            return "0";
        }

        DecimalFormat df=new DecimalFormat(formateStr);
        return df.format(money);
    }
}
