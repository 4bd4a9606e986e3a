/*
 * Lets the user enter a new password twice and submit it. Watching both fields, it enables the
 * submit button only while each holds non-blank text. Submitting checks that the trimmed entries
 * match, then asks the presenter to change the password. On success the presenter's callback opens
 * the login screen, and the back icon simply finishes.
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
import android.view.View;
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
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import javax.inject.Inject;

public class SetPasswordActivity extends BaseMvpActivity<UserPresenter> implements UserContract.View, TextWatcher,View.OnClickListener{

    @Inject
    LoadingUtils loadingUtils;

    @BindView(R.id.new_password_et)
    EditText newPasswordEt;

    @BindView(R.id.sure_password_et)
    EditText surePasswordEt;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.submit_btn)
    QMUIButton submitBtn;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void gotoSetPasswordActivtity(Context context){
        context.startActivity(new Intent(context,SetPasswordActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity itself serves as the click listener and text watcher for these views, so
        // onClick tells the sources apart by view id, and afterTextChanged rechecks both fields
        // whichever one changed.
        submitBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        newPasswordEt.addTextChangedListener(this);
        surePasswordEt.addTextChangedListener(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Both fields must be non-empty once trimmed, as setPassword trims them.
     */
    private boolean canSubmit(){
     return !TextUtils.isEmpty(newPasswordEt.getText().toString().trim())
             &&!TextUtils.isEmpty(surePasswordEt.getText().toString().trim());

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        loadingUtils.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingUtils.hideLoading();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).view(this).build().inject(this);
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

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The enabled state changes only when it differs from canSubmit(), and before any edit the
        // button keeps its state from the layout. For example, with "abc" in the first field and "
        // " in the second, canSubmit is false because the spaces trim to empty.
        if (canSubmit()&&!submitBtn.isEnabled()){
            submitBtn.setEnabled(true);
        }else if (!canSubmit() && submitBtn.isEnabled()){
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the submit button and the back icon, so the clicked view's id
        // picks the action.
        if (v.getId() == R.id.submit_btn){
            setPassword();
        }else if (v.getId() == R.id.back_iv){
               finish();
        }
    }

    @Override
    public void onChangePasswordSuccess() {
               // This callback only starts the login screen; it does not finish this activity.
               LoginActivityNew.gotoNewLoginActivty(this);
    }

    private void setPassword(){
        String newPsw = newPasswordEt.getText().toString().trim();
        String surePsw =surePasswordEt.getText().toString().trim();
        // The comparison uses trimmed text, so "abc " and "abc" count as equal.
        if (!newPsw.equals(surePsw)){
            ToastUtil.showToast(this,"两次输入的密码不一致");
            return;
        }
        // Reached only when both trimmed entries match; the result comes back through
        // onChangePasswordSuccess.
        mPresenter.changePassword(newPsw,"<DEFAULT_PASSWORD>");
    }
}
