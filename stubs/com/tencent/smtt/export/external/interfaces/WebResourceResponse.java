// Stand-in for Tencent X5's WebResourceResponse: hands on to android.webkit.WebResourceResponse.
package com.tencent.smtt.export.external.interfaces;

/**
 * Unlike X5's, this offers no MIME type, data or headers.
 */
public class WebResourceResponse {
    private final android.webkit.WebResourceResponse mResponse;

    public WebResourceResponse(android.webkit.WebResourceResponse response) {
        mResponse = response;
    }

    public int getStatusCode() {
        return mResponse.getStatusCode();
    }

    public String getReasonPhrase() {
        return mResponse.getReasonPhrase();
    }
}
