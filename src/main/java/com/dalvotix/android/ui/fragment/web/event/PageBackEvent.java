/*
 * Calls pageBack on the hosting fragment only when it is a WebFragment; for any other fragment it
 * does nothing, and it returns null in both cases.
 */
package com.dalvotix.android.ui.fragment.web.event;

import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.ui.fragment.web.WebFragment;

public class PageBackEvent extends Event {
    @Override
    public String execute(String params) {
        if (getFragment() instanceof WebFragment) {
            LogUtils.warnInfo("pageback-----------");
            ((WebFragment) getFragment()).pageBack();
        }
        return null;
    }
}
