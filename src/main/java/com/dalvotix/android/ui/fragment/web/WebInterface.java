/*
 * Bridges page scripts to native actions. Each call carries a JSON payload whose action field
 * selects an Event from EventManager. The fragment's current context, URL, web view, loading
 * helper and printer helpers are injected into that Event before it runs with the full payload.
 */
package com.dalvotix.android.ui.fragment.web;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.company.basesdk.utils.LogUtils;
import com.dalvotix.android.ui.fragment.web.event.Event;
import com.dalvotix.android.ui.fragment.web.event.EventManager;

import org.json.JSONException;

public final class WebInterface {

    private final BaseWebFragment mFragment;

    private WebInterface(BaseWebFragment fragment) {
        mFragment = fragment;
    }

    public static WebInterface create(BaseWebFragment fragment) {
        return new WebInterface(fragment);
    }

    @JavascriptInterface
    public String event(String params) throws JSONException {
        LogUtils.warnInfo("event----" + params);
        final JSONObject object = JSON.parseObject(params);
        final String action = object.getString("action");
        final Event event = EventManager.getInstance().createEvent(action);
        if (event != null) {
            event.setAction(action);
            event.setFragment(mFragment);
            event.setContext(mFragment.getContext());
            event.setUrl(mFragment.getUrl());
            // After onDestroyView this yields null, so events fired at that point get no web view.
            event.setWebView(mFragment.getWebView());
            event.setLoadingUtils(mFragment.getLoadingUtils());
            event.setBlueSettingHelp(mFragment.getBlueSettingHelp());
            event.setWifiSettingHelp(mFragment.getWifiSettingHelp());
            // The event receives the raw payload, not the parsed object, and its result is
            // returned to the script unchanged.
            return event.execute(params);
        }
        return null;
    }


}
