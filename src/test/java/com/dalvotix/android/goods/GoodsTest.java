/*
 * Exercises goods lookup and scanning as a logged-in user. It covers the scanner paths from the
 * main screen, keyword and barcode search with debounced input, the detail, stock and in/out
 * pages, and the inventory web page's scan requests. Scans skip the camera by handing a Result
 * straight to the capture helper. Page requests are made through the page's JavaScript interface,
 * URL overriding and JS alerts, and replies to the page are read as the last evaluated JavaScript.
 * Looper time is advanced by hand wherever the app debounces or delays.
 */
package com.dalvotix.android.goods;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.GoodsInfoNewActivity;
import com.dalvotix.android.ui.activity.GoodsSearchActivity;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.activity.QRCodeActivity;
import com.dalvotix.android.ui.activity.goodsdetails.NewSanJiMingXiActivity;
import com.dalvotix.android.ui.activity.goodsdetails.ReposityDetailsActivity;
import com.dalvotix.android.ui.activity.goodsdetails.SanJiMingXiActivity;
import com.dalvotix.android.ui.activity.web.WebActivity;
import com.dalvotix.android.ui.fragment.web.BaseWebFragment;
import com.dalvotix.android.ui.fragment.web.WebInterface;
import com.dalvotix.android.ui.process_allot.ProcessAllotEditActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotOrderActivity;
import com.dalvotix.commonsdk.utils.widget.adapter.CommonRecyclerAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

import static com.dalvotix.android.testutil.Flow.dialog;
import static com.dalvotix.android.testutil.Flow.find;
import static com.dalvotix.android.testutil.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods look-up and scanning, from the app's start as a logged-in user against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Barcodes the server knows: a single item used for the detail page, its case (the second row
     * of a keyword search), and one found by scanning from search.
     */
    private static final String MILK = "6901234567823", MILK_BOX = "6901234567830", GRAPES_BOX = "6901234567816";

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Seeds the session and grants only the camera, then starts MainActivity.
     */
    private MainActivity main() {
        server.login("10001", "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Flow.start(MainActivity.class);
    }

    /** The scanner for goods detail: the main screen's scan button, then the dialog's goods entry. */
    private static NewCaptureActivity scanner(MainActivity main) {
        // The goods scanner opens through the scan button and then the goods entry of the
        // ScanDialog.
        main.findViewById(R.id.btn_scan).performClick();
        Flow.idle();
        dialog(main, "ScanDialog").findViewById(R.id.tv_search_goods).performClick();
        Flow.idle();
        return Flow.next(main, NewCaptureActivity.class);
    }

    /** The inventory page's web view, opened from the home function 盘点. */
    private WebView inventoryPage() {
        MainActivity main = main();
        Flow.click(main, "盘点");
        WebActivity web = Flow.next(main, WebActivity.class);
        // The WebActivity's first fragment is the BaseWebFragment, whose web view wrapper holds
        // the page.
        return ((BaseWebFragment) web.getSupportFragmentManager().getFragments().get(0)).getWebView().getView();
    }

    /** The page calls yh_store.event(json), which opens the scanner. */
    private static NewCaptureActivity pageScan(WebView page, String json) throws Exception {
        ((WebInterface) shadowOf(page).getJavascriptInterface("yh_store")).event(json);
        // The page's context is the WebActivity, which starts the scanner.
        return Flow.next((Activity) page.getContext(), NewCaptureActivity.class);
    }

    /** The camera's decoder hands a code to the scanner. */
    private static void decode(NewCaptureActivity scanner, String code) {
        // Hands the code straight to the capture helper as a CODE_128 result; idling lets the
        // scanner's handling and any dialog run.
        scanner.getCaptureHelper().onResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        Flow.idle();
    }

    private static void sure(Activity a, String tag) {
        dialog(a, tag).findViewById(R.id.tv_sure).performClick();
        Flow.idle();
    }

    /**
     * Null until some JavaScript has been sent to the page.
     */
    private static String lastJs(WebView page) {
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** Runs the main looper on (debounce and delayed updates). */
    private static void later() {
        // Advances the main looper by one second each call.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Exact 1080x1920 measure specs plus layout make the list create its child rows, so getChildAt
     * returns them.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Types into the search box and waits for the debounced search to show {@code rows} rows. */
    private static RecyclerView search(GoodsSearchActivity search, String keyword, int rows) {
        ((EditText) search.findViewById(R.id.et_content)).setText(keyword);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        // Each poll advances the clock a second so the debounced search can fire, until the row
        // count matches; zero rows is a valid target.
        Flow.waitFor(() -> {
            later();
            return rv.getAdapter().getItemCount() == rows;
        });
        layout(rv);
        return rv;
    }

    /**
     * The scan-to-detail path shared by several tests; it returns once the detail has loaded the
     * item's name.
     */
    private GoodsInfoNewActivity detail() {
        NewCaptureActivity scanner = scanner(main());
        decode(scanner, MILK);
        GoodsInfoNewActivity info = Flow.next(scanner, GoodsInfoNewActivity.class);
        Flow.waitFor(() -> "纯牛奶250ml".equals(text(info, R.id.tv_shop_name)));
        return info;
    }

    @Test
    public void searchByKeywordOpensDetail() {
        NewCaptureActivity scanner = scanner(main());
        scanner.findViewById(R.id.tv_bar_ll).performClick();
        GoodsSearchActivity search = Flow.next(scanner, GoodsSearchActivity.class);
        // The keyword finds two rows; the second is the case, with its own code, barcode and
        // supplier.
        View row = search(search, "纯牛奶", 2).getChildAt(1);
        assertEquals("100004", text(row, R.id.code_tv));
        assertEquals(MILK_BOX, text(row, R.id.bar_code_tv));
        assertEquals("供应商：乳业公司", text(row, R.id.supplier_tv));
        row.performClick();
        GoodsInfoNewActivity info = Flow.next(search, GoodsInfoNewActivity.class);
        Flow.waitFor(() -> "纯牛奶250ml*12箱".equals(text(info, R.id.tv_shop_name)));
    }

    /** A store-made goods: its default supplier is not listed first; its shop record has no status codes and its image no extension. */
    @Test
    public void searchShowsDefaultSupplierAndDetailWithoutCodes() throws Exception {
        NewCaptureActivity scanner = scanner(main());
        scanner.findViewById(R.id.tv_bar_ll).performClick();
        GoodsSearchActivity search = Flow.next(scanner, GoodsSearchActivity.class);
        RecyclerView rv = search(search, "鲜切葡萄", 1);
        assertEquals("供应商：鲜果供应商", text(rv.getChildAt(0), R.id.supplier_tv));
        // a found goods can be passed on whole, e.g. as an intent extra
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(((CommonRecyclerAdapter<?>) rv.getAdapter()).getData().get(0));
        rv.getChildAt(0).performClick();
        GoodsInfoNewActivity info = Flow.next(search, GoodsInfoNewActivity.class);
        // Waits for the return rule to load; the three fields without status codes show an
        // asterisk.
        Flow.waitFor(() -> "不可退".equals(text(info, R.id.tv_v_thbs)));
        for (int id : new int[]{R.id.tv_spzt, R.id.tv_jyfs, R.id.tv_v_wlms}) {
            assertEquals("*", text(info, id));
        }
        assertEquals("¥9.9", text(info, R.id.tv_jinjia));
        assertEquals("100006", text(info, R.id.tv_v_plu));
    }

    @Test
    public void scanShowsGoodsDetail() {
        GoodsInfoNewActivity info = detail();
        // The detail's prices, case name, supplier, total stock and PLU for the scanned item.
        assertEquals(MILK, text(info, R.id.tv2));
        assertEquals("瓶 / 250ml", text(info, R.id.tv_v_spe_unit));
        assertEquals("¥2.9", text(info, R.id.tv_v_sj));
        assertEquals("¥2.1", text(info, R.id.tv_jinjia));
        assertEquals("2.90", text(info, R.id.tv_v_cxsj));
        assertEquals("纯牛奶250ml*12箱", text(info, R.id.tv_v_mpmc));
        assertEquals("乳业公司", text(info, R.id.tv_v_gys));
        assertEquals("120.00", text(info, R.id.tv_total_wc));
        assertEquals("100003", text(info, R.id.tv_v_plu));
        RecyclerView stock = info.findViewById(R.id.rv_stock_detail);
        layout(stock);
        // Two stock places load into the detail's list.
        assertEquals(2, stock.getAdapter().getItemCount());
        assertEquals("后仓", text(stock.getChildAt(1), R.id.tv_place_name));
    }

    @Test
    public void stockDetail() {
        GoodsInfoNewActivity info = detail();
        // Both the stock button and the stock row open ReposityDetailsActivity.
        info.findViewById(R.id.bt_kcmx).performClick();
        ReposityDetailsActivity stock = Flow.next(info, ReposityDetailsActivity.class);
        assertEquals("120.00", text(stock, R.id.tv_kcsl));
        // Stock quantity and value, then the first place row and the first location row.
        assertEquals("¥252.00", text(stock, R.id.tv_kcje));
        LinearLayout places = stock.findViewById(R.id.ll_kctable);
        assertEquals("0000-超市", text(places.getChildAt(0), R.id.tv_chd));
        assertEquals("96.00", text(places.getChildAt(0), R.id.tv_sl));
        LinearLayout locations = stock.findViewById(R.id.ll_cwmxtable);
        assertEquals("1100274-冷藏BB-01-01", text(locations.getChildAt(0), R.id.tv_chd));
        info.findViewById(R.id.lay_kcmx).performClick();
        Flow.next(info, ReposityDetailsActivity.class);
    }

    @Test
    public void inOutDetailPages() {
        GoodsInfoNewActivity info = detail();
        info.findViewById(R.id.bt_sjmx).performClick();
        NewSanJiMingXiActivity detail = Flow.next(info, NewSanJiMingXiActivity.class);
        ListView rows = detail.findViewById(R.id.lv_content);
        // The first page holds 20 rows.
        Flow.waitFor(() -> {
            later();
            return rows.getAdapter().getCount() == 20;
        });
        assertEquals("纯牛奶250ml", text(detail, R.id.tv_title));
        layout(rows);
        assertEquals("SH0022", text(rows.getChildAt(0), R.id.tv_djbh));
        // a pull up at the end loads the next page
        layout(detail.getWindow().getDecorView());
        View table = detail.findViewById(R.id.srl_table_content);
        long t = SystemClock.uptimeMillis();
        // Traces an upward drag of 400 px at x=300: DOWN at 800, MOVE at 700, 600 and 500, then UP
        // at 400, after which y=300 ends the loop; every event shares the time t.
        for (int y = 800, action = MotionEvent.ACTION_DOWN; y >= 400; y -= 100, action = y > 400 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP) {
            table.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 300, y, 0));
        }
        // The next page brings the count from 20 to 22.
        Flow.waitFor(() -> {
            later();
            return rows.getAdapter().getCount() == 22;
        });
        // the dead list variant, started by hand, shows the same rows and stops its loading
        SanJiMingXiActivity list = Robolectric.buildActivity(SanJiMingXiActivity.class,
                new Intent(info, SanJiMingXiActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_spmx);
        // Also waits for the latest dialog, the loading one, to stop showing.
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 20 && !ShadowDialog.getLatestDialog().isShowing());
        // The in/out row opens the same page as its button.
        info.findViewById(R.id.lay_sjmx).performClick();
        Flow.next(info, NewSanJiMingXiActivity.class);
    }

    @Test
    public void searchScanAndTorch() {
        NewCaptureActivity scanner = scanner(main());
        scanner.findViewById(R.id.tv_bar_ll).performClick();
        GoodsSearchActivity search = Flow.next(scanner, GoodsSearchActivity.class);
        // The search screen's scan icon opens a scanner whose hint mentions searching; the torch
        // icon toggles the camera's torch on and off.
        search.findViewById(R.id.scan_iv).performClick();
        NewCaptureActivity scan7 = Flow.next(search, NewCaptureActivity.class);
        assertTrue(text(scan7, R.id.tv_hint).contains("搜索"));
        scan7.findViewById(R.id.iv_torch).performClick();
        assertTrue(scan7.getCaptureHelper().getCameraManager().isTorch());
        scan7.findViewById(R.id.iv_torch).performClick();
        assertFalse(scan7.getCaptureHelper().getCameraManager().isTorch());
        // A decoded code finishes that scanner and fills the search box, and the search then finds
        // one row.
        decode(scan7, GRAPES_BOX);
        assertTrue(scan7.isFinishing());
        assertEquals(GRAPES_BOX, text(search, R.id.et_content));
        View row = search(search, GRAPES_BOX, 1).getChildAt(0);
        assertEquals("100002", text(row, R.id.code_tv));
    }

    @Test
    public void inventoryPageScans() throws Exception {
        WebView page = inventoryPage();
        // 9: shelf codes, checked against the page's list
        NewCaptureActivity shelf = pageScan(page, "{\"action\":\"scanInventoryShelf\",\"type\":1,\"list\":\"[\\\"M01\\\"]\"}");
        decode(shelf, "m01");
        assertEquals("scanResult('m01')", lastJs(page));
        assertTrue(shelf.isFinishing());
        shelf = pageScan(page, "{\"action\":\"scanInventoryShelf\",\"type\":1,\"list\":\"[\\\"M01\\\"]\"}");
        // M02 is not in the list, so the scanner asks to add the shelf; confirming tells the page
        // gotoPage.
        decode(shelf, "M02");
        assertEquals("查无编号M02的货架，是否添加货架？", text(dialog(shelf, "QRAlertDialogShelf").getWindow().getDecorView(), R.id.tv_content));
        sure(shelf, "QRAlertDialogShelf");
        assertEquals("gotoPage('M02')", lastJs(page));
        // 5: the page looks the shelf up and answers that it has none
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "scan:5");
        NewCaptureActivity scan5 = Flow.next((Activity) page.getContext(), NewCaptureActivity.class);
        decode(scan5, "M2-07");
        assertEquals("sancDanju('M2-07')", lastJs(page));
        // The page answers through a JS alert whose JSON type is pd_not_found_shelf; idling 1100
        // ms lets the delayed handling show the add-shelf dialog.
        shadowOf(page).getWebChromeClient().onJsAlert(page, "", "{\"type\":\"pd_not_found_shelf\",\"msg\":\"无\"}", new JsResult(r -> { }));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("查无编号M2-07的货架，是否添加货架？", text(dialog(scan5, "QRAlertDialogShelf").getWindow().getDecorView(), R.id.tv_content));
        sure(scan5, "QRAlertDialogShelf");
        assertEquals("gotoPage('M2-07')", lastJs(page));
        // 10: goods of bill PD0001 found in the page's list
        String goods = "{\"action\":\"scanInventoryGoods\",\"type\":1,\"billId\":\"PD0001\",\"url\":\"u\","
                + "\"list\":\"[{\\\"barcode\\\":\\\"" + MILK + "\\\",\\\"orderNo\\\":\\\"1\\\"}]\"}";
        NewCaptureActivity scan10 = pageScan(page, goods);
        decode(scan10, MILK);
        sure(scan10, "QRAlertDialogShelf");
        // Confirming a listed goods sends addGoodsList with that entry's orderNo.
        assertTrue(lastJs(page), lastJs(page).startsWith("addGoodsList('{") && lastJs(page).contains("\"orderNo\":\"1\""));
        // 2: a bill number returns at once
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "scan:2");
        NewCaptureActivity scan2 = Flow.next((Activity) page.getContext(), NewCaptureActivity.class);
        decode(scan2, "SH0001");
        assertEquals("sancDanju('SH0001')", lastJs(page));
        assertTrue(scan2.isFinishing());
    }

    @Test
    public void oldScannerWhenStarted() {
        MainActivity main = main();
        // actionStart with -1 opens the old scanner in goods lookup; its flash button changes its
        // own label.
        QRCodeActivity.actionStart(main, -1);
        QRCodeActivity scanner = Flow.next(main, QRCodeActivity.class);
        scanner.findViewById(R.id.tv_flash).performClick();
        assertEquals("关闭闪光灯", text(scanner, R.id.tv_flash));
        ((ZXingView) scanner.findViewById(R.id.zv_code)).onResult(new Result(MILK, null, null, BarcodeFormat.EAN_13));
        Flow.idle();
        GoodsInfoNewActivity info = Flow.next(scanner, GoodsInfoNewActivity.class);
        Flow.waitFor(() -> "纯牛奶250ml".equals(text(info, R.id.tv_shop_name)));
        scanner.findViewById(R.id.tv_bar_code).performClick();
        Flow.next(scanner, GoodsSearchActivity.class);
    }

    /** Stocktake goods in the old scanner: each reply of the page shows its own message, and closing the dialog scans again. */
    @Test
    public void oldScannerStocktakeReplies() {
        MainActivity main = main();
        // CODE_PD_GOODS puts the old scanner in stocktake mode for goods.
        QRCodeActivity.actionStart(main, QRCodeActivity.CODE_PD_GOODS);
        QRCodeActivity pd = Flow.next(main, QRCodeActivity.class);
        for (String reply : new String[]{"pd_error:A", "pd_error:B", "pd_not_found_goods:C", "pd_not_found_goods:D"}) {
            // onResult answers true on every round, so the scanner reads again once the previous
            // dialog was closed.
            assertTrue(((ZXingView) pd.findViewById(R.id.zv_code)).onResult(new Result(MILK, null, null, BarcodeFormat.EAN_13)));
            String[] r = reply.split(":");
            // The page's reply arrives on the EventBus with tag scanDialog; pd_error picks the
            // error dialog and pd_not_found_goods picks the goods dialog.
            EventBus.getDefault().post("{\"type\":\"" + r[0] + "\",\"msg\":\"" + r[1] + "\"}", "scanDialog");
            Flow.idle();
            Dialog shown = dialog(pd, r[0].equals("pd_error") ? "QRAlertDialogGoodsError" : "QRAlertDialogGoods");
            assertEquals(r[1], text(shown.getWindow().getDecorView(), R.id.tv_content));
            shown.onBackPressed();
            Flow.idle();
        }
    }

    @Test
    public void lookupErrors() {
        // unknown barcode: the not-found dialog, whose button closes the detail screen
        MainActivity main = main();
        NewCaptureActivity scanner = scanner(main);
        // An unknown barcode still opens the detail screen, which then shows the not-found dialog.
        decode(scanner, "0000000000000");
        GoodsInfoNewActivity info = Flow.next(scanner, GoodsInfoNewActivity.class);
        // Waits for a dialog that holds tvContent, so a loading dialog shown earlier is skipped.
        Flow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        Dialog notFound = ShadowDialog.getLatestDialog();
        assertEquals("当前门店，查无此商品。如需进行业务操作，请联系商行进行分档", text(notFound.getWindow().getDecorView(), R.id.tvContent));
        // The dialog's single button finishes the detail screen.
        notFound.findViewById(R.id.btnOnlyButton).performClick();
        assertTrue(info.isFinishing());
        // a search without a match shows the empty hint; blank input sends nothing
        scanner.findViewById(R.id.tv_bar_ll).performClick();
        GoodsSearchActivity search = Flow.next(scanner, GoodsSearchActivity.class);
        // A keyword with no match gives zero rows and shows the empty hint.
        search(search, "不存在", 0);
        Flow.waitFor(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.et_content)).setText("  ");
        later();
        assertEquals(View.GONE, search.findViewById(R.id.ll_empty).getVisibility());
        // transcode scan: an unknown code
        Flow.click(main, "加工转码");
        ProcessAllotOrderActivity bills = Flow.next(main, ProcessAllotOrderActivity.class);
        bills.findViewById(R.id.create_tv).performClick();
        ProcessAllotEditActivity bill = Flow.next(bills, ProcessAllotEditActivity.class);
        bill.findViewById(R.id.add_good_tv).performClick();
        NewCaptureActivity scan22 = Flow.next(bill, NewCaptureActivity.class);
        decode(scan22, "123");
        assertEquals("查无此商品，请重新扫描", text(dialog(scan22, "QRAlertDialogGoodsError").getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void scanErrors() throws Exception {
        WebView page = inventoryPage();
        // A shelf scan of type 0 with no list refuses codes that do not begin with M or C, in
        // either case.
        NewCaptureActivity shelf = pageScan(page, "{\"action\":\"scanInventoryShelf\",\"type\":0}");
        decode(shelf, "X01");
        assertEquals("内容开头必须是M,m或者C,c", text(dialog(shelf, "QRAlertDialogGoodsError").getWindow().getDecorView(), R.id.tv_content));
        // In the goods scan an unknown code is refused first; then a known goods that is not in
        // the bill is refused, and nothing is sent to the page.
        NewCaptureActivity scan10 = pageScan(page, "{\"action\":\"scanInventoryGoods\",\"type\":1,\"billId\":\"PD0001\"}");
        decode(scan10, "123");
        assertEquals("查无商品，请重试或输入条码查询", text(dialog(scan10, "QRAlertDialogGoodsError").getWindow().getDecorView(), R.id.tv_content));
        sure(scan10, "QRAlertDialogGoodsError");
        decode(scan10, GRAPES_BOX);
        assertEquals("该商品不在本次盘点范围内", text(dialog(scan10, "QRAlertDialogGoodsError").getWindow().getDecorView(), R.id.tv_content));
        assertNull(lastJs(page));
        // an error closed with the back key lets the scanner read again
        dialog(scan10, "QRAlertDialogGoodsError").onBackPressed();
        Flow.idle();
        assertTrue(scan10.getCaptureHelper().onResult(new Result(MILK, null, null, BarcodeFormat.EAN_13)));
        // 6: the page finds no goods twice; each dialog shows its own message and closing it scans again
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "scan:6");
        NewCaptureActivity scan6 = Flow.next((Activity) page.getContext(), NewCaptureActivity.class);
        for (String msg : new String[]{"查无此商品", "商品已停用"}) {
            assertTrue(scan6.getCaptureHelper().onResult(new Result(MILK, null, null, BarcodeFormat.EAN_13)));
            shadowOf(page).getWebChromeClient().onJsAlert(page, "", "{\"type\":\"pd_not_found_goods\",\"msg\":\"" + msg + "\"}", new JsResult(r -> { }));
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            assertEquals(msg, text(dialog(scan6, "QRAlertDialogGoods").getWindow().getDecorView(), R.id.tv_content));
            sure(scan6, "QRAlertDialogGoods");
        }
        assertTrue(scan6.getCaptureHelper().onResult(new Result(MILK, null, null, BarcodeFormat.EAN_13)));
    }
}
