/*
 * Two view helpers. One reads the CHANNEL meta-data entry to tell whether the app is a cloud POS
 * build. The other recolours, and optionally resizes, a character range of a TextView's current
 * text using spans.
 */
package com.dalvotix.android.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.MetaDataUtils;
import com.dalvotix.commonsdk.utils.SizeUtils;

public class BaseTools {

    /**
     * 判断是否是云POS包
     */
    public static boolean isYunPos(){
        String channel = MetaDataUtils.getMetaDataInApp("CHANNEL");
        // Matching is exact and case-sensitive; only these two channel values return true.
        if(channel.equals("yunpostest")||channel.equals("yunpos")){
            return true;
        }
        return false;
    }

    /**
     * 改变相应的TextView的部分内容的颜色
     * @param textSize 为0时不改变字号
     */
    public static void changeTvPartContentColor(TextView tvName,int start,int end,String color,int textSize){
        if(tvName==null|| TextUtils.isEmpty(tvName.getText())) return;
        SpannableString text = new SpannableString(tvName.getText());
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name and throws
        // IllegalArgumentException otherwise. start and end must lie within the text, or setSpan
        // throws.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        if(textSize!=0){
            // textSize is taken in sp and converted to pixels, so 14 becomes the pixel size of
            // 14sp on this screen.
            text.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(textSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(text);
    }
}
