/*
 * Carries the per-call context of a page action: the fragment, Android context, WebView, loading
 * helper, and the Bluetooth and Wi-Fi print helpers. Each is set through its setter and read back
 * by subclasses. EventManager keeps one shared instance per action, so these fields hold whatever
 * the latest call set. setAction and setUrl ignore their argument here.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.content.Context;

import com.app.cpclaprint.BlueSettingHelp;
import com.app.yinmeiprint.WifiSettingHelp;
import com.tencent.smtt.sdk.WebView;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.commonsdk.utils.LoadingUtils;

/**
 * Base of the page actions. WebInterface sets the context of the current call before execute.
 */
public abstract class Event implements IEvent {

    /**
     * Each field stays null until its setter runs, so a subclass reading one before WebInterface
     * sets it gets null.
     */
    private BaseWebFragment mFragment;
    private Context mContext;
    private WebView mWebView;
    private LoadingUtils mLoadingUtils;
    private BlueSettingHelp mBlueSettingHelp;
    private WifiSettingHelp mWifiSettingHelp;

    public void setAction(String action) {
    }

    public BaseWebFragment getFragment() {
        return mFragment;
    }

    public void setFragment(BaseWebFragment fragment) {
        mFragment = fragment;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setUrl(String url) {
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public LoadingUtils getLoadingUtils() {
        return mLoadingUtils;
    }

    public void setLoadingUtils(LoadingUtils loadingUtils) {
        mLoadingUtils = loadingUtils;
    }

    public BlueSettingHelp getBlueSettingHelp() {
        return mBlueSettingHelp;
    }

    public void setBlueSettingHelp(BlueSettingHelp blueSettingHelp) {
        mBlueSettingHelp = blueSettingHelp;
    }

    public WifiSettingHelp getWifiSettingHelp() {
        return mWifiSettingHelp;
    }

    public void setWifiSettingHelp(WifiSettingHelp wifiSettingHelp) {
        mWifiSettingHelp = wifiSettingHelp;
    }
}
