// Stand-in for Tencent X5's JsResult: hands on to the android.webkit.JsResult of a page's dialog.
package com.tencent.smtt.export.external.interfaces;

public class JsResult {
    private final android.webkit.JsResult mResult;

    public JsResult(android.webkit.JsResult result) {
        mResult = result;
    }

    public void confirm() {
        mResult.confirm();
    }
}
