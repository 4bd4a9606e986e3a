/*
 * Shows the signed-in user's profile, read from the user preferences, and offers logout. The exit
 * button opens a confirmation dialog whose confirm action calls the presenter's doLogout. When the
 * presenter reports success through onLogoutSuc, UserHelper.logout runs. Loading state is shown
 * through the injected LoadingUtils.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import javax.inject.Inject;

/**
 * @Description 个人信息
 */
public class UserInfoActivity extends BaseMvpActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_job_num)
    TextView mTvJobNum;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_store)
    TextView mTvStore;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_dep_name)
    TextView mTvDepName;

    @BindView(R.id.btn_exit)
    Button mBtnExit;

    @Inject
    LoadingUtils mLoadingUtils;
    /**
     * Created on the first exit tap and reused after that, so its click listener is set only once.
     */
    AlertDialogFragment mLogoutAlertDialog;

    @OnClick(R.id.iv_back)
    void onBackClick(){
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);//状态栏设置为深色
        mTvTitle.setText("个人信息");

        mBtnExit.setOnClickListener(view -> {
            if (null == mLogoutAlertDialog) {
                mLogoutAlertDialog = AlertDialogFragment.newInstance("确定退出登录？");
                mLogoutAlertDialog.setOnClickListener(() -> mPresenter.doLogout());
            }

            // Shown through the activity's platform FragmentManager under a fixed tag.
            mLogoutAlertDialog.show(getFragmentManager(), "LogoutAlertDialog");
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each value comes from the user preferences under its own key; shop_name feeds the store
        // field and job_name the job field.
        String userName = UserHelper.getUserSp(this).getString("name");
        String mobile = UserHelper.getUserSp(this).getString("mobile");
        String jobNum = UserHelper.getUserSp(this).getString("job_no");
        String orgName = UserHelper.getUserSp(this).getString("org_name");
        String storeName = UserHelper.getUserSp(this).getString("shop_name");
        String depName = UserHelper.getUserSp(this).getString("department_name");
        String job = UserHelper.getUserSp(this).getString("job_name");

        mTvUserName.setText(userName);
        mTvMobile.setText(mobile);
        mTvJobNum.setText(jobNum);
        mTvOrgName.setText(orgName);
        mTvStore.setText(storeName);
        mTvJob.setText(job);
        mTvDepName.setText(depName);
    }

    /**
     * Builds the user component with this activity as the view, then injects the presenter and
     * LoadingUtils.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        mLoadingUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        mLoadingUtils.hideLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onLogoutSuc() {
        UserHelper.logout(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }
}
