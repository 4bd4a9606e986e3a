/*
 * Login screen that prefills the stored job number, validates input, and hands the credentials
 * plus a device address to UserPresenter, which reports back through the UserContract.View
 * callbacks. Dagger injects the presenter and the loading helper in setupActivityComponent.
 * initView sets the logo, the version text and the throttled login button, then requests runtime
 * permissions; initData starts an update check. On success the user is saved, an alias is set, and
 * the main screen replaces this one. An existing session leads to a confirm dialog that retries
 * with force set.
 */
package com.dalvotix.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.DeviceUtils;
import com.company.basesdk.utils.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.utils.AliasHelper;
import com.dalvotix.android.utils.BaseTools;
import com.dalvotix.android.utils.MacUtils;
import com.dalvotix.android.utils.UpdateUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.StringUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginActivity extends BaseMvpActivity<UserPresenter> implements UserContract.View {
  @BindView(R.id.et_mobile)
  EditText mEtMobile;
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.btn_login)
  Button mBtnLogin;
  @Inject LoadingUtils mLoadingUtils;
  @BindView(R.id.iv_logo)
  ImageView mIvLogo;
  @BindView(R.id.tv_version)
  TextView mTvVersion;
  RxPermissions mPermissions;
  Disposable subscribeInit, subscribeClick;
  AlertDialogFragment mLoginAlertDialog;

  @Override
  @SuppressLint("CheckResult")
  public void initView(Bundle savedInstanceState) {
    QMUIStatusBarHelper.setStatusBarLightMode(this);

    // Chooses one of two logos depending on BaseTools.isYunPos.
    if (BaseTools.isYunPos()) {
      mIvLogo.setImageResource(R.drawable.login_logo);
    } else {
      mIvLogo.setImageResource(R.drawable.login_logo_new);
    }
    mTvVersion.setText(
        String.format(getString(R.string.login_version), DeviceUtils.getVersionName(this)));

    // Prefills the field from the saved job_no entry; the empty default leaves it blank when
    // nothing has been stored.
    String erpNo =
        UserHelper.getUserSp(this).getString("job_no", "");

    mEtMobile.setText(erpNo);
    // throttleFirst passes the first tap and drops further taps for two seconds. For example, taps
    // at 0 s and 1.5 s send one login, and a tap at 2.1 s sends another. Normal taps always pass
    // isForce as false.
    RxView.clicks(mBtnLogin).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> login(false));
    requestPermissions();
  }

  private boolean showToastOnLongClick(String versionName, View view) {
    ToastUtil.showToast(LoginActivity.this, versionName);
    return true;
  }

  private void requestPermissions() {
    mPermissions = new RxPermissions(this);

    mPermissions.setLogging(true);

    // requestEachCombined emits one combined result for all four permissions. Each branch only
    // logs, so login still works whether or not the permissions are granted.
    subscribeInit =
        mPermissions
            .requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
            .subscribe(
                permission -> {
                  if (permission.granted) {
                    // `permission.name` is granted !
                    LogUtils.warnInfo("requestPermissions--`permission.name` is granted !");
                  } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    LogUtils.warnInfo("requestPermissions--Denied permission without ask never again");
                  } else {
                    // Denied permission with ask never again
                    LogUtils.warnInfo("requestPermissions--Denied permission with ask never again");
                  }
                });
  }

  /**
   * Both fields are trimmed before checking. StringUtils.checkErpNo returns an error text, and an
   * empty result means the number passed. The presenter is called only when that text is empty and
   * the password is non-empty; otherwise the message appears as a toast.
   */
  private void login(boolean isForce) {
    String erp = mEtMobile.getText().toString().trim();
    String password = mEtPassword.getText().toString().trim();
    String checkErpNo = StringUtils.checkErpNo(erp);

    if (!checkErpNo.isEmpty()) {
      showMessage(checkErpNo);
    } else if (password.isEmpty()) {
      showMessage("密码不能为空！");
    } else {
      // isForce is true only when this is reached from the existing-session dialog's confirm
      // action.
      mPresenter.doLogin(erp, password, isForce,MacUtils.getNewMac());
    }

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // 检查更新
    UpdateUtils.checkUpdate(getActivity(), false, false);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerUserComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void onLoginSuc(UserBean userBean) {
    // Saves the user before starting MainActivity, then finishes so that Back does not return to
    // login.
    UserHelper.saveUser(this, userBean);
    AliasHelper.setAlias(this);
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override
  public void showMessage(@NonNull String message) {
    ToastUtil.showToast(this, message);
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
  public int getLayoutResId() {
    return R.layout.activity_login;
  }

  @Override
  public void onExistSession(String message) {
    // The dialog is built on the first call and reused on later calls; its confirm action retries
    // login with isForce true.
    if (mLoginAlertDialog == null) {
      mLoginAlertDialog = AlertDialogFragment.newInstance(message, 1);
      mLoginAlertDialog.setOnClickListener(() -> login(true));
    }
    mLoginAlertDialog.show(getFragmentManager(), "LoginAlertDialog");
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
