/*
 * Converts sp to whole pixels with system font scaling, rounded to nearest.
 */
package com.dalvotix.commonsdk.utils;

import android.content.res.Resources;

public class SizeUtils {
    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
