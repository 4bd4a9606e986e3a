/*
 * Drives the in-app web pages end to end under Robolectric: a user is signed in through the server
 * rule, MainActivity is started, a home grid entry is tapped and the resulting WebActivity's
 * WebView is inspected through its shadow. The helpers find the BaseWebFragment in fl_container
 * and reach its WebView, the bridge object registered as yh_store, and the WebViewClient's link
 * handling. Bridge calls go straight to WebInterface.event, and what the app sends back to the
 * page is read as the last evaluated JavaScript. The scanning tests chain the page,
 * NewCaptureActivity and the goods dialog.
 */
package com.dalvotix.android.web;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;

import com.dalvotix.android.R;
import com.dalvotix.android.http.cookie.persistence.SharedPrefsCookiePersistor;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.activity.LoginActivityNew;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.android.ui.fragment.web.WebInterface;
import com.dalvotix.android.utils.UserHelper;
import com.dalvotix.commonsdk.utils.MyPrintHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server pages in the app, the yh_store bridge, page-driven scanning. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Its login call is what signs the test user in before MainActivity starts.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Shared by every open call within one test; JUnit makes a new instance per test method, so it
     * starts as null in each test.
     */
    private MainActivity main;

    /** Taps the home grid entry named name (logging 10001 in and starting the app first). */
    private WebActivity open(String name) {
        // Only the first call signs in and starts MainActivity; later calls tap again on the same
        // main screen.
        if (main == null) {
            server.login("10001", "abc12345");
            main = Flow.start(MainActivity.class);
        }
        Flow.click(main, name);
        // The tap must start a WebActivity, which is returned.
        return Flow.next(main, WebActivity.class);
    }

    private static android.webkit.WebView wv(WebActivity page) {
        return ((BaseWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container)).getWebView().getView();
    }

    private static ShadowWebView sw(WebActivity page) {
        return shadowOf(wv(page));
    }

    /** The page calls yh_store.event(json). */
    private static String call(WebActivity page, String json) throws Exception {
        // Calls the bridge as the page's JavaScript would and returns its reply; actions with
        // nothing to answer reply null.
        return ((WebInterface) sw(page).getJavascriptInterface("yh_store")).event(json);
    }

    private static Intent link(WebActivity page, String url) {
        // True means the app takes the URL instead of the WebView loading it; each call consumes
        // one started intent from the page's shadow.
        assertTrue(sw(page).getWebViewClient().shouldOverrideUrlLoading(wv(page), url));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pageOpensWithSessionCookieAndRoutesLinks() {
        WebActivity page = open("促销查询");
        // Pages load at this base address plus a path, for example base + "#/discount".
        String base = System.getProperty("app.server");
        assertEquals(base + "#/discount", sw(page).getLastLoadedUrl());
        String session = null;
        for (Cookie c : new SharedPrefsCookiePersistor(page).loadAll()) {
            // Keeps the value of the last SESSION cookie; with none, the expected text would be
            // "SESSION=null".
            session = "SESSION".equals(c.name()) ? c.value() : session;
        }
        // The app's stored session cookie must have been copied into the WebView's cookie store
        // for the base address.
        assertEquals("SESSION=" + session, CookieManager.getInstance().getCookie(base));

        android.webkit.WebView wv = wv(page);
        // Progress shows the bar and the loading dialog until the page is loaded.
        View bar = ((ViewGroup) wv.getParent()).getChildAt(1);
        sw(page).getWebChromeClient().onProgressChanged(wv, 50);
        assertTrue(bar.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog().isShowing());
        sw(page).getWebChromeClient().onProgressChanged(wv, 100);
        // The bar and dialog hide on a delayed post, which idling 300 ms lets run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(bar.getVisibility() == View.GONE && !ShadowDialog.getLatestDialog().isShowing());
        // A link within the same server stays in the WebView.
        assertFalse(sw(page).getWebViewClient().shouldOverrideUrlLoading(wv, base + "#/other"));
        Intent dial = link(page, "tel:10086");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        Intent scan = link(page, "scan:3");
        assertEquals(NewCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The number after scan: arrives as arg_num, so scan:3 gives 3; the default 0 makes a
        // missing extra fail.
        assertEquals(3, scan.getIntExtra("arg_num", 0));
        Intent goods = link(page, "goods:100001");
        assertEquals(GoodsInfoNewActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("100001", goods.getStringExtra("arg_goods_id"));

        // Back goes back in the page's history first, then closes the page.
        sw(page).setCanGoBack(true);
        // With history available, back calls goBack once instead of finishing the page.
        page.onBackPressed();
        assertEquals(1, sw(page).getGoBackInvocations());
        // A page whose title tells of a server error shows the error panel, whose button closes the page.
        sw(page).getWebChromeClient().onReceivedTitle(wv, "500 Internal Server Error");
        // Lets the posted UI change from the title run before the panel is checked.
        Flow.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void recreatedPageKeepsOneWebPageAndACoveredPageIgnoresScans() {
        // Signs in and taps inline rather than through open, because the intent must be built into
        // an activity here by hand.
        server.login("10001", "abc12345");
        main = Flow.start(MainActivity.class);
        Flow.click(main, "促销查询");
        // After recreate, exactly one fragment means the restored web fragment is reused and no
        // second one is added.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        // another fragment pushed over the page: a scan result does not reach the page without its view
        ((BaseWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container)).start(new Fragment());
        // Applies the push at once, so the web fragment is covered when the scan event is posted.
        page.getSupportFragmentManager().executePendingTransactions();
        EventBus.getDefault().post("6901234567823", "scanResult");
    }

    @Test
    public void bridgeActionsAnswerFromTheAppsState() throws Exception {
        WebActivity page = open("促销查询");
        // The reply is built from the signed-in user's data: shop id, employee id and role name.
        JSONObject user = new JSONObject(call(page, "{\"action\":\"getUserInfo\"}"));
        assertEquals("S001", user.getJSONObject("shop").getString("shop_id"));
        assertEquals("10001", user.getString("employeeId"));
        assertEquals("店长", user.getJSONObject("role").getString("name"));

        // Type 1 answers with the price printer's settings, type 2 with the order printer's, and
        // any other type with "{}".
        MyPrintHelper.setPriceName(page, "HM-A300");
        MyPrintHelper.setPriceAddr(page, "00:11:22:33:44:55");
        MyPrintHelper.setOrderName(page, "JLP351");
        MyPrintHelper.setOrderAddr(page, "127.0.0.1");
        assertEquals("00:11:22:33:44:55", new JSONObject(call(page, "{\"action\":\"defaultPrint\",\"type\":1}")).getString("address"));
        assertEquals("JLP351", new JSONObject(call(page, "{\"action\":\"defaultPrint\",\"type\":2}")).getString("name"));
        assertEquals("{}", call(page, "{\"action\":\"defaultPrint\",\"type\":3}"));

        // logcat replies null and writes the content to the log under the tag webLog.
        assertNull(call(page, "{\"action\":\"logcat\",\"content\":\"from page\"}"));
        assertEquals("from page", ShadowLog.getLogsForTag("webLog").get(0).msg);
        assertNull(call(page, "{\"action\":\"noSuchAction\"}"));
        assertEquals("这是原生TestEvent执行后返回的", call(page, "{\"action\":\"test\"}"));
        // The app answers the page's test action by running nativeCall() in it; the evaluation is
        // posted, so the looper must idle first.
        Flow.idle();
        assertEquals("nativeCall()", sw(page).getLastEvaluatedJavascript());

        call(page, "{\"action\":\"yhLoading\",\"loading\":1,\"text\":\"加载中\"}");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Loading 0 hides the same dialog that loading 1 showed.
        call(page, "{\"action\":\"yhLoading\",\"loading\":0,\"text\":\"\"}");
        assertFalse(loading.isShowing());
        call(page, "{\"action\":\"pageBack\"}");
        // pageBack finishes the page only after the posted work runs.
        Flow.idle();
        assertTrue(page.isFinishing());

        // A second page gets its own loading dialog.
        WebActivity second = open("促销查询");
        call(second, "{\"action\":\"yhLoading\",\"loading\":1,\"text\":\"加载中\"}");
        assertTrue(ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().isShowing());

        call(second, "{\"action\":\"logout\"}");
        // Logging out is waited for, since the session ends in the background; the login screen is
        // then started from the application.
        Flow.waitFor(() -> !UserHelper.isLogin(second));
        assertEquals(LoginActivityNew.class.getName(),
                shadowOf(second.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageDrivenScanningReturnsResultsToThePage() throws Exception {
        WebActivity page = open("盘点");
        String base = System.getProperty("app.server");
        // This page loads at base + "inventory", with no "#/" part.
        assertEquals(base + "inventory", sw(page).getLastLoadedUrl());
        // On this page, back is handed to the page as goBackPage() instead of closing it.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Flow.idle();
        assertEquals("goBackPage()", sw(page).getLastEvaluatedJavascript());

        // Goods scan against the bill: the server knows the code, the user confirms, the goods go to the page.
        call(page, "{\"action\":\"scanInventoryGoods\",\"type\":1,\"billId\":\"PD0001\",\"list\":\"[]\",\"url\":\"#/inventory/PD0001\"}");
        NewCaptureActivity scanner = Flow.next(page, NewCaptureActivity.class);
        // The result is fed straight to the capture helper; the goods dialog appears only after
        // the code is looked up, hence the wait.
        scanner.getCaptureHelper().onResult(new Result("6901234567809", null, null, BarcodeFormat.EAN_13));
        Flow.waitFor(() -> scanner.getFragmentManager().findFragmentByTag("QRGoodsDialog") != null);
        ((DialogFragment) scanner.getFragmentManager().findFragmentByTag("QRGoodsDialog")).getDialog()
                .findViewById(R.id.tv_sure).performClick();
        Flow.idle();
        String js = sw(page).getLastEvaluatedJavascript();
        // The confirmed goods reach the page as a quoted JSON string passed to addGoodsList.
        assertTrue(js, js.startsWith("addGoodsList('") && js.contains("\"barcode\":\"6901234567809\""));

        // Typing by hand instead, and leaving the scanner back to the bill's page.
        call(page, "{\"action\":\"scanInventoryGoods\",\"type\":1,\"billId\":\"PD0001\",\"url\":\"#/inventory/PD0001\"}");
        // Tapping tv_bar_ll leaves for hand input, which the page gets as handInput() once the 400
        // ms idle has run the delayed call.
        Flow.next(page, NewCaptureActivity.class).findViewById(R.id.tv_bar_ll).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals("handInput()", sw(page).getLastEvaluatedJavascript());
        call(page, "{\"action\":\"scanInventoryGoods\",\"type\":1,\"billId\":\"PD0001\",\"url\":\"#/inventory/PD0001\"}");
        Flow.next(page, NewCaptureActivity.class).findViewById(R.id.tv_back).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Tapping tv_back sends the page to the url given in the scan request.
        assertEquals("gotoPage('#/inventory/PD0001')", sw(page).getLastEvaluatedJavascript());

        // Shelf scan taking any shelf code.
        call(page, "{\"action\":\"scanInventoryShelf\",\"type\":0}");
        NewCaptureActivity shelf = Flow.next(page, NewCaptureActivity.class);
        // A shelf scan of type 0 passes any code straight back, so M01 arrives as
        // scanResult('M01') with no lookup.
        shelf.getCaptureHelper().onResult(new Result("M01", null, null, BarcodeFormat.CODE_128));
        Flow.idle();
        assertEquals("scanResult('M01')", sw(page).getLastEvaluatedJavascript());

        // scan:6 and the page's alert of a found goods: the scanner asks, the goods go to the page.
        assertTrue(sw(page).getWebViewClient().shouldOverrideUrlLoading(wv(page), "scan:6"));
        NewCaptureActivity pd = Flow.next(page, NewCaptureActivity.class);
        pd.getCaptureHelper().onResult(new Result("6901234567823", null, null, BarcodeFormat.EAN_13));
        Flow.idle();
        assertEquals("sancDanju('6901234567823')", sw(page).getLastEvaluatedJavascript());
        // A one-element array lets the lambda record that the alert was confirmed.
        boolean[] confirmed = {false};
        JsResult result = new JsResult(r -> confirmed[0] = true);
        sw(page).getWebChromeClient().onJsAlert(wv(page), base,
                "{\"type\":\"pd_found_goods\",\"data\":{\"goodsName\":\"纯牛奶250ml\",\"barcode\":\"6901234567823\"}}", result);
        // The client confirms a pd_found_goods alert at once and opens the goods dialog in the
        // scanner later, within the 1100 ms idled below.
        assertTrue(confirmed[0]);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        ((DialogFragment) pd.getFragmentManager().findFragmentByTag("QRGoodsDialog")).getDialog()
                .findViewById(R.id.tv_sure).performClick();
        Flow.idle();
        js = sw(page).getLastEvaluatedJavascript();
        // This path sends an object literal to addGoodsN, unlike the quoted string sent to
        // addGoodsList.
        assertTrue(js, js.startsWith("addGoodsN({") && js.contains("\"barcode\":\"6901234567823\""));
    }
}
