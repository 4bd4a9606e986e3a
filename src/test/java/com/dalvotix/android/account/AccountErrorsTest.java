/*
 * Drives the account screens under Robolectric against the ServerRule server and checks each
 * refusal. Refusals covered are disabled buttons, local validation toasts, and server errors shown
 * in dialogs or toasts. After each one the user is left where they were: not logged in, the screen
 * still open, or no next activity started. The typing, clicking and submit helpers come from
 * AccountJobsTest, and the dialog, text and toast lookups come from Flow.
 */
package com.dalvotix.android.account;

import android.app.Dialog;
import android.view.View;

import com.dalvotix.android.R;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.BackPasswordActivity;
import com.dalvotix.android.ui.activity.ChangePasswordActivity;
import com.dalvotix.android.ui.activity.LoginActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.activity.NowLoginActivity;
import com.dalvotix.android.ui.activity.ResetPasswordActivity;
import com.dalvotix.android.ui.activity.SetPasswordActivity;
import com.dalvotix.android.utils.UserHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dalvotix.android.account.AccountJobsTest.click;
import static com.dalvotix.android.account.AccountJobsTest.meTab;
import static com.dalvotix.android.account.AccountJobsTest.submit;
import static com.dalvotix.android.account.AccountJobsTest.type;
import static com.dalvotix.android.account.AccountJobsTest.waitStarted;
import static com.dalvotix.android.testutil.Flow.dialog;
import static com.dalvotix.android.testutil.Flow.text;
import static com.dalvotix.android.testutil.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account screens refuse, locally or from the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorsTest {
    /**
     * The rule runs around each test; tests use it to seed sessions with login or loginElsewhere
     * and to read server state such as the last SMS code sent to a phone.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before every test so each screen starts with the same granted permissions that
     * AccountJobsTest uses.
     */
    @Before
    public void allowPermissions() {
        AccountJobsTest.allowAll();
    }

    /**
     * The app's alert dialogs hold their message in tv_content, so the lookup goes through the
     * dialog window's decor view rather than an activity.
     */
    static String content(Dialog d) {
        return text(d.getWindow().getDecorView(), R.id.tv_content);
    }

    /**
     * Presses the dialog's confirm button; click idles the main looper afterwards, so the dialog's
     * reaction has run before the next assertion.
     */
    static void sure(Dialog d) {
        click(d.getWindow().getDecorView(), R.id.tv_sure);
    }

    @Test
    public void loginRefusals() throws Exception {
        LoginActivityNew login = Flow.start(LoginActivityNew.class);
        View button = login.findViewById(R.id.submit_btn);
        // The submit button starts disabled and stays so with only the user number typed, so both
        // fields must be filled before a login can be sent.
        assertFalse(button.isEnabled());
        type(login, R.id.phone_tv, "10001");
        assertFalse(button.isEnabled());
        // A wrong password gets the server's refusal in a LoginAlertDialog; confirming it starts
        // no screen and stores no user.
        submit(login, "10001", "wrong123");
        Dialog refused = dialog(login, "LoginAlertDialog");
        assertEquals("用户名或密码错误", content(refused));
        sure(refused);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserHelper.isLogin(login));

        // With a session for 10001 already held elsewhere, the right password brings up the
        // continue-login question; cancelling it leaves the user logged out.
        server.loginElsewhere("10001", "abc12345");
        login = submit(Flow.start(LoginActivityNew.class), "10001", "abc12345");
        click(dialog(login, "LoginAlertDialog").getWindow().getDecorView(), R.id.tv_cancel);
        assertFalse(UserHelper.isLogin(login));

        // This account with its initial password is sent on to SetPasswordActivity; waitStarted
        // polls until that start is queued so Flow.next can take it.
        login = submit(Flow.start(LoginActivityNew.class), "10002", "<DEFAULT_PASSWORD>");
        waitStarted(login);
        SetPasswordActivity set = Flow.next(login, SetPasswordActivity.class);
        type(set, R.id.new_password_et, "newpass1");
        type(set, R.id.sure_password_et, "newpass2");
        click(set, R.id.submit_btn);
        // Different entries in the two fields are refused with a toast right after the click.
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.new_password_et, "12345678");
        type(set, R.id.sure_password_et, "12345678");
        click(set, R.id.submit_btn);
        // Matching but all-digit entries pass the local check and are refused by the server's
        // complexity rule, so the toast is polled for; no next screen may start.
        Flow.waitFor(() -> "新密码过于简单：至少6位，且不能全是数字".equals(toast()));
        assertNull(shadowOf(set).getNextStartedActivity());

        // The older LoginActivity checks empty fields in order, user number first and then
        // password; a fresh instance is built so the second check starts from an empty form.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(old, R.id.btn_login);
        assertEquals("工号不能为空！", toast());
        old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.et_mobile, "10001");
        click(old, R.id.btn_login);
        assertEquals("密码不能为空！", toast());
    }

    @Test
    public void registerAndRecoveryRefusals() {
        LoginActivityNew login = Flow.start(LoginActivityNew.class);
        click(login, R.id.create_tv);
        NowLoginActivity now = Flow.next(login, NowLoginActivity.class);
        View button = now.findViewById(R.id.submit_btn);
        // The submit button here needs store code, phone and verification code to be non-empty; a
        // single space counts as filled for enabling, but the click then rejects it as an empty
        // store code.
        type(now, R.id.code_et, " ");
        type(now, R.id.phone_et, "139000000");
        assertFalse(button.isEnabled());
        type(now, R.id.verification_code_et, "000000");
        assertTrue(button.isEnabled());
        click(now, R.id.submit_btn);
        assertEquals("门店编号为空", toast());
        // With a real store code the nine-digit phone number is refused next, which shows the
        // store code is checked before the phone.
        type(now, R.id.code_et, "S003");
        click(now, R.id.submit_btn);
        assertEquals("手机号码错误", toast());
        // Asking for a code with the bad number leaves the label at its idle text, so no countdown
        // was started.
        click(now, R.id.time_tv);
        assertEquals("获取验证码", text(now.getWindow().getDecorView(), R.id.time_tv));
        type(now, R.id.phone_et, "13900000009");
        click(now, R.id.time_tv);
        // An eleven-digit number makes the server record a code; submitting the typed 000000
        // instead is refused in the screen's dialog.
        Flow.waitFor(() -> server.server().lastSmsCode("13900000009") != null);
        click(now, R.id.submit_btn);
        assertEquals("验证码错误", content(dialog(now, "NowLoginActivity")));

        // Password recovery opens from the same login screen; asking for a code for an
        // unregistered phone is refused by a server toast.
        click(login, R.id.back_password_tv);
        BackPasswordActivity back = Flow.next(login, BackPasswordActivity.class);
        type(back, R.id.phone_et, "13900000008");
        click(back, R.id.time_tv);
        Flow.waitFor(() -> "该手机号未注册".equals(toast()));
        type(back, R.id.phone_et, "13800000001");
        type(back, R.id.verification_code_et, "000000");
        type(back, R.id.password_new_et, "secret99");
        type(back, R.id.password_sure_et, "secret98");
        click(back, R.id.submit_btn);
        // The mismatched new passwords are caught after the click, before a server refusal
        // appears.
        assertEquals("两次输入的密码不一致", toast());
        type(back, R.id.password_sure_et, "secret99");
        click(back, R.id.submit_btn);
        // A wrong verification code is refused in a dialog with the same tag the register screen
        // uses; confirming it keeps the recovery screen open.
        Dialog refused = dialog(back, "NowLoginActivity");
        assertEquals("验证码错误", content(refused));
        sure(refused);
        assertFalse(back.isFinishing());
    }

    @Test
    public void changeAndResetRefusals() {
        // Seeds a logged-in session so MainActivity opens directly; meTab switches to the Me tab
        // and returns its view.
        server.login("10001", "abc12345");
        MainActivity main = Flow.start(MainActivity.class);
        click(meTab(main), R.id.change_password_ll);
        ChangePasswordActivity change = Flow.next(main, ChangePasswordActivity.class);
        type(change, R.id.old_password_et, "wrong123");
        type(change, R.id.new_password_et, "xyz67890");
        type(change, R.id.sure_new_password_et, "xyz67891");
        click(change, R.id.submit_btn);
        // The mismatch between new and confirmed passwords is refused first; only after they match
        // does the wrong old password come back from the server.
        assertEquals("新密码和确认新密码不一样", toast());
        type(change, R.id.sure_new_password_et, "xyz67890");
        click(change, R.id.submit_btn);
        Flow.waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());

        click(meTab(main), R.id.reset_password_ll);
        ResetPasswordActivity reset = Flow.next(main, ResetPasswordActivity.class);
        // The reset button is disabled until a staff number is typed; an unknown number gets a
        // server toast and the screen stays open.
        assertFalse(reset.findViewById(R.id.submit_btn).isEnabled());
        type(reset, R.id.et_user_no, "99999");
        click(reset, R.id.submit_btn);
        Flow.waitFor(() -> "工号不存在".equals(toast()));
        assertFalse(reset.isFinishing());
    }
}
