// Stand-in for Tencent X5's ValueCallback: the same callback as android.webkit's, so it is handed
// to the system web view unchanged.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
