/*
 * These Robolectric tests log a user in through the server rule, launch the app's screens and
 * drive them with clicks, pull gestures and raw touch events. They then assert on shown text, view
 * visibility, started intents and dialogs. Most tests begin with start(), which returns a main
 * screen whose function grid has loaded. The helpers locate views by the text they show (texts,
 * find, row, tap) and read started intents; Robolectric's getNextStartedActivity removes each
 * intent it returns, so every read consumes one. api() reaches the app's Retrofit service directly
 * to set up or check state outside the UI.
 */
package com.dalvotix.android.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.company.basesdk.utils.ArmsUtils;
import com.dalvotix.android.R;
import com.dalvotix.android.account.AccountJobsTest;
import com.dalvotix.android.http.ApiService;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.FuncManageActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.activity.MsgListActivity;
import com.dalvotix.android.ui.activity.SearchStoreActivity;
import com.dalvotix.android.ui.activity.SwitchStoreActivity;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.android.ui.fragment.MeFragmentNew;
import com.dalvotix.android.ui.process_allot.ProcessAllotOrderActivity;
import com.dalvotix.android.ui.widget.SimpleOneWhiteBtDialog;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.dao.SpManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dalvotix.android.testutil.Flow.find;
import static com.dalvotix.android.testutil.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, figures, function grid and its management, messages, store switch and scan button from the
 * app's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own rule and
     * server session.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logging in must come before the launch so the screen's first requests carry the session. The
     * permission intent is read off the queue here so that the tests' later getNextStartedActivity
     * calls see what their own clicks started. Waiting until the grid shows "盘点" means the home
     * data has arrived.
     */
    private MainActivity start() {
        server.login("10001", "abc12345");
        MainActivity main = Flow.start(MainActivity.class);
        // the start-up permission request
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        Flow.waitFor(() -> texts(main.findViewById(R.id.rv_menu)).contains("盘点"));
        return main;
    }

    @Test
    public void mainScreenTabsAndBack() {
        MainActivity main = start();
        assertEquals("一号店", text(main, R.id.tv_top_title));
        // containsAll lets the request carry further permissions besides camera and phone state.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)));
        ViewGroup tabs = main.findViewById(R.id.tabs);
        tabs.getChildAt(2).performClick();
        // Runs pending main-looper work so the pager and fragment reflect the tab click before the
        // checks.
        Flow.idle();
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(2, pager.getCurrentItem());
        // FragmentPagerAdapter tags its fragments "android:switcher:<container id>:<position>", so
        // this finds the fragment at page 2.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":2") instanceof MeFragmentNew);
        assertEquals(View.GONE, main.findViewById(R.id.fl_top_bar).getVisibility());
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_top_bar).getVisibility());
        // Back on the main screen must not finish it at once.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void indicatorsAndPullToRefresh() {
        MainActivity main = start();
        Flow.waitFor(() -> "12580.5".equals(text(main, R.id.tv_value_sell)));
        assertEquals("2310.75", text(main, R.id.tv_value_people));
        assertEquals("356", text(main, R.id.tv_value_order));
        assertEquals("128", text(main, R.id.tv_value_movable));
        assertEquals("2", text(main, R.id.tv_unread));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_unread_msg).getVisibility());
        ((TextView) main.findViewById(R.id.tv_value_sell)).setText("--");
        // Because the sale figure was just overwritten with "--", the following wait can only pass
        // once the pull's refresh reloads the figures.
        Flow.pull(main.findViewById(R.id.refreshLayout), 300);
        Flow.waitFor(() -> "12580.5".equals(text(main, R.id.tv_value_sell)));
    }

    /** A login elsewhere replaces the session; the home's next request asks to log in again, confirming logs out. */
    @Test
    public void replacedSessionLeadsToLogin() throws Exception {
        MainActivity main = start();
        server.loginElsewhere("10001", "abc12345");
        // first asked while another screen is on top, which then closes: the next ask is on the main screen
        MsgListActivity other = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        Flow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SimpleOneWhiteBtDialog);
        // Cancelling rather than confirming keeps the user logged in, so a later request can raise
        // the question again.
        ShadowDialog.getLatestDialog().cancel();
        other.finish();
        Flow.pull(main.findViewById(R.id.refreshLayout), 300);
        // The cancelled dialog may still be the latest one, so isShowing is needed to tell the new
        // one apart.
        Flow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SimpleOneWhiteBtDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("已在其他终端登录，请确认！", text(ask.getWindow().getDecorView(), R.id.dialog_title));
        // The second dialog must belong to the main screen, not to the finished screen.
        assertSame(main, ask.getOwnerActivity());
        // The id "comfirm" is used as the layout spells it.
        ask.findViewById(R.id.comfirm).performClick();
        Flow.next(main, LoginActivityNew.class);
        assertFalse(UserHelper.isLogin(main));
    }

    @Test
    public void gridOpensFunctions() {
        MainActivity main = start();
        View grid = main.findViewById(R.id.rv_menu);
        assertEquals(Arrays.asList("门店运营", "盘点", "促销查询", "单据作业", "加工转码", "损溢单"), texts(grid));
        tap(grid, "加工转码");
        // A native function starts its own activity; the intent is consumed here, so webUrl below
        // reads the next one.
        assertEquals(ProcessAllotOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Web functions open WebActivity with this base plus a path, e.g. "inventory" or a hash
        // route such as "#/discount".
        String base = System.getProperty("app.server");
        tap(grid, "盘点");
        assertEquals(base + "inventory", webUrl(main));
        tap(grid, "促销查询");
        assertEquals(base + "#/discount", webUrl(main));
    }

    @Test
    public void realTimeSales() {
        MainActivity main = start();
        main.findViewById(R.id.rl_sell_data).performClick();
        assertEquals(System.getProperty("app.server") + "#/realTimeSale", webUrl(main));
    }

    @Test
    public void manageFunctions() {
        MainActivity main = start();
        main.findViewById(R.id.tv_more_func).performClick();
        FuncManageActivity manage = Flow.next(main, FuncManageActivity.class);
        View list = manage.findViewById(R.id.rv_func);
        assertEquals(Arrays.asList("门店运营", "盘点", "促销查询", "单据作业", "加工转码", "损溢单", "收货单"), texts(list));
        // Moving "盘点" one row down puts it after "促销查询" in the management list, and the home grid
        // follows that order.
        drag(find(list, "盘点"));
        List<String> home = texts(main.findViewById(R.id.rv_menu));
        // Only relative order is checked, so the test does not depend on where other items land.
        assertTrue(home.indexOf("促销查询") < home.indexOf("盘点"));
        row(find(list, "收货单")).findViewById(R.id.sc_select).performClick();
        // The wait allows for the home grid to update after the switch is turned on.
        Flow.waitFor(() -> texts(main.findViewById(R.id.rv_menu)).contains("收货单"));
        home = texts(main.findViewById(R.id.rv_menu));
        // Turning a function on must not undo the earlier reordering.
        assertTrue(home.indexOf("促销查询") < home.indexOf("盘点"));
        // Tapping a row in the management list opens the function from that screen, so the intent
        // is read from manage.
        tap(list, "收货单");
        assertEquals(System.getProperty("app.server") + "#/receipt", webUrl(manage));
        // a group whose functions are all switched off leaves the home grid
        row(find(list, "促销查询")).findViewById(R.id.sc_select).performClick();
        row(find(list, "盘点")).findViewById(R.id.sc_select).performClick();
        Flow.waitFor(() -> !texts(main.findViewById(R.id.rv_menu)).contains("门店运营"));
        // The remaining functions keep their order, with the newly enabled "收货单" at the end.
        assertEquals(Arrays.asList("单据作业", "加工转码", "损溢单", "收货单"), texts(main.findViewById(R.id.rv_menu)));
    }

    @Test
    public void messages() {
        MainActivity main = start();
        main.findViewById(R.id.rl_unread_msg).performClick();
        MsgListActivity msgs = Flow.next(main, MsgListActivity.class);
        // Waits for the message list to load before checking the empty view and tapping.
        Flow.waitFor(() -> texts(msgs.findViewById(R.id.rv_msg)).contains("盘点任务"));
        assertEquals(View.GONE, msgs.findViewById(R.id.ll_empty).getVisibility());
        tap(msgs.findViewById(R.id.rv_msg), "收货单待审核");
        // The message carries a relative path with a query as its "push_url" extra.
        assertEquals("/receipt?billId=SH0001", shadowOf(msgs).getNextStartedActivity().getStringExtra("push_url"));
    }

    @Test
    public void switchStore() {
        MainActivity main = start();
        main.findViewById(R.id.ll_title).performClick();
        SwitchStoreActivity sw = Flow.next(main, SwitchStoreActivity.class);
        assertTrue(texts(sw.findViewById(R.id.rv_record)).contains("S001-一号店"));
        ((TextView) sw.findViewById(R.id.et_content)).setText("二号");
        // Each poll advances the main-looper clock by 500 ms, so work that was posted with a delay
        // after typing gets to run before the list is checked.
        Flow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return texts(sw.findViewById(R.id.rv)).contains("示例二号店(解放路)");
        });
        tap(sw.findViewById(R.id.rv), "示例二号店(解放路)");
        Flow.waitFor(sw::isFinishing);
        assertEquals("二号店", text(main, R.id.tv_top_title));
        // After a switch, the stored "CposStatus" for the new store reads "CLOSE".
        assertEquals("CLOSE", SpManager.getInstance(main).getString("CposStatus"));
        // blockingFirst waits for the first response, confirming on the server side that the home
        // now belongs to S002.
        assertEquals("S002", api().getHomeInfo().blockingFirst().getData().shop.getShopId());
    }

    @Test
    public void searchStoreScreenWhenStarted() {
        server.login("10001", "abc12345");
        // This screen is built directly, without the main screen, after a plain login.
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class).setup().get();
        View list = search.findViewById(R.id.rv_store);
        Flow.waitFor(() -> texts(list).containsAll(Arrays.asList("S001-一号店", "S002-二号店")));
        ((TextView) search.findViewById(R.id.et_content)).setText("S00");
        // The prefix "S00" matches both stores, so the tap below still finds "S002-二号店".
        search.findViewById(R.id.tv_search).performClick();
        Flow.idle();
        tap(list, "S002-二号店");
        Flow.waitFor(search::isFinishing);
        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (-1).
        assertEquals(1, shadowOf(search).getResultCode());
        assertEquals("S002", api().getHomeInfo().blockingFirst().getData().shop.getShopId());
    }

    @Test
    public void scanButtonOpensScanner() {
        MainActivity main = start();
        // Granting the camera permission first lets the scanner start without any permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseScan(main);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(NewCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The default of 0 makes the check fail if the extra is missing; the app sends -1.
        assertEquals(-1, scan.getIntExtra(NewCaptureActivity.ARG_NUM, 0));
    }

    @Test
    public void cameraRefusedForGoodGoesToSettingsThenScans() {
        MainActivity main = start();
        chooseScan(main);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Robolectric does not answer permission requests itself, so a denial of every permission
        // asked is built to the same length and delivered with the same request code.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, denied);
        Flow.idle();
        // A denial starts nothing; it only shows a dialog that offers the settings screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好，去设置").performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted before the settings result comes back as cancelled, so the
        // scanner opening shows the app checks the permission again rather than the result code.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(NewCaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void posStatusNotOpenHidesSalesAndMessages() {
        server.login("10001", "abc12345");
        // The store is switched on the server before launch, so the main screen loads S002 from
        // the start.
        api().switchStore("S002").blockingFirst();
        MainActivity main = Flow.start(MainActivity.class);
        Flow.waitFor(() -> "CLOSE".equals(SpManager.getInstance(main).getString("CposStatus")));
        // All three views must be hidden while the POS status is not open.
        for (int id : new int[]{R.id.card_view, R.id.rl_unread_msg, R.id.more_rl}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        assertEquals("--", text(main, R.id.tv_value_sell));
    }

    @Test
    public void disabledFunctionsDoNothing() {
        MainActivity main = start();
        View grid = main.findViewById(R.id.rv_menu);
        // "收货单" is switched off by default, so the grid does not show it.
        assertFalse(texts(grid).contains("收货单"));
        tap(grid, "损溢单");
        // "损溢单" appears in the grid, but tapping it starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.tv_more_func).performClick();
        FuncManageActivity manage = Flow.next(main, FuncManageActivity.class);
        View row = row(find(manage.findViewById(R.id.rv_func), "损溢单"));
        // The row's switch is disabled, so this function cannot be turned on or off.
        assertFalse(row.findViewById(R.id.sc_select).isEnabled());
        row.performClick();
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void emptyMessageList() {
        // Account 10002 is logged in through the API and its password changed; only then can the
        // rule log in with the new password.
        api().login("10002", "<DEFAULT_PASSWORD>", "A", true, "test").blockingFirst();
        api().changePassword("new12345", "<DEFAULT_PASSWORD>").blockingFirst();
        server.login("10002", "new12345");
        MainActivity main = Flow.start(MainActivity.class);
        Flow.waitFor(() -> main.findViewById(R.id.rl_unread_msg).getVisibility() == View.VISIBLE);
        // With no unread messages, the entry stays visible but its count badge is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_unread).getVisibility());
        main.findViewById(R.id.rl_unread_msg).performClick();
        MsgListActivity msgs = Flow.next(main, MsgListActivity.class);
        Flow.waitFor(() -> msgs.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", text(msgs, R.id.tv_hint));
    }

    // ---- helpers

    private static ApiService api() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is taken from the app's own component, so its calls share the app's network
        // setup.
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(ApiService.class);
    }

    /**
     * The scan button opens a chooser dialog. Idling after each click lets the dialog appear
     * first, then lets the chosen option's work run.
     */
    private static void chooseScan(MainActivity main) {
        main.findViewById(R.id.btn_scan).performClick();
        Flow.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_search_goods).performClick();
        Flow.idle();
    }

    /**
     * Consumes the next started intent and checks that it targets WebActivity before returning its
     * "web_url" extra. If nothing was started, the intent is null and this throws.
     */
    private static String webUrl(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("web_url");
    }


    /** The texts shown under v, in layout order. */
    private static List<String> texts(View v) {
        // Walks the tree depth first and keeps only visible, non-empty TextViews. The visibility
        // of a ViewGroup itself is not checked, so a hidden group's children are still walked. For
        // a row holding a gone badge and a titled TextView, only the title is returned.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }


    /** The list row holding v. */
    private static View row(View v) {
        // v must sit inside a RecyclerView; a direct child of the list is returned as it is.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void tap(View list, String text) {
        // The click goes to the row, since the list rows rather than their text views handle taps;
        // idling lets the result appear.
        row(find(list, text)).performClick();
        Flow.idle();
    }

    private static void touch(View v, int action, float y) {
        // The event uses the same down and event time, is placed at v's horizontal middle, and is
        // returned to the pool after dispatch.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Long-presses the row holding v and drags it one row down. */
    private static void drag(View v) {
        View row = row(v);
        RecyclerView list = (RecyclerView) row.getParent();
        // getTop is relative to the list, so y is the row's centre in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, y);
        // Advancing one second passes the long-press timeout, so the list treats the touch as the
        // start of a drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Six moves end at 1.2 row heights below the start. For a row 100 high centred at 50, the
        // moves reach 70, 90 and so on to 170, past the next row's centre at 150.
        for (int i = 1; i <= 6; i++) {
            touch(list, MotionEvent.ACTION_MOVE, y + row.getHeight() * 1.2f * i / 6);
        }
        touch(list, MotionEvent.ACTION_UP, y + row.getHeight() * 1.2f);
        // Idling afterwards lets the drop and any settle animation finish before callers read the
        // lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
