/*
 * Home screen hosting a three-tab ViewPager (home, an untitled middle tab, personal center) under
 * a top bar that shows the current shop name, and opening a scanner once camera access is
 * confirmed. initView runs the setup in order: title, a combined startup permission request, tabs,
 * the scan button, an update check and a log of stored cookie names and domains. A scan can start
 * from the scan dialog's choice, a "stockCheck" event or a return from the settings screen, and
 * every one of these checks camera permission first. Event bus subscribers also reread the title
 * on "updateStore" and show one shared logout prompt on "needLogin".
 */
package com.dalvotix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.utils.LogUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.R;
import com.dalvotix.android.http.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.ui.adapter.MainFgAdapter;
import com.dalvotix.android.ui.fragment.dialog.ScanDialogFragment;
import com.dalvotix.android.ui.widget.SimpleOneWhiteBtDialog;
import com.dalvotix.android.utils.DialogUtils;
import com.dalvotix.android.utils.UpdateUtils;
import com.dalvotix.android.utils.UserHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Cookie;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ScanDialogFragment.OnSelectListener {
    /**
     * Shared logout prompt for "needLogin" events; null until the first event arrives.
     */
    SimpleOneWhiteBtDialog dialog;
    public static final int REQUEST_CODE_SCAN = 0x0001;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";


    /**
     * Passed to the settings dialog; onActivityResult matches on it to retry the scan once the
     * user comes back.
     */
    private static final int REQUEST_CODE_SETTING = 1002;

    /**
     * Cached by setTitle so the home tab can restore the title without rereading preferences.
     */
    String shopName;

    /**
     * Created in requestPermissions during initView; checkGotoScan and onActivityResult call into
     * it, so they depend on initView having run first.
     */
    RxPermissions mPermissions;
    Disposable subscribeInit;
    Disposable subscribeClick;

    @BindView(R.id.ll_root)
    ConstraintLayout mLlRoot;
    @BindView(R.id.fl_top_bar)
    FrameLayout mFlTopBar;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.iv_top_arrow)
    ImageView mIvTopArrow;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.btn_scan)
    QMUIAlphaImageButton mBtnScan;


    /**
     * Built on the first scan button press and reused for later presses.
     */
    ScanDialogFragment mScanDialogFragment;
    private String title;
    private boolean isContinuousScan;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setTitle fills shopName here, which the home tab's selection handler later writes back
        // into the title.
        initTopBar();
        requestPermissions();
        initTabs();
        initScan();
        UpdateUtils.checkUpdate(this, true, false);
        // Reads every persisted cookie and logs only its name and domain under the "cookieTest"
        // tag; cookie values are not logged.
        List<Cookie> cookieList = new SharedPrefsCookiePersistor(this).loadAll();
        for (int i = 0; i < cookieList.size(); i++) {
            String name = cookieList.get(i).name();
            String domain = cookieList.get(i).domain();
            LogUtils.warnInfo("cookieTest", "name----" + name);
            LogUtils.warnInfo("cookieTest", "domain----" + domain);
        }
    }

    private void initTopBar() {
        setTitle();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    private void setTitle() {
        // Falls back to an empty string when the key is absent, so the title shows blank.
        shopName = UserHelper.getUserSp(this).getString("shop_name", "");
        mTvTopTitle.setText(shopName);
    }

    private void requestPermissions() {
        mPermissions = new RxPermissions(this);

        // 设置日志模式
        mPermissions.setLogging(true);

        String[] allPermissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        // requestEachCombined emits a single Permission summing up all four, so granted is true
        // only if every one is granted; each branch only logs, so a refusal blocks nothing at
        // startup.
        subscribeInit = mPermissions.requestEachCombined(allPermissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            LogUtils.warnInfo("requestPermissions--" + "`permission.name` is granted !");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时。还会提示请求权限的对话框
                            LogUtils.warnInfo("requestPermissions--" + "Denied permission without ask never again");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            LogUtils.warnInfo("requestPermissions--" + "Denied permission with ask never again");
                        }
                    }
                });
    }

    private void initScan() {
        // The dialog is shown through the platform fragment manager, while the ViewPager below
        // uses the support fragment manager.
        mBtnScan.setOnClickListener(v -> {
            if (mScanDialogFragment == null) {
                mScanDialogFragment = new ScanDialogFragment();
                mScanDialogFragment.setOnSelectListener(this);
            }
            mScanDialogFragment.show(getFragmentManager(), "ScanDialog");
        });
    }

    private void initTabs() {
        tabSegment.setDefaultNormalColor(getResources().getColor(R.color.color_6b6b6b));
        tabSegment.setDefaultSelectedColor(getResources().getColor(R.color.color_f22938));
        // Converts 10sp to pixels for this device; for example, with a scaled density of 3 this
        // gives about 30 px.
        int normalTextSize = QMUIDisplayHelper.sp2px(this, 10);
        tabSegment.setTabTextSize(normalTextSize);
        tabSegment.setDefaultTabIconPosition(QMUITabSegment.ICON_POSITION_TOP);
        QMUITabSegment.Tab homeTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.tab_home_nor_new), ContextCompat.getDrawable(this, R.drawable.tab_home_sel_new), "首页", false);
        // The middle tab has no icon and an empty title, so index 1 stays between home (0) and the
        // personal center (2).
        QMUITabSegment.Tab scanTab = new QMUITabSegment.Tab("");
        QMUITabSegment.Tab mineTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.tab_me_nor_new), ContextCompat.getDrawable(this, R.drawable.tab_me_sel_new), "个人中心", false);
        tabSegment.addTab(homeTab).addTab(scanTab).addTab(mineTab);
        vpContent.setAdapter(new MainFgAdapter(getSupportFragmentManager()));
        // Passing false keeps the three tabs built above rather than taking titles from the
        // adapter.
        tabSegment.setupWithViewPager(vpContent, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Index 0 restores the top bar, the home background and the cached shop name, and
                // index 2 hides the bar on white; index 1 changes nothing, so whatever the
                // previous tab set stays.
                if (index == 0) {
                    int statusBg = ContextCompat.getColor(MainActivity.this, R.color.homeTopBg);
                    mFlTopBar.setVisibility(View.VISIBLE);
                    mLlRoot.setBackgroundColor(statusBg);
                    mTvTopTitle.setText(shopName);
                } else if (index == 2) {
                    mFlTopBar.setVisibility(View.GONE);
                    mLlRoot.setBackgroundColor(Color.WHITE);
                }

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    @OnClick(R.id.ll_title)
    void onTitleClick() {
        startActivity(new Intent(MainActivity.this, SwitchStoreActivity.class));
    }

    private void checkGotoScan() {
        // If the camera is already granted, the scanner opens without a new request.
        if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
            gotoScan();
        } else {
            requestCamera();
        }
    }

    private void gotoScan() {
        NewCaptureActivity.actionStart(this, NewCaptureActivity.CODE_NATIVE);
    }

    private void requestCamera() {
        // 申请一个（或多个）权限，并注册一个接收监听器,等待用户授权后的结果
        subscribeClick = mPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            gotoScan();
                            LogUtils.warnInfo("`permission.name` is granted !");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时。还会提示请求权限的对话框
                            LogUtils.warnInfo("Denied permission without ask never again");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            DialogUtils.showSettingDialog(MainActivity.this, REQUEST_CODE_SETTING);
                            LogUtils.warnInfo("Denied permission with ask never again");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings code is handled; on return the scanner opens only if the camera is now
        // granted, with no new prompt otherwise.
        switch (requestCode) {
            case REQUEST_CODE_SETTING:
                if (mPermissions.isGranted(Manifest.permission.CAMERA)) {
                    gotoScan();
                }
                break;
        }
    }


    /**
     * The dialog is built once and reused, so repeated "needLogin" events show at most one. It
     * belongs to whatever activity was on top when it was built, and is built again once that
     * activity is finishing. Confirming logs the user out and finishes this activity.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "needLogin")
    private void onNeedLogin(String result) {
        // The confirm listener captures the top activity from when the dialog was built, so logout
        // uses that activity, while finish always targets MainActivity.
        if (dialog == null || dialog.getOwnerActivity().isFinishing()) {
            Activity activity = ActivityUtils.getTopActivity();
            dialog = new SimpleOneWhiteBtDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setTitle("已在其他终端登录，请确认！");
            dialog.setOnDialogBtClickedListener(new SimpleOneWhiteBtDialog.OnDialogBtClickedListener() {
                @Override
                public void onComfirmClicked(View v) {
                    LogUtils.warnInfo("onNeedLogin-------" + result);
                    UserHelper.logout(activity);
                    MainActivity.this.finish();
                }
            });
        }

        // A repeat event while the prompt is visible leaves it as it is.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "updateStore")
    private void updateStore(String result) {
        LogUtils.warnInfo("updateStore-------" + "Mainactivity");
        // Rereads the shop name from the user preferences, which also refreshes the cached value
        // the home tab restores.
        setTitle();
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "stockCheck")
    private void onStockCheck(String result) {
        LogUtils.warnInfo("onStockCheck-------" + result);
        // Sends the event through the same permission-gated path that the scan dialog uses.
        checkGotoScan();
    }

    @Override
    public void onBackPressed() {
        //直接将手机应用放置在后台
        moveTaskToBack(!isTaskRoot());
    }

    @Override
    public void onScanSelect(int scanType) {
        // Only scan type 1 starts a scan; any other value is ignored.
        if (scanType == 1) checkGotoScan();
    }
}
