/*
 * Runs a registration screen where the user enters a store code, a phone number and an SMS
 * verification code. The activity watches all three fields and enables the submit button only
 * while each one holds text. Tapping the timer label checks the phone number, starts a 60-second
 * countdown on that label and asks the presenter for a code. Submitting re-validates the input,
 * reads the device MAC and passes everything to the presenter. Result callbacks either open the
 * set-password screen, show a dialog, or save the user and move to the main screen.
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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class NowLoginActivity extends BaseMvpActivity<UserPresenter> implements TextWatcher, View.OnClickListener, UserContract.View {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.title_tv1)
    TextView titleTv1;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.submit_btn)
    QMUIButton submitBtn;

    @Inject
    LoadingUtils mLoadingUtils;
    /**
     * Holds the countdown subscription so onDestroy can dispose it; it stays null until the timer
     * label has been tapped with a valid phone number.
     */
    private Disposable disposable;

    /**
     * Starts the screen with no extras, so the activity reads nothing from its intent.
     */
    public static void gotoNowLoginActivity(Context context) {
        Intent intent = new Intent(context, NowLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_now;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // All three fields share this watcher, so an edit to any of them makes afterTextChanged
        // re-check canSubmit.
        codeEt.addTextChangedListener(this);
        phoneEt.addTextChangedListener(this);
        verificationCodeEt.addTextChangedListener(this);
        submitBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        timeTv.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component from the app-wide component with this activity as the view,
        // then injects mPresenter and mLoadingUtils.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // setEnabled is called only when the button state has to change. For example, typing the
        // first character into the last empty field flips the button from disabled to enabled, and
        // clearing any field flips it back.
        if (canSubmit() && submitBtn.isEnabled() == false) {
            submitBtn.setEnabled(true);
        } else if (!canSubmit() && submitBtn.isEnabled()) {
            submitBtn.setEnabled(false);
        }
    }

    /**
     * The text is not trimmed here, so a field holding only spaces counts as filled; register()
     * trims and checks again.
     */
    private boolean canSubmit() {
        return !TextUtils.isEmpty(codeEt.getText().toString()) &&
                !TextUtils.isEmpty(phoneEt.getText().toString()) &&
                !TextUtils.isEmpty(verificationCodeEt.getText().toString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_iv) {
            this.finish();
        } else if (view.getId() == R.id.submit_btn) {
            register();
        } else if (view.getId() == R.id.time_tv) {
            String phone = phoneEt.getText().toString().trim();
            // While the countdown shows digits the label no longer equals the idle text, so
            // further taps send no new request until the count reaches 0. The countdown starts
            // before the presenter call and only after the phone number passes validation.
            if (timeTv.getText().toString().equals("获取验证码") && verTelePhone(phone)) {
                disposable = startCountdown();
                mPresenter.getSmsCode("register", phone);
            }
        }
    }

    /**
     * Checks run in this order: store code, phone, SMS code, then MAC. The first one that fails
     * shows a toast and returns, so the presenter is called only when all four are present.
     */
    private void register() {
        String phone = phoneEt.getText().toString().trim();
        String shopId = codeEt.getText().toString().trim();
        String smsCode = verificationCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(shopId)) {
            ToastUtil.showToast(this,"门店编号为空");
            return;
        }
        if (!verTelePhone(phone)) {
            return;
        }
        // smsCode is trimmed, so whitespace-only input that canSubmit() accepted is rejected here.
        if (smsCode.length() == 0) {
            ToastUtil.showToast(this,"请输入验证码");
            return;
        }
        String mac = MacUtils.getMac(this);
        if (TextUtils.isEmpty(mac)) {
            ToastUtil.showToast(this,"沒有获取到手机mac地址");
            return;
        }
        mPresenter.register(shopId, smsCode, phone, mac, "A");
    }

    private boolean verTelePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this,"手机号码为空");
            return false;
        } else {
            // The pattern accepts exactly 11 digits with a leading 1 and a second digit from 3 to
            // 9. For example, 13812345678 matches, while 12812345678 fails on the second digit and
            // a 10-digit number fails on length.
            Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
            Matcher matcher = pattern.matcher(phone);
            boolean matches = matcher.matches();
            if (matches) {
                return true;
            } else {
                ToastUtil.showToast(this,"手机号码错误");
                return false;
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onGetSmsMessage(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is null if no countdown was ever started, so the check avoids a null
        // dereference.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    // 60-second countdown shown on the verification code button
    private Disposable startCountdown() {
        // The interval emits 0, 1, 2, … on the main thread, starting at once and then once per
        // second. take(61) keeps ticks 0 to 60, and map turns them into 60 down to 0. For example,
        // tick 5 shows "55", and tick 60 yields 0, which restores the idle label and ends the
        // stream.
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 0) {
                            timeTv.setText("获取验证码");
                        } else {
                            timeTv.setText(aLong + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onLoginSuc(UserBean user) {
        // The user is saved and the alias set before MainActivity opens. finish() removes this
        // screen, so pressing back does not return to it.
        UserHelper.saveUser(this, user);
        AliasHelper.setAlias(this);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public void onRegisterSuc(String message, boolean isSuc, String code) {
        // The constant goes on the left of equals, so a null code falls through to the last
        // branch. That branch shows the message the caller supplied, while "SUCCESS" shows a fixed
        // text.
        if("ACCOUNT_UN_ACTIVE".equals(code)) {
            SetPasswordActivity.gotoSetPasswordActivtity(this);
        } else if ("SUCCESS".equals(code)) {
            AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance("注册成功", 1);
            alertDialogFragment.setOnClickListener(new AlertDialogFragment.OnClickListener() {
                @Override
                public void onSure() {
                }
            });
            // Both dialogs use the same fragment tag.
            alertDialogFragment.show(getFragmentManager(), "NowLoginActivity");
        } else {
            AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(message, 1);
            alertDialogFragment.setOnClickListener(new AlertDialogFragment.OnClickListener() {
                @Override
                public void onSure() {
                }
            });
            alertDialogFragment.show(getFragmentManager(), "NowLoginActivity");
        }
    }
}
