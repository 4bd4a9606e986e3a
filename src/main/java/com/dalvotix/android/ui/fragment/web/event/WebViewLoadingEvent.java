package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dalvotix.commonsdk.utils.LoadingUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewLoadingEvent extends Event {

    LoadingUtils mLoadingUtils;
    Activity mActivity;

    public WebViewLoadingEvent() {
    }

    @Override
    public String execute(String data) throws JSONException {
        Log.d("WebViewLoadingEvent", "" + data);
        // Null or empty data is ignored, and the loading state is left as it was.
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);
            // getInt and getString throw JSONException when "loading" or "text" is missing.
            int loading = jsonObject.getInt("loading");
            String text = jsonObject.getString("text");
            if (TextUtils.isEmpty(text)) {
                text = "正在加载";
            }
            // Created once per page and reused, so the text from the page's first call is kept and
            // later texts are ignored. getContext must be an Activity for the cast to succeed.
            if (mLoadingUtils == null || mActivity != getContext()) {
                mActivity = (Activity) getContext();
                mLoadingUtils = new LoadingUtils(mActivity, text);
            }
            // Only 1 shows the indicator; any other value hides it.
            if (loading == 1) {
                mLoadingUtils.showLoading();
            } else {
                mLoadingUtils.hideLoading();
            }
        }
        return null;
    }
}
