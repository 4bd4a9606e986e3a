/*
 * Shows the about screen. The base activity takes the layout id from getLayoutResId, initView sets
 * a light status bar and the title, and initData fills in the download image and the version line.
 * A back click, wired through the view binding, finishes the activity.
 */
package com.dalvotix.android.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.utils.DeviceUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_download)
    ImageView iv_download;

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTopBar();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {

        // The trailing space separates the app name from the version text. That text is the
        // about_version format string filled with the version name that DeviceUtils returns.
        String appName = getString(R.string.app_name_new) + " ";
        iv_download.setImageDrawable(getResources().getDrawable(R.drawable.img_mendiantong_download));

        mTvVersion.setText(appName + String.format(getString(R.string.about_version), DeviceUtils.getVersionName(this)));
    }

    private void initTopBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTitle.setText(R.string.title_about);
    }
}
