/*
 * Current login screen. It keeps the submit button enabled only while both fields have text, sends
 * the trimmed phone and password with a device address to UserPresenter, and reacts to the
 * UserContract.View callbacks. Views are bound in onCreate after super.onCreate, and Dagger
 * injects the presenter and the loading helper through setupActivityComponent. Success saves the
 * user and opens the main screen. An existing session or a failed login opens a dialog whose
 * confirm action retries the login or navigates elsewhere.
 */
package com.dalvotix.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.company.basesdk.utils.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.utils.AliasHelper;
import com.dalvotix.android.utils.MacUtils;
import com.dalvotix.android.utils.UpdateUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Implements TextWatcher and OnClickListener itself, so one instance serves both input fields and
 * both links.
 */
public class LoginActivityNew extends BaseMvpActivity<UserPresenter> implements TextWatcher, View.OnClickListener, UserContract.View {
    @BindView(R.id.phone_tv)
    EditText phoneTv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.submit_btn)
    QMUIButton submitBtn;
    @BindView(R.id.create_tv)
    TextView createTv;
    @BindView(R.id.back_password_tv)
    TextView backPasswordTv;
    @Inject
    LoadingUtils mLoadingUtils;
    RxPermissions mPermissions;
    Disposable subscribeInit, subscribeClick;


    /**
     * Combining NEW_TASK with CLEAR_TASK removes every activity in the task and makes this screen
     * the only one left. It also allows starting from a non-activity Context.
     */
    public static void gotoNewLoginActivty(Context context) {
        context.startActivity(new Intent(context, LoginActivityNew.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 检查更新
        UpdateUtils.checkUpdate(this, false, true);
        phoneTv.addTextChangedListener(this);
        passwordEt.addTextChangedListener(this);
        createTv.setOnClickListener(this);
        backPasswordTv.setOnClickListener(this);
        // The watcher is attached before this setText, so prefilling also fires onTextChanged and
        // recomputes the submit state for the stored value.
        String spErp = UserHelper.getUserSp(this).getString("job_no", "");
        phoneTv.setText(spErp);
        // throttleFirst lets one tap through and ignores further taps for the next two seconds.
        RxView.clicks(submitBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> login(false));

        requestPermissions();
    }

    private void requestPermissions() {
        mPermissions = new RxPermissions(this);

        mPermissions.setLogging(true);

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
     * Unlike LoginActivity, there is no local validation here: trimmed values go straight to the
     * presenter. Whitespace that enabled the button is therefore sent as empty; for example, a
     * phone of "  " makes canSubmit true yet sends "".
     */
    private void login(boolean isForce) {
        String phone = phoneTv.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        mPresenter.doLogin(phone, password, isForce, MacUtils.getNewMac());

    }

    @Override
    public void initData(Bundle savedInstanceState) {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Calls setEnabled only when the state actually changes. Both fields share this watcher,
        // so typing in either one re-evaluates both.
        if (canSubmit()) {
            if (!submitBtn.isEnabled()) {
                submitBtn.setEnabled(true);
            }
        } else {
            if (submitBtn.isEnabled()) {
                submitBtn.setEnabled(false);
            }
        }
    }

    private boolean canSubmit() {
        // Checks the untrimmed text, so spaces alone count as content.
        return !TextUtils.isEmpty(phoneTv.getText().toString())
                && !TextUtils.isEmpty(passwordEt.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        // Sends the create link to NowLoginActivity and the recovery link to BackPasswordActivity;
        // any other id is ignored.
        if (v.getId() == R.id.create_tv) {
            NowLoginActivity.gotoNowLoginActivity(this);
        } else if (v.getId() == R.id.back_password_tv) {
            BackPasswordActivity.gotoBackPasswordActivity(this);
        }
    }

    @Override
    public void hideLoading() {
        mLoadingUtils.hideLoading();
    }

    @Override
    public void onLoginSuc(UserBean userBean) {
        UserHelper.saveUser(this, userBean);
        AliasHelper.setAlias(this);
        startActivity(new Intent(this, MainActivity.class));
        // Posts an empty string tagged updateStore on the default EventBus, after MainActivity has
        // been started, so that subscribers to that tag are notified.
        EventBus.getDefault().post("", "updateStore");
        finish();
    }

    @Override
    public void showLoading() {
        mLoadingUtils.showLoading();
    }
    @Override
    public void onExistSession(String msg) {
        // Builds a new dialog on each call; confirming retries the login with isForce true.
        AlertDialogFragment loginAlertDialog = AlertDialogFragment.newInstance(msg, 1);
        loginAlertDialog.setOnClickListener(() -> login(true));
        loginAlertDialog.show(getFragmentManager(), "LoginAlertDialog");
    }
    @Override
    public void onLoginFailed(String msg,String code) {
            // An unactivated account goes straight to password setup with no dialog. Any other
            // code shows the message, and only PWD_TOO_SIMPLE sends the user to password recovery
            // on confirm. A null code falls through to the dialog, because equals is called on the
            // constant.
            if("ACCOUNT_UN_ACTIVE".equals(code)){
                SetPasswordActivity.gotoSetPasswordActivtity(this);
            }else {
                AlertDialogFragment loginAlertDialog = AlertDialogFragment.newInstance(msg, 1);
                loginAlertDialog.setOnClickListener(() ->{
                    if ("PWD_TOO_SIMPLE".equals(code)){
                        BackPasswordActivity.gotoBackPasswordActivity(this);
                    }
                });
                loginAlertDialog.show(getFragmentManager(), "LoginAlertDialog");
            }
    }
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
