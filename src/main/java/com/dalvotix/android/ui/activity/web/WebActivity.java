/*
 * Screen that shows a web page in a BaseWebFragment created by WebFragment. The URL comes either
 * directly from web_url, or from push_url appended after "#" to BaseApi's base URL. On pages whose
 * URL contains base + "inventory", the back key posts a GO_BACK_PAGE event instead of running the
 * default key handling. Back presses go to the fragment first, and a web_error event reveals the
 * error layout. Activity results are passed on to the fragment.
 */
package com.dalvotix.android.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.http.BaseApi;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.android.ui.fragment.web.WebFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WebActivity extends BaseActivity {

    private static final String ARG_URL = "web_url";

    @BindView(R.id.ll_error)
    LinearLayout mLlError;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_web;
    }

    BaseWebFragment mFragment;

    @BindView(R.id.btn_back)
    Button mBtnBack;
    private static final String PUSH_URL = "push_url";
    /**
     * The resolved URL, kept so that onKeyDown can test for the inventory page.
     */
    private String mUrl;

    @Override
    public void initView(Bundle savedInstanceState) {

        Log.i("===","initView: WebActivity");

        String url = null;
        if (getIntent().hasExtra(ARG_URL)) {
            url = getIntent().getStringExtra(ARG_URL);
        }
        // push_url is checked second, so it wins when both extras are present. Example: base B and
        // push value P give "B#P".
        if (getIntent().hasExtra(PUSH_URL)) {
            url = BaseApi.getBaseUrl(this) + "#" + getIntent().getStringExtra(PUSH_URL);
        }
        mUrl = url;
        LogUtils.warnInfo("testMsg", "WebActivity----url-----" + url);
        // With no URL, setup stops here, so mFragment stays null and the fragment, status bar mode
        // and back button are not set up.
        if (url == null) {
            return;
        }
        // A recreated activity keeps the fragment the fragment manager restored.
        mFragment = (BaseWebFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (mFragment == null) {
            mFragment = WebFragment.create(url);
            addFragment(R.id.fl_container, mFragment);
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    public void addFragment(int frameLayout, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(frameLayout, fragment);
        // Allows the commit even after the state has been saved; the cost is that the add can be
        // lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only inventory URLs change key handling. BACK posts the event for the page to handle,
        // FORWARD is dropped, and both return false without reaching the default handling.
        if (mUrl != null && mUrl.contains(BaseApi.getBaseUrl(this) + "inventory")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                EventBus.getDefault().post("是否返回", "GO_BACK_PAGE");
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_FORWARD) {
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the press. If mFragment is null, isInstance is false and the
        // press falls through to the back stack or the default handling, which finishes the
        // activity.
        if (!BaseWebFragment.class.isInstance(mFragment) || !mFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    public static void actionStart(Activity from, String url) {
        // A single URL argument means a full URL, stored under web_url.
        actionStart(from, url, true);
    }

    public static void actionStart(Activity from, String url, boolean isWeb) {
        LogUtils.warnInfo("actionStart===========" + url);
        Intent intent = new Intent(from, WebActivity.class);
        // isWeb false stores the value under push_url, so initView treats it as a path appended
        // after "#" to the base URL.
        if (isWeb) {
            intent.putExtra(ARG_URL, url);
        } else {
            intent.putExtra(PUSH_URL, url);
        }
        from.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.warnInfo("testdl", "WebActivity--------" + requestCode);
        // Passes every result to the fragment. This assumes initView found a URL, since otherwise
        // mFragment is null.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "web_error")
    private void onWebError(String url) {
        LogUtils.warnInfo("onWebError=======" + url);
        // The error layout is only shown; the url is just logged, and nothing here hides the
        // layout again.
        mLlError.setVisibility(View.VISIBLE);
    }

}
