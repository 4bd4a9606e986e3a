/*
 * Ignores params and returns the shop JSON string from UserHelper for the current context.
 */
package com.dalvotix.android.ui.fragment.web.event;

import com.dalvotix.android.utils.UserHelper;

public class GetUserInfoEvent extends Event {

    @Override
    public String execute(String params) {
        return UserHelper.getShopJson(getContext());
    }
}
