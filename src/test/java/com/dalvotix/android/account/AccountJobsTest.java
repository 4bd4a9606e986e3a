/*
 * Runs the account flows end to end under Robolectric. Each test starts a screen through Flow,
 * types and clicks as a user would, and checks both the UI and the stored state: UserHelper
 * preferences, StoreDao rows, cookies and the push alias. It also checks what the server then
 * accepts. The static helpers here are shared with AccountErrorsTest. Every click idles the main
 * looper and network replies are awaited with Flow.waitFor, so the checks run only after a screen
 * has reacted.
 */
package com.dalvotix.android.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvotix.android.R;
import com.dalvotix.android.dao.StoreDao;
import com.dalvotix.android.dao.bean.StoreBean;
import com.dalvotix.android.http.cookie.PersistentCookieJar;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.AboutActivity;
import com.dalvotix.android.ui.activity.BackPasswordActivity;
import com.dalvotix.android.ui.activity.ChangePasswordActivity;
import com.dalvotix.android.ui.activity.LoadActivity;
import com.dalvotix.android.ui.activity.LoginActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.activity.NowLoginActivity;
import com.dalvotix.android.ui.activity.ResetPasswordActivity;
import com.dalvotix.android.ui.activity.SetPasswordActivity;
import com.dalvotix.android.ui.activity.TestActivity;
import com.dalvotix.android.ui.activity.UserInfoActivity;
import com.dalvotix.android.ui.fragment.MeFragment;
import com.dalvotix.android.ui.fragment.MeFragmentNew;
import com.dalvotix.android.utils.UserHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.zip.ZipFile;

import okhttp3.HttpUrl;

import static com.dalvotix.android.testutil.Flow.dialog;
import static com.dalvotix.android.testutil.Flow.text;
import static com.dalvotix.android.testutil.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering, password recovery, change and reset, the Me tab, logging out, the update and the download page,
 * each driven from the app's start as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Provides the server for each test; login seeds a session, loginElsewhere returns the
     * server's raw reply, and server() exposes its port and sent SMS codes.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Setting the text on the EditText fires its text watchers as typing would, which is how the
     * screens' button enable states get updated.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Resolves views through the window's decor view, the same root used for dialogs, so one
     * lookup serves both.
     */
    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void click(View root, int id) {
        // Flow.idle right after the click lets queued main-thread work run before the caller
        // asserts.
        root.findViewById(id).performClick();
        Flow.idle();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Waits until the activity starts another screen (without taking it). */
    static void waitStarted(Activity a) {
        // Peeking leaves the intent queued, so a later Flow.next or getNextStartedActivity can
        // still take it.
        Flow.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Before
    public void allowPermissions() {
        allowAll();
    }

    /** The user allowed the permissions the app asks for at start. */
    static void allowAll() {
        // Granted on the shadow application, so the app's runtime permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Returns the same activity so calls can chain into a dialog lookup or into loggedIn.
     */
    static LoginActivityNew submit(LoginActivityNew login, String user, String password) {
        type(login, R.id.phone_tv, user);
        type(login, R.id.password_et, password);
        click(login, R.id.submit_btn);
        return login;
    }

    /**
     * A successful login finishes the login screen; waiting for that first means the MainActivity
     * start is already queued when Flow.next takes it.
     */
    static MainActivity loggedIn(LoginActivityNew login) {
        Flow.waitFor(login::isFinishing);
        return Flow.next(login, MainActivity.class);
    }

    /** Picks the Me tab of the main screen and answers its view. */
    static View meTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2).performClick();
        // Idles so the tab's fragment transaction has run before the fragments are searched.
        Flow.idle();
        // Looks for the attached MeFragmentNew and answers its view; if none is attached the test
        // fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragmentNew) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Seeds the session through the server rule before starting, so MainActivity opens without
     * passing the login screen.
     */
    MainActivity startLoggedIn() {
        server.login("10001", "abc12345");
        return Flow.start(MainActivity.class);
    }

    @Test
    public void logIn() {
        // The push alias is not the user number before login and equals it afterwards, so the
        // login itself sets it.
        assertNotEquals("10001", PushManager.getInstance().getAlias());
        MainActivity main = loggedIn(submit(Flow.start(LoginActivityNew.class), "10001", "abc12345"));
        // The user id and the shop id and name come from the login reply and are kept in
        // UserHelper's preferences.
        assertEquals("1001", UserHelper.getUserId(main));
        assertEquals("S001", UserHelper.getUserSp(main).getString(UserHelper.SHOP_ID));
        assertEquals("一号店", UserHelper.getUserSp(main).getString(UserHelper.SHOP_NAME));
        assertEquals("10001", PushManager.getInstance().getAlias());
    }

    @Test
    public void forcedLogin() throws Exception {
        // Seeds a session held elsewhere; confirming the continue-login question logs in anyway.
        server.loginElsewhere("10001", "abc12345");
        LoginActivityNew login = submit(Flow.start(LoginActivityNew.class), "10001", "abc12345");
        Dialog ask = dialog(login, "LoginAlertDialog");
        assertEquals("该账号已在其他终端登录，是否继续登录？", text(ask.getWindow().getDecorView(), R.id.tv_content));
        click(ask.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals("1001", UserHelper.getUserId(loggedIn(login)));
    }

    @Test
    public void tooSimpleAndFirstPassword() {
        // A six-digit password gets the too-simple dialog, and confirming it leads to the recovery
        // screen.
        LoginActivityNew login = submit(Flow.start(LoginActivityNew.class), "10003", "123456");
        Dialog tooSimple = dialog(login, "LoginAlertDialog");
        click(tooSimple.getWindow().getDecorView(), R.id.tv_sure);
        Flow.next(login, BackPasswordActivity.class);

        // The first-login account must set a new password; the app then returns to
        // LoginActivityNew, where the new password logs in as user 1002.
        login = submit(Flow.start(LoginActivityNew.class), "10002", "<DEFAULT_PASSWORD>");
        waitStarted(login);
        SetPasswordActivity set = Flow.next(login, SetPasswordActivity.class);
        type(set, R.id.new_password_et, "newpass1");
        type(set, R.id.sure_password_et, "newpass1");
        click(set, R.id.submit_btn);
        waitStarted(set);
        assertEquals("1002", UserHelper.getUserId(loggedIn(submit(Flow.next(set, LoginActivityNew.class), "10002", "newpass1"))));
    }

    @Test
    public void register() {
        LoginActivityNew login = Flow.start(LoginActivityNew.class);
        click(login, R.id.create_tv);
        NowLoginActivity now = Flow.next(login, NowLoginActivity.class);
        type(now, R.id.code_et, "S003");
        type(now, R.id.phone_et, "13900000009");
        click(now, R.id.time_tv);
        // Asking for a code starts the countdown label at 60.
        assertEquals("60", text(now.getWindow().getDecorView(), R.id.time_tv));
        Flow.waitFor(() -> server.server().lastSmsCode("13900000009") != null);
        // the countdown runs on Rx's periodic scheduling, whose delays grow against the paused clock
        shadowOf(now.getMainLooper()).idleFor(Duration.ofHours(1));
        // Once the looper has run on, the label is back to its request text.
        assertEquals("获取验证码", text(now.getWindow().getDecorView(), R.id.time_tv));
        // Uses the code the server recorded for this phone, so the submit is accepted.
        type(now, R.id.verification_code_et, server.server().lastSmsCode("13900000009"));
        click(now, R.id.submit_btn);
        waitStarted(now);
        SetPasswordActivity set = Flow.next(now, SetPasswordActivity.class);
        type(set, R.id.new_password_et, "newpass1");
        type(set, R.id.sure_password_et, "newpass1");
        click(set, R.id.submit_btn);
        waitStarted(set);
        MainActivity main = loggedIn(submit(Flow.next(set, LoginActivityNew.class), "13900000009", "newpass1"));
        // The new account belongs to the store code entered at registration.
        assertEquals("S003", UserHelper.getUserSp(main).getString(UserHelper.SHOP_ID));
    }

    @Test
    public void recoverPassword() throws Exception {
        LoginActivityNew login = Flow.start(LoginActivityNew.class);
        click(login, R.id.back_password_tv);
        BackPasswordActivity back = Flow.next(login, BackPasswordActivity.class);
        type(back, R.id.phone_et, "13800000001");
        click(back, R.id.time_tv);
        Flow.waitFor(() -> server.server().lastSmsCode("13800000001") != null);
        type(back, R.id.verification_code_et, server.server().lastSmsCode("13800000001"));
        type(back, R.id.password_new_et, "secret99");
        type(back, R.id.password_sure_et, "secret99");
        click(back, R.id.submit_btn);
        // The success dialog reuses the tag the register screen's dialogs use; confirming it
        // finishes the recovery screen.
        Dialog done = dialog(back, "NowLoginActivity");
        assertEquals("密码找回成功", text(done.getWindow().getDecorView(), R.id.tv_content));
        click(done.getWindow().getDecorView(), R.id.tv_sure);
        assertTrue(back.isFinishing());
        // loginElsewhere returns the server's reply body; SUCCESS there proves the new password
        // was stored on the server.
        assertTrue(server.loginElsewhere("10001", "secret99").contains("SUCCESS"));
    }

    @Test
    public void changePassword() throws Exception {
        MainActivity main = startLoggedIn();
        click(meTab(main), R.id.change_password_ll);
        ChangePasswordActivity change = Flow.next(main, ChangePasswordActivity.class);
        type(change, R.id.old_password_et, "abc12345");
        type(change, R.id.new_password_et, "xyz67890");
        type(change, R.id.sure_new_password_et, "xyz67890");
        click(change, R.id.submit_btn);
        // The screen finishes before the success toast is read.
        Flow.waitFor(change::isFinishing);
        assertEquals("修改密码成功", toast());
        assertTrue(server.loginElsewhere("10001", "xyz67890").contains("SUCCESS"));
    }

    @Test
    public void resetPassword() throws Exception {
        MainActivity main = startLoggedIn();
        click(meTab(main), R.id.reset_password_ll);
        ResetPasswordActivity reset = Flow.next(main, ResetPasswordActivity.class);
        type(reset, R.id.et_user_no, "10003");
        click(reset, R.id.submit_btn);
        Flow.waitFor(reset::isFinishing);
        assertEquals("重置员工密码成功", toast());
        // Reset puts 10003 back on the initial password, which the server reports as an inactive
        // account, the state the first-password flow handles.
        assertTrue(server.loginElsewhere("10003", "<DEFAULT_PASSWORD>").contains("ACCOUNT_UN_ACTIVE"));
    }

    @Test
    public void meTabShowsProfile() {
        MainActivity main = startLoggedIn();
        View me = meTab(main);
        // The profile fields come from the logged-in user's data.
        assertEquals("营运部", text(me, R.id.acc_name_tv));
        assertEquals("10001", text(me, R.id.code_tv));
        assertEquals("张三", text(me, R.id.name_tv));
        assertEquals("13800000001", text(me, R.id.phone_tv));
        assertEquals("1.0.0", text(me, R.id.android_verson_tv));
        // An update offer appears at start; the dialog is recorded so the wait after clicking the
        // version row can only end on a newer dialog.
        Flow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        click(me, R.id.version_cl);
        Flow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != atStart);
    }

    @Test
    public void logOut() throws Exception {
        MainActivity main = loggedIn(submit(Flow.start(LoginActivityNew.class), "10001", "abc12345"));
        // Inserts a store row after login so that logout's clearing of the store table can be
        // seen.
        new StoreDao().insertData(new StoreBean("S002", "二号店", "示例二号店(解放路)"));
        // The session cookie is captured before logout, to prove afterwards that the server also
        // dropped that session.
        HttpUrl base = HttpUrl.parse("http://127.0.0.1:" + server.server().port() + "/");
        String cookie = PersistentCookieJar.getInstance().loadForRequest(base).get(0).toString();
        click(meTab(main), R.id.out_tv);
        waitStarted(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
        // Logout starts the login screen with FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen stays
        // below it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Idling again must not queue a second start.
        Flow.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(UserHelper.isLogin(main));
        // Logout empties the job number, the store table, the cookie jar and the push alias.
        assertEquals("", UserHelper.getJobNo(main));
        assertTrue(new StoreDao().queryAll().isEmpty());
        assertTrue(PersistentCookieJar.getInstance().loadForRequest(base).isEmpty());
        assertNull(PushManager.getInstance().getAlias());
        // Replays only the cookie's name=value, the part before the first semicolon, against a
        // server endpoint; the server answers INVALID_SESSION.
        java.net.URLConnection old = new URL(base + "i/business/sys/index").openConnection();
        old.setRequestProperty("Cookie", cookie.split(";")[0]);
        // A Scanner with the \A delimiter reads the whole stream as one token.
        assertTrue(new Scanner(old.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("INVALID_SESSION"));
    }

    @Test
    public void updateAtStartAndInstall() throws Exception {
        LoginActivityNew login = Flow.start(LoginActivityNew.class);
        // The login screen offers the update on its own; the title names the offered version.
        Flow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.1.0版本？", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Accepting it leads to a view intent with the APK MIME type; the file its data names is
        // opened as a zip to confirm it holds assets/version.txt.
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
            assertNotNull(apk.getEntry("assets/version.txt"));
        }
    }

    @Test
    public void downloadPage() throws Exception {
        MainActivity main = startLoggedIn();
        click(meTab(main), R.id.load_cl);
        LoadActivity load = Flow.next(main, LoadActivity.class);
        // The page shows the running version with a leading v.
        assertEquals("v1.0.0", text(load.getWindow().getDecorView(), R.id.version_code));
        ImageView code = load.findViewById(R.id.code_iv);
        Flow.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // getPixels copies the image as ARGB ints row by row; RGBLuminanceSource, HybridBinarizer
        // and QRCodeReader decode what the code holds, the same address the copy button puts on
        // the clipboard.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("https://download.example/download.html", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        click(load, R.id.copy_tv);
        ClipboardManager clip = (ClipboardManager) load.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://download.example/download.html", clip.getText().toString());
        assertEquals("复制成功", toast());
        // The back icon finishes the page.
        click(load, R.id.back_iv);
        assertTrue(load.isFinishing());
    }

    @Test
    public void screensNothingOpens() {
        // Screens built directly with Robolectric.buildActivity; the older login screen logs in
        // and opens MainActivity.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.et_mobile, "10001");
        type(old, R.id.et_password, "abc12345");
        click(old, R.id.btn_login);
        Flow.waitFor(old::isFinishing);
        Flow.next(old, MainActivity.class);

        // UserInfoActivity reads the user just stored; its exit button asks in a
        // LogoutAlertDialog, and confirming logs out and starts LoginActivityNew.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("张三", text(info.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("一号店", text(info.getWindow().getDecorView(), R.id.tv_store));
        click(info, R.id.btn_exit);
        Dialog sure = dialog(info, "LogoutAlertDialog");
        assertEquals("确定退出登录？", text(sure.getWindow().getDecorView(), R.id.tv_content));
        click(sure.getWindow().getDecorView(), R.id.tv_sure);
        waitStarted(info);
        Flow.next(info, LoginActivityNew.class);
        assertFalse(UserHelper.isLogin(info));
        click(info, R.id.iv_back);
        assertTrue(info.isFinishing());

        // The about screen shows the running version and closes on back.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_version).contains("1.0.0"));
        click(about, R.id.iv_back);
        assertTrue(about.isFinishing());

        // MeFragment is hosted in TestActivity after a seeded login; its rows start
        // UserInfoActivity and AboutActivity.
        server.login("10001", "abc12345");
        AppCompatActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the assertions
        // that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        assertEquals("张三", text(host.getWindow().getDecorView(), R.id.tv_user_name));
        click(host, R.id.rl_user_info);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(host, R.id.tv_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
