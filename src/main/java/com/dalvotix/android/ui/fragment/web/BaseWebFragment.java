/*
 * Hosts one web view per fragment. During onCreate it reads the page URL from the arguments and
 * builds the web view through the initializer that the subclass supplies. It then exposes the web
 * view, the URL, a loading helper and the Bluetooth and Wi-Fi print helpers to the JavaScript
 * bridge. The calls run in a fixed order: onCreate builds the web view, onCreateView returns the
 * subclass layout, and onViewCreated hands off to onBindView. Later, onDestroyView only marks the
 * web view unavailable, and onDestroy destroys it and releases both helpers.
 */
package com.dalvotix.android.ui.fragment.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.cpclaprint.BlueSettingHelp;
import com.app.yinmeiprint.WifiSettingHelp;
import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.fragment.web.route.RouteKeys;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class BaseWebFragment extends Fragment implements IWebViewInitializer {

    private WebView mWebView = null;
    private final ReferenceQueue<WebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    private String mUrl = null;
    /**
     * Set to true once the web view is built and back to false in onDestroyView. getWebView
     * returns null whenever it is false.
     */
    private boolean mIsWebViewAvailable = false;
    /**
     * Stays null until it is set, or until getTopDelegate fills it with this fragment.
     */
    private BaseWebFragment mTopFragment = null;
    private LoadingUtils mLoadingUtils;

    private BlueSettingHelp mBlueSettingHelp;
    private WifiSettingHelp mWifiSettingHelp;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("===", "onCreate: " + BaseWebFragment.class.getSimpleName());
        // With no arguments, mUrl stays null and a later getUrl call throws.
        final Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString(RouteKeys.URL.name());
        }
        // This must run before onCreateView, because subclasses return the web view as their
        // layout.
        initWebView();
        mLoadingUtils = new LoadingUtils(getActivity(), getString(R.string.hint_print_wait));
        // Both helpers are bound to the hosting activity here and released in onDestroy.
        mWifiSettingHelp = WifiSettingHelp.getDefault().init(getActivity());
        mBlueSettingHelp = BlueSettingHelp.getDefault().init(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever the subclass returns becomes the fragment's root view.
        return setLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(savedInstanceState, view);
    }

    /**
     * 初始化WebView
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        } else {
            // The subclass decides how the web view and its clients are configured. A null
            // initializer makes onCreate fail with an exception.
            final IWebViewInitializer initializer = setInitializer();
            if (initializer == null) {
                throw new NullPointerException("Initializer is null!");
            }
            // Only the strong reference returned by get() is kept in mWebView.
            mWebView = new WeakReference<>(new WebView(getContext()), WEB_VIEW_QUEUE).get();
            // The initializer may return a different instance, and that instance replaces the one
            // created above.
            mWebView = initializer.initWebView(mWebView);
            // The page client is requested before the chrome client. WebFragment builds its
            // progress bar while creating the chrome client.
            mWebView.setWebViewClient(initializer.initWebViewClient());
            mWebView.setWebChromeClient(initializer.initWebChromeClient());
            // Page scripts reach WebInterface through a global object named yh_store. It is bound
            // to this fragment.
            mWebView.addJavascriptInterface(WebInterface.create(this), "yh_store");
            mIsWebViewAvailable = true;
        }
    }

    public abstract IWebViewInitializer setInitializer();

    public void setTopFragment(BaseWebFragment topFragment) {
        mTopFragment = topFragment;
    }

    /**
     * Falls back to this fragment and caches it, so the result is never null.
     */
    public BaseWebFragment getTopDelegate() {
        if (mTopFragment == null) {
            mTopFragment = this;
        }
        return mTopFragment;
    }

    /**
     * Returns null before the web view is built and after onDestroyView, even though the instance
     * stays alive until onDestroy.
     */
    public WebView getWebView() {
        if (mWebView == null) {
            return null;
        } else if (!mIsWebViewAvailable) {
            return null;
        }
        return mWebView;
    }

    public LoadingUtils getLoadingUtils() {
        return mLoadingUtils;
    }

    public BlueSettingHelp getBlueSettingHelp() {
        return mBlueSettingHelp;
    }

    public WifiSettingHelp getWifiSettingHelp() {
        return mWifiSettingHelp;
    }


    /**
     * Throws instead of returning null, so callers receive either a real URL or an exception.
     */
    public String getUrl() {
        if (mUrl == null) {
            throw new NullPointerException("URL IS NULL!");
        }
        return mUrl;
    }

    public abstract void onBindView(@Nullable Bundle savedInstanceState, View view);

    public abstract View setLayout();

    public abstract boolean onBackPressed();

    @Override
    public void onPause() {
        super.onPause();
        // Uses the field rather than getWebView, so pausing still reaches the web view after
        // onDestroyView.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is not destroyed here. It only becomes invisible to getWebView until
        // onDestroy tears it down.
        mIsWebViewAvailable = false;

    }

    @Override
    public void onDestroy() {
        LogUtils.warnInfo("testPrint", "onDestroy==============");
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // The helpers are assumed non-null because onCreate always assigns them.
        mWifiSettingHelp.releaseData();
        mBlueSettingHelp.releaseData();
        mWifiSettingHelp = null;
        mBlueSettingHelp = null;
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it replaces whatever fills
     * fl_container and pushes the transaction onto the back stack, so Back returns to the previous
     * fragment.
     */
    public void start(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fl_container, fragment);

        transaction.addToBackStack(null);
        transaction.commit();
    }
}
