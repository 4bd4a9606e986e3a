// Stand-in for utilcode (com.blankj.utilcode.util.ActivityUtils): the activity on top, i.e. the
// live, not finishing activity resumed (or created) last, as tracked by Utils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITIES.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
