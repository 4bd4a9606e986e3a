/*
 * Shows a centered toast built from the toast_normal layout through the DToast library, and
 * cancels all such toasts.
 */
package com.dalvotix.commonsdk.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dovar.dtoast.DToast;
import com.dalvotix.commonsdk.R;

public class ToastUtil {
    public static void showToast(Context context, String content) {
        // A null context or null content shows nothing, while an empty string is still shown.
        if (context == null) {
            return;
        }
        if (content == null) {
            return;
        }
        TextView textView = LayoutInflater.from(context).inflate(R.layout.toast_normal, null).findViewById(R.id.textView);
        textView.setText(content);

        DToast.make(context)
                .setView(textView)
                .setGravity(Gravity.CENTER, 0, 0)
                .show();
    }


    public static void cancelAll() {
        DToast.cancel();
    }

}
