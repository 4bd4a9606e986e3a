/*
 * Lets a user change a password by entering the old one and the new one twice. Text watchers
 * enable submit only while all three fields are non-empty. Submit checks that the two new entries
 * match after trimming, then hands them to the presenter. The presenter's onChangePasswordSuccess
 * callback shows a toast and closes the screen. The back icon simply finishes.
 */
package com.dalvotix.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.commonsdk.utils.ToastUtil;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseMvpActivity<UserPresenter> implements TextWatcher,UserContract.View {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.sure_new_password_et)
    EditText sureNewPasswordEt;
    @BindView(R.id.submit_btn)
    QMUIButton submitBtn;
    public static void gotoChangePasswordActivity(Context context){
        Intent intent = new Intent(context,ChangePasswordActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setEditWatcher();
    }
    /**
     * Along with the watchers, this wires the back and submit clicks as lambdas, since the class
     * does not implement OnClickListener.
     */
    private void setEditWatcher() {
        oldPasswordEt.addTextChangedListener(this);
        newPasswordEt.addTextChangedListener(this);
        sureNewPasswordEt.addTextChangedListener(this);
        backIv.setOnClickListener(view -> finish());
        submitBtn.setOnClickListener(view -> {
            changePassword();
        });
    }
    private void changePassword(){
        String oldPassword = oldPasswordEt.getText().toString().trim();
        String newPassword = newPasswordEt.getText().toString().trim();
        String sureNewPassword = sureNewPasswordEt.getText().toString().trim();
        // Only the match is checked here. For example, "abc" and "abc " both trim to "abc" and
        // pass. Anything else about the passwords is left to the presenter.
        if (newPassword.equals(sureNewPassword)==false){
            ToastUtil.showToast(this,"新密码和确认新密码不一样");
            return;
        }
        // Arguments go new password first, then old.
        mPresenter.changePassword(newPassword,oldPassword);
    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().
                inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Reads untrimmed text, so spaces alone count as input.
     */
    private boolean canSubmit() {
        return !TextUtils.isEmpty(oldPasswordEt.getText().toString()) && !TextUtils.isEmpty(newPasswordEt.getText().toString()) && !TextUtils.isEmpty(sureNewPasswordEt.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Toggles the button only when its state changes, as the reset screen does.
        if (canSubmit() && !submitBtn.isEnabled()) {
            submitBtn.setEnabled(true);
        } else if (!canSubmit() && submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onChangePasswordSuccess() {
        ToastUtil.showToast(this,"修改密码成功");
        finish();
    }
}
