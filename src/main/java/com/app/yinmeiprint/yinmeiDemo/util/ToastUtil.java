package com.app.yinmeiprint.yinmeiDemo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, asked for on the main thread.
 */
public class ToastUtil {

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
