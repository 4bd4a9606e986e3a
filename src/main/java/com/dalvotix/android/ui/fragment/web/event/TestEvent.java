/*
 * Calls nativeCall() in the page's WebView and immediately returns a fixed string to the caller,
 * while the script's result is only logged.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public class TestEvent extends Event {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public String execute(String values) {
        WebView mWebView = getWebView();
        // Posting runs the script on the WebView's thread, so execute returns without waiting for
        // the result.
        mWebView.post(() -> {
            mWebView.evaluateJavascript("nativeCall()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.warnInfo("TestEvent----" + value);
                }
            });
        });
        return "这是原生TestEvent执行后返回的";
    }
}
