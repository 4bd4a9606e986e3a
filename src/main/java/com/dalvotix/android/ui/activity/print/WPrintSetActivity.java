/*
 * Screen that hosts the WifiPrintSetFragment. The fragment gets an is_web=true argument when the
 * activity is started with TYPE_WEB. If the device is not on WiFi, a dialog offers to open the
 * system WiFi settings. The result of that request, and every other activity result, is forwarded
 * to the fragment, which owns the REQUEST_WIFI_SET code. Callers start it with actionStart and
 * pass one of the TYPE_ constants.
 */
package com.dalvotix.android.ui.activity.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.app.yinmeiprint.WifiPrintSetFragment;
import com.company.basesdk.ui.view.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalvotix.android.R;
import com.dalvotix.commonsdk.utils.NetUtils;

public class WPrintSetActivity extends BaseActivity {

    /**
     * Extra key that actionStart writes and initView reads.
     */
    private static final String ARG_TYPE = "arg_type";
    @BindView(R.id.qtb_bar)
    QMUITopBar mQtbBar;
    private int mPrintType;
    public static final int TYPE_NATIVE = 0;
    public static final int TYPE_WEB = 2;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_w_print_set;
    }

    WifiPrintSetFragment mWifiPrintSetFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra falls back to TYPE_NATIVE (0).
        mPrintType = getIntent().getIntExtra(ARG_TYPE, TYPE_NATIVE);
        initTopBar();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A recreated activity keeps the fragment the fragment manager restored.
        mWifiPrintSetFragment = (WifiPrintSetFragment) supportFragmentManager.findFragmentById(R.id.fragment_container);
        if (mWifiPrintSetFragment == null) {
            mWifiPrintSetFragment = new WifiPrintSetFragment();
            // Only TYPE_WEB (2) adds arguments. Any other value, including an unlisted one such as
            // 1, leaves the fragment with no arguments.
            if (mPrintType == TYPE_WEB) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_web", true);
                mWifiPrintSetFragment.setArguments(bundle);
            }
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, mWifiPrintSetFragment)
                    .commit();
        }
        // Checked each time initView runs. The first action only dismisses the dialog; the second
        // launches WiFi settings and leaves the dialog for the framework to handle.
        if (!NetUtils.isWifi(this)) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("没有连接Wifi，是否前往连接？")
                    .addAction("不用", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("好的", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The fragment's own request code is used so that the fragment can
                            // recognise the result when onActivityResult forwards it.
                            startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), WifiPrintSetFragment.REQUEST_WIFI_SET);
                        }
                    })
                    .create(R.style.QMUI_Dialog)
                    .show();
        }
    }

    private void initTopBar() {
        mQtbBar.setTitle(R.string.title_set_print_w);
        mQtbBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is forwarded unfiltered, so the fragment decides what to act on. This
        // relies on initView having set mWifiPrintSetFragment.
        mWifiPrintSetFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the type under ARG_TYPE; any int is accepted, but only TYPE_WEB changes the fragment.
     */
    public static void actionStart(Activity from, int type) {
        Intent intent = new Intent(from, WPrintSetActivity.class);
        intent.putExtra(ARG_TYPE, type);
        from.startActivity(intent);
    }


}
