/*
 * Trims price text as it is typed. It drops a leading zero from a number without a dot, removes a
 * leading dot, and cuts one digit past the decimal length given to the constructor.
 */
package com.dalvotix.android.ui.process_allot;

import android.text.Editable;
import android.text.TextUtils;

public class TextChangePriceWatcher extends TextWatcherImpl {

    /**
     * Most digits kept after the dot.
     */
    private int length ;
    public TextChangePriceWatcher(int length) {
        this.length = length;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String temp = editable.toString();
        // 删除“.”后面超过length位后的数据
        int posDot = temp.indexOf(".");
        // Applies only with no dot and more than one character: "05" becomes "5", while "0" and
        // "0.5" stay.
        if (posDot == -1 && temp.length() > 1 && temp.startsWith("0")) { //第一位不为0
            editable.replace(0,1,"");
        }
        if (posDot == 0) {
            // 不允许以“.”开头
            editable.delete(0, 1);
            return;
        }
        if (posDot < 0) return;
        // Deletes only the one character just past the limit. For example, with length 2 and
        // "1.234", posDot is 1 and there are three decimals, so index 4 goes and "1.23" remains.
        if (temp.length() - posDot - 1 > length) {
            editable.delete(posDot + length + 1, posDot + length + 2);
        }

        if (!TextUtils.isEmpty(editable) && editable.toString().trim().contains(".")) {
            String[] bufferPrice = editable.toString().trim().split(".");
            if (bufferPrice.length>1 && bufferPrice[1].length()>2) {
                editable.subSequence(0,bufferPrice[0].length()+1);
            }
        }
    }
}
