/*
 * Lets a user reset a password by phone: they enter the phone number, an SMS code and the new
 * password twice. Text watchers on all four fields enable submit only while every field is
 * non-empty. Clicks go through one onClick. Tapping the label starts a 60-second countdown and
 * asks the presenter for a code, while submit validates locally and then calls the presenter's
 * backPassword. The presenter answers through backPasswordStatus, which shows a dialog. The
 * countdown subscription is disposed in onDestroy.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.mvpview.BaseMvpActivity;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.UserBean;
import com.dalvotix.android.di.component.DaggerUserComponent;
import com.dalvotix.android.mvp.contract.UserContract;
import com.dalvotix.android.mvp.presenter.UserPresenter;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.utils.AliasHelper;
import com.dalvotix.android.utils.MacUtils;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.LoadingUtils;
import com.dalvotix.commonsdk.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 找回密码
 */
public class BackPasswordActivity extends BaseMvpActivity<UserPresenter> implements TextWatcher,View.OnClickListener, UserContract.View {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.password_new_et)
    EditText passwordNewEt;
    @BindView(R.id.password_sure_et)
    EditText passwordSureEt;
    @BindView(R.id.submit_btn)
    QMUIButton submitBtn;

    /**
     * The launcher adds no extras, so the screen opens with empty fields.
     */
    public static void gotoBackPasswordActivity(Context context) {
        Intent intent = new Intent(context, BackPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_back_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // One watcher, the activity itself, is added to all four fields, so any edit re-runs the
        // submit-button check.
        passwordNewEt.addTextChangedListener(this);
        passwordSureEt.addTextChangedListener(this);
        phoneEt.addTextChangedListener(this);
        verificationCodeEt.addTextChangedListener(this);
        submitBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        timeTv.setOnClickListener(this);
    }
    /**
     * Reads raw, untrimmed text, so a field holding only spaces counts as filled. backPassword
     * later trims every value.
     */
    private boolean canSubmit(){
        return !TextUtils.isEmpty(passwordNewEt.getText().toString()) && !TextUtils.isEmpty(phoneEt.getText().toString()) && !TextUtils.isEmpty(verificationCodeEt.getText().toString()) && !TextUtils.isEmpty(passwordSureEt.getText().toString());
    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Calls setEnabled only when the state changes. The button is enabled when all fields are
        // non-empty and it is disabled, and disabled when any field is empty and it is enabled.
        if (canSubmit() && !submitBtn.isEnabled()) {
            submitBtn.setEnabled(true);
        } else if (!canSubmit() && submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.back_iv){
            finish();
        }else if(v.getId()==R.id.submit_btn){
            // 找回密码
            backPassword();
        }else if(v.getId()==R.id.time_tv){
            // 发送验证码
            final String phone = phoneEt.getText().toString().trim();
            // The label doubles as the countdown display and shows this literal prompt only when
            // no countdown is running. A tap while it shows a number does nothing, which blocks
            // repeat code requests during the 60 seconds.
            if (timeTv.getText().toString().equals("获取验证码")) {
                if (verTelePhone(phone)) {
                    // An invalid number stops at verTelePhone with a toast and nothing is sent.
                    // Otherwise the countdown starts before the code request, and its Disposable
                    // replaces the stored one.
                    disposable= startCountdown();
                    mPresenter.getSmsCode("getback", phone);
                }
            }
        }
    }

    private void backPassword(){
        String phone = phoneEt.getText().toString().trim();
        String sureNewPwd = passwordSureEt.getText().toString().trim();
        String newPwd = passwordNewEt.getText().toString().trim();
        String code =verificationCodeEt.getText().toString().trim();
        // Checks run in this order: password mismatch, phone, empty code, MAC. Each returns after
        // its toast, so only the first failure is shown.
        if (!sureNewPwd.equals(newPwd)) {
            ToastUtil.showToast(this, "两次输入的密码不一致");
            return;
        }
        if (verTelePhone(phone) == false) {
            return;
        }
        // This check matters because canSubmit accepts a code of only spaces, which trims to
        // length 0 here.
        if (code.length() == 0) {
            ToastUtil.showToast(this, "还没有输入验证码");
            return;
        }
        // An empty MAC stops the submit with a toast. The non-empty branch has no body and falls
        // through to the presenter call.
        String mac = MacUtils.getMac(this);
        if (!TextUtils.isEmpty(mac)) {
        } else {
            ToastUtil.showToast(this,"没有获取到手机mac地址");
            return;
        }

        // Sends the confirmation entry, which equals newPwd at this point, together with the MAC
        // and the literal "A".
        mPresenter.backPassword(phone,code,sureNewPwd,mac,"A");
    }

    /**
     * Returns false with a toast for empty input. Otherwise the number must be 11 digits: a 1,
     * then a digit from 3 to 9, then nine more digits. For example, 13912345678 passes, while
     * 12912345678 (second digit 2) and 1391234567 (10 digits) fail.
     */
    private boolean verTelePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "手机号码为空");
            return false;
        }
        Pattern pattern = Pattern
                .compile("^1[3-9]\\d{9}$");
        boolean result = pattern.matcher(phone).matches();
        if (result) {
            return true;
        }
        ToastUtil.showToast(this, "手机号码错误");
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null until the first countdown starts. Disposing stops the interval so it
        // no longer writes to timeTv after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Set by BackPasswordActivity_MembersInjector and used by showLoading and hideLoading.
     */
    @Inject
    LoadingUtils mLoadingUtils;

    private Disposable disposable;
    /**
     * Ticks start at once and repeat every second on the main thread. take(61) keeps ticks 0 to
     * 60, and map turns them into 60 down to 0. The label shows 60 at once, 1 after 59 seconds,
     * and the prompt again after 60 seconds, which reopens the click path in onClick. Errors are
     * ignored.
     */
    private Disposable startCountdown() {
        // 参数一：0，轮询延迟
        // 参数二：1，轮询间隔
        // 参数三：时间单位
        // 参数四：在主线程中处理
        return  Observable.interval(0,1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(61)
                .map(aLong -> 60-aLong)
                .subscribe(aLong -> {
                    if(aLong == 0){
                        timeTv.setText("获取验证码");
                    }else {
                        timeTv.setText(aLong + "");
                    }
                }, throwable -> {

                });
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
    public void onGetSmsMessage(String message) {

    }

    @Override
    public void onLoginSuc(UserBean userBean) {
        // The user is saved and the alias set before MainActivity opens, then this screen closes.
        UserHelper.saveUser(this, userBean);
        AliasHelper.setAlias(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void backPasswordStatus(String msg,boolean status) {
        // On success a fixed message is shown whose button finishes the activity. On failure the
        // presenter's msg is shown with a button that only closes the dialog, leaving the form
        // filled for another try. Both dialogs use the same fragment tag.
        if (status) {
            AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance("密码找回成功", 1);
            alertDialogFragment.setOnClickListener(() -> {
                finish();
            });
            alertDialogFragment.show(getFragmentManager(), "NowLoginActivity");
        } else {
            AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(msg, 1);
            alertDialogFragment.setOnClickListener(() -> {
            });
            alertDialogFragment.show(getFragmentManager(), "NowLoginActivity");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
