/*
 * Shows a form where a user number is entered and submitted for a password reset through the
 * injected UserPresenter. Each edit reaches afterTextChanged, which enables the submit button only
 * for text other than spaces. A tap sends the trimmed number to mPresenter.resetPassword, and
 * onResetPasswordSuccess shows a toast and closes the screen. setupActivityComponent must inject
 * the presenter before any submit tap.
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

public class ResetPasswordActivity extends BaseMvpActivity<UserPresenter> implements TextWatcher, UserContract.View {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.et_user_no)
    EditText etUserNo;
    @BindView(R.id.submit_btn)
    QMUIButton submitBtn;

    /**
     * Opens the screen with no extras; the form starts empty.
     */
    public static void gotoResetPasswordActivity(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        setEditWatcher();

    }

    /**
     * Registers this activity as the TextWatcher, so afterTextChanged is the only callback that
     * does any work.
     */
    private void setEditWatcher() {
        etUserNo.addTextChangedListener(this);

        backIv.setOnClickListener(v -> finish());
        // The submit button stays disabled until afterTextChanged finds text other than spaces.
        submitBtn.setOnClickListener(v -> resetPassword());
    }

    private void resetPassword() {
        // Whitespace is trimmed here, as canSubmit trims it.
        String userNo = etUserNo.getText().toString().trim();
        mPresenter.resetPassword(userNo);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which must be done before resetPassword runs.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields; they are null before this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Messages from the presenter are dropped here, so only a successful reset gives the user
     * feedback.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    private boolean canSubmit() {
        // Spaces alone do not count.
        return !TextUtils.isEmpty(etUserNo.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing " " leaves the button disabled and " 12" enables it; each branch
        // acts only when the state differs, so further typing into a valid number does not call
        // setEnabled again.
        if (canSubmit() && !submitBtn.isEnabled()) {
            submitBtn.setEnabled(true);
        } else if (!canSubmit() && submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void onResetPasswordSuccess() {
        ToastUtil.showToast(this,"重置员工密码成功");
        finish();
    }

    /**
     * Gives the presenter side of the contract this activity as its Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
