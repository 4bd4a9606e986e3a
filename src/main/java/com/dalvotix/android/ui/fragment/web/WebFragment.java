/*
 * Shows a single web page full screen and acts as its own initializer. During onCreate the base
 * therefore builds a configured web view, a page client, and a chrome client that carries a hidden
 * progress bar. The web view is the root view, and onBindView attaches the progress bar, loads the
 * URL through the router and registers on the event bus. Tagged events from elsewhere in the app
 * become calls to named page functions on the main thread, with string arguments escaped. Back
 * presses walk the web history, and Bluetooth and Wi-Fi activity results are re-posted as events.
 */
package com.dalvotix.android.ui.fragment.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.company.basesdk.utils.LogUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalvotix.android.ui.fragment.web.chromeclient.WebChromeClientImpl;
import com.dalvotix.android.ui.fragment.web.client.WebViewClientImpl;
import com.dalvotix.android.ui.fragment.web.route.RouteKeys;
import com.dalvotix.android.ui.fragment.web.route.Router;
import com.dalvotix.android.ui.fragment.web.widget.WebViewProgressBar;
import com.dalvotix.android.utils.KeyBoardUtils;
import com.dalvotix.commonsdk.dao.DeviceBean;
import com.dalvotix.commonsdk.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class WebFragment extends BaseWebFragment {

    /**
     * Created in initWebChromeClient during onCreate, so it already exists when onBindView adds it
     * to the web view.
     */
    private WebViewProgressBar mProgressBar;

    @Override
    public View setLayout() {
        // The web view itself is the whole layout, with no container around it.
        return getWebView();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // getUrl throws when no URL was passed, so reaching the body means a URL exists.
        if (getUrl() != null) {
            // The progress bar is added as a child of the web view, so it draws over the top of
            // the page.
            getWebView().addView(mProgressBar);
            Log.i("===", "onBindView: " + getUrl());
            Router.getInstance().loadPage(this, getUrl());
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public WebView initWebView(WebView webView) {
        // Configures the instance the base just created and returns that same instance.
        return new WebViewInitializer(getContext()).createWebView(webView);
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClientImpl(this);
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        // Built here because the chrome client needs the bar. It stays hidden until something
        // changes its visibility.
        mProgressBar = new WebViewProgressBar(getContext());
        final ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProgressBar.setLayoutParams(params);
        mProgressBar.setVisibility(View.GONE);

        return new WebChromeClientImpl(this, mProgressBar);

    }

    /**
     * Stores the URL under the key that BaseWebFragment.onCreate reads back.
     */
    public static WebFragment create(String url) {
        Bundle extras = new Bundle();
        extras.putString(RouteKeys.URL.name(), url);
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(extras);
        return webFragment;
    }

    @Override
    public IWebViewInitializer setInitializer() {
        // Returning this makes the three init methods above the ones the base calls.
        return this;
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "web")
    private void test(String nameId) {
        LogUtils.warnInfo("test" + "-------" + nameId);

    }

    public void refreshUrl() {
        // Reloads whichever page is currently shown, which may differ from getUrl after
        // navigation.
        getWebView().reload();
    }


    @Override
    public boolean onBackPressed() {
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        } else {
            return false;
        }
    }

    public void pageBack(){
        // Skips the call when the fragment is detached, not added or hidden, so only a visible
        // page can close the activity.
        if(getActivity() == null || !isAdded() || isHidden()){
            return;
        }
        getActivity().runOnUiThread(() -> {
            // getActivity is read again when the runnable runs, not captured at the time of
            // posting.
            getActivity().finish();
        });

    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "scanResult")
    private void onScanResult(String barcode) {
        LogUtils.warnInfo("onScanResult" + "-------" + barcode);
        getWebView().evaluateJavascript("sancDanju('" + escapeJs(barcode) + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("sancDanju--back--" + s);
            }
        });
    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "callJSShelf")
    private void onCallJSAddShelf(String barcode) {
        LogUtils.warnInfo("onCallJSAddShelf" + "-------" + barcode);
        getWebView().evaluateJavascript("addGoodsShelf('" + escapeJs(barcode) + "')" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("addGoodsShelf--back--" + s);
            }
        });
    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "add_group")
    private void addGroup(String barcode) {
        LogUtils.warnInfo("onCallJSAddShelf" + "-------" + barcode);
        getWebView().evaluateJavascript("gotoPage('" + escapeJs(barcode) + "')" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("addGoodsShelf--back--" + s);
            }
        });
    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "add_goods")
    private void addGoods(String addGoods) {
        LogUtils.warnInfo("addGoods" + "-------" + addGoods);
        getWebView().evaluateJavascript("addGoodsList('" + escapeJs(addGoods) + "')" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("addGoods--back--" + s);
            }
        });
    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "new_scan_result")
    private void newScanResult(String data) {
        LogUtils.warnInfo("onCallJSAddShelf" + "-------" + data);
        getWebView().evaluateJavascript("scanResult('"+escapeJs(data)+"')" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("addGoodsShelf--back--" + s);
            }
        });
    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "callJSHInput")
    private void onCallJSHInput(String bundle) {
        LogUtils.warnInfo("onCallJSHInput" + "-------" + bundle);
        getWebView().evaluateJavascript("handInput()" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("handInput--back--" + s);
            }
        });
    }
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "callJSPDAddGoods")
    private void onCallJSPDAddGoods(String data) {
        LogUtils.warnInfo("onCallJSPDAddGoods" + "-------" + data);
        // The payload is parsed and re-serialized as JSON, so the page receives an object or array
        // literal rather than a quoted string. Input that is not JSON makes the parse throw before
        // any script runs.
        getWebView().evaluateJavascript("addGoodsN("+JSON.toJSONString(JSON.parse(data))+")" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("addGoodsN--back--" + s);
            }
        });
    }


    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "GO_BACK_PAGE")
    private void goBackPage(String data) {
        LogUtils.warnInfo("goBackPage：" + data);
        getWebView().evaluateJavascript("goBackPage()" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("addGoodsN--back--" + s);
            }
        });
    }



    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "printSet")
    private void onPrintSet(DeviceBean bean) {
        LogUtils.warnInfo("testPrint","onPrintSet" + "-------" + bean.getName());
        // Passes the device name and address as two separately escaped string arguments.
        getWebView().evaluateJavascript("setDefaultPrint('" + escapeJs(bean.getName()) + "','" + escapeJs(bean.getAddress()) +"')" , new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.warnInfo("setDefaultPrint--back--" + s);
            }
        });
    }

    /**
     * Request codes that onActivityResult compares against the incoming requestCode.
     */
    public static final int REQUEST_WIFI_SET = 291;
    public static final int REQUEST_ENABLE_BT = 292;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.warnInfo( "testdl","--------" + requestCode);
        // 2.识别请求码,执行不同的操作
        switch (requestCode) {
            case REQUEST_WIFI_SET:
                break;
            case REQUEST_ENABLE_BT:

                if (resultCode == Activity.RESULT_OK) {

                    LogUtils.warnInfo( "testdl",
                            "WebFragment--------" + "打开蓝牙成功" );
                    EventBus.getDefault().post("", "blue_connect_suc");

                } else {
                    ToastUtil.showToast(getActivity(), "打开蓝牙失败");
                }
                return;
            default:
                return;
        }
        // Reached only for REQUEST_WIFI_SET, because every other case returns inside the switch.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post("", "wifi_connect_suc");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler is created on the main thread during onResume. Posting to it defers closing
        // the keyboard until after this lifecycle callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.closeKeyboard(getActivity());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so the printer connections close whenever the fragment leaves the
        // screen. The base releases the helpers later, in onDestroy.
        getBlueSettingHelp().closeDevice();
        getWifiSettingHelp().closeConnection();
    }

    @Override
    public void onDestroyView() {
        // Registered in onBindView once the view is there; the handlers need the web view.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
