/*
 * Pair of callbacks that mark the start and the end of a page load.
 */
package com.dalvotix.android.ui.fragment.web;

public interface IPageLoadListener {
    void onLoadStart();
    void onLoadEnd();
}
