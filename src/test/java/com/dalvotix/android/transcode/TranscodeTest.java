/*
 * Tests of the transcode bill screens: the paged list of open bills, a bill's items and item
 * detail, and editing a new bill, all driven from the home grid against the server run by
 * ServerRule. submitBills adds bills straight through RetrofitUtils' service so the list spans two
 * pages. In a new bill, goods arrive either by handing the scanner a decoded Result (scan) or by
 * picking the only search hit (pickFromSearch); server checks are awaited with Flow.waitFor. Alert
 * texts are read through message from the dialog fragment tagged QRAlertDialogGoodsError. Each
 * test logs in first, because openList starts at the launcher.
 */
package com.dalvotix.android.transcode;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.net.RetrofitUtils;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.GoodsSearchActivity;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotChilderActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotDetailActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotEditActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotOrderActivity;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequest;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.dalvotix.android.testutil.Flow.dialog;
import static com.dalvotix.android.testutil.Flow.find;
import static com.dalvotix.android.testutil.Flow.pull;
import static com.dalvotix.android.testutil.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The open bills of the user's shop, newest first, 20 a page; load more stops on the last page. */
    @Test
    public void listPagesOpenBills() {
        server.login("10001", "abc12345");
        // 19 submitted plus the seed's 2 gives 21 open bills: one full page of 20 and a second
        // page of 1.
        submitBills();
        ProcessAllotOrderActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.order_rv);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // Scrolled to the last row so that pulling up triggers load-more rather than being
        // ignored.
        rv.scrollToPosition(19);
        Flow.idle();
        // A negative drag pulls upwards, which loads page 2 and adds the single remaining bill.
        pull(list.findViewById(R.id.refreshLayout), -300);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 21);
        Flow.idle();
        rv.scrollToPosition(20);
        Flow.idle();
        View last = rv.findViewHolderForAdapterPosition(20).itemView;
        // Newest first, so the oldest bill comes last.
        assertEquals("TC202405190001", text(last, R.id.order_id_tv));
        assertEquals("2024-05-19 16:40:00", text(last, R.id.create_time_tv));
        assertNotNull(find(list.getWindow().getDecorView(), "没有更多数据了"));
        rv.scrollToPosition(0);
        Flow.idle();
        // Pulling down refreshes from page 1, which drops the second page and clears the
        // no-more-data footer.
        pull(list.findViewById(R.id.refreshLayout), 300);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertNull(find(list.getWindow().getDecorView(), "没有更多数据了"));
    }

    /** A failed refresh keeps the rows, a failed load-more the page number: the next load-more brings page 2. */
    @Test
    public void failedPagesAreAskedAgain() throws Exception {
        server.login("10001", "abc12345");
        submitBills();
        ProcessAllotOrderActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.order_rv);
        View layout = list.findViewById(R.id.refreshLayout);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // Kept so the server can be restarted on the same port, which the app's base URL still
        // names.
        int port = server.server().port();
        server.server().stop();
        // The refresh fails while the server is down; the wait ends when the layout stops
        // refreshing, with the 20 rows kept.
        pull(layout, 300);
        Flow.waitFor(() -> !ReflectionHelpers.<Boolean>getField(layout, "mRefreshing"));
        rv.scrollToPosition(19);
        Flow.idle();
        // The load-more fails too; the page number must not advance.
        pull(layout, -300);
        Flow.waitFor(() -> !ReflectionHelpers.<Boolean>getField(layout, "mLoading"));
        server.server().start(port);  // a fresh seed: the same 21 open bills again
        // The restarted server has only its seed, so the 19 bills are submitted again to restore
        // the 21.
        submitBills();
        pull(layout, -300);
        // 21 rows means page 2 was requested after the failure, not page 3.
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 21);
        Flow.idle();
        rv.scrollToPosition(20);
        Flow.idle();
        assertEquals("TC202405190001", text(rv.findViewHolderForAdapterPosition(20).itemView, R.id.order_id_tv));
    }

    /** 19 bills through the service: with the seed's 2 open bills, 21, two pages. */
    private static void submitBills() {
        // Each bill has one item: one unit of goods 100002 in, goods 100001 out.
        for (int i = 0; i < 19; i++) {
            TransCodeRequestBean bill = new TransCodeRequestBean();
            TransCodeRequest item = new TransCodeRequest();
            item.inGoodsId = "100002";
            item.inNumber = 1;
            item.outGoodsId = "100001";
            bill.items = new ArrayList<>(Collections.singletonList(item));
            // blockingFirst waits for the server's answer before the next bill is sent.
            RetrofitUtils.getHttpService().submitBill(bill).blockingFirst();
        }
    }

    /** A bill's items from the server, and one item's in and out sides. */
    @Test
    public void billShowsItemsAndItemDetail() {
        server.login("10001", "abc12345");
        ProcessAllotOrderActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.order_rv);
        // With no bills submitted, only the seed's 2 open bills are listed.
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProcessAllotChilderActivity bill = Flow.next(list, ProcessAllotChilderActivity.class);
        RecyclerView items = bill.findViewById(R.id.good_rv);
        Flow.waitFor(() -> items.getAdapter().getItemCount() == 1);
        Flow.idle();
        assertEquals("已录入：1", text(bill.getWindow().getDecorView(), R.id.count_tv));
        View row = items.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("玫瑰香葡萄(500g盒装)", text(row, R.id.name_tv));
        // The bar code is shown in two parts, 690123456 here and 7816 on short_code_tv.
        assertEquals("条码：  690123456", text(row, R.id.code_tv));
        assertEquals("7816", text(row, R.id.short_code_tv));
        assertEquals("4", text(row, R.id.to_num_tv));
        row.performClick();
        View detail = Flow.next(bill, ProcessAllotDetailActivity.class).getWindow().getDecorView();
        assertEquals("转入数量：4", text(detail, R.id.go_num_tv));
        assertEquals("玫瑰香葡萄(散装)", text(detail, R.id.to_name_tv));
        assertEquals("单位：  千克   |   规格：散装", text(detail, R.id.to_unit_tv));
        assertEquals("进价：12.5", text(detail, R.id.to_buy_tv));
        assertEquals("售价：19.8", text(detail, R.id.to_sale_tv));
        // The out quantity is shown with one decimal, 2.0, while the in quantity shows as 4.
        assertEquals("转出数量：2.0", text(detail, R.id.to_num_tv));
    }

    /** A bill longer than the screen: the store code 2001 at its end shows no second line from a recycled row. */
    @Test
    public void longBillShowsShortCodeAlone() {
        server.login("10001", "abc12345");
        TransCodeRequestBean request = new TransCodeRequestBean();
        request.items = new ArrayList<>();
        // i runs 0..8, giving 9 items; only the last, i = 8, uses goods 100006, the store code
        // 2001.
        for (int i = 0; i <= 8; i++) {
            TransCodeRequest item = new TransCodeRequest();
            item.inGoodsId = i < 8 ? "100002" : "100006";
            item.inNumber = 1;
            item.outGoodsId = "100001";
            request.items.add(item);
        }
        RetrofitUtils.getHttpService().submitBill(request).blockingFirst();
        ProcessAllotOrderActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.order_rv);
        // The seed's 2 bills plus this one; the new bill is first.
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        Flow.idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView items = Flow.next(list, ProcessAllotChilderActivity.class).findViewById(R.id.good_rv);
        Flow.waitFor(() -> items.getAdapter().getItemCount() == 9);
        // 20 steps of 100 px reach the end, so rows scrolled off the top are reused for the rows
        // below.
        for (int i = 0; i < 20; i++) {  // a finger's scroll to the end: rows leaving the top are used again below
            items.scrollBy(0, 100);
        }
        Flow.idle();
        View last = items.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("条码：  2001", text(last, R.id.code_tv));
        // The store-code row leaves short_code_tv empty instead of keeping a recycled row's text.
        assertEquals("", text(last, R.id.short_code_tv));
    }

    /** Goods by scan and by search, each checked by the server; a quantity change is checked again. */
    @Test
    public void newBillGetsGoodsByScanAndSearch() {
        server.login("10001", "abc12345");
        ProcessAllotEditActivity edit = newBill();
        // The scanned box code becomes the first row.
        scan(edit, "6901234567830");
        edit.findViewById(R.id.add_good_tv).performClick();
        NewCaptureActivity scanner = Flow.next(edit, NewCaptureActivity.class);
        // The second good comes through the search, whose activity finishes after the pick.
        GoodsSearchActivity search = pickFromSearch(scanner, "100002");
        RecyclerView rows = edit.findViewById(R.id.good_rv);
        Flow.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Flow.idle();
        assertTrue(search.isFinishing());
        assertEquals("已录入：2", text(edit.getWindow().getDecorView(), R.id.count_tv));
        assertEquals("玫瑰香葡萄(500g盒装)", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.name_tv));
        View box = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("纯牛奶250ml*12箱", text(box, R.id.name_tv));
        // Raises the box row's in quantity from 1 to 2, which is sent to the server's check again.
        box.findViewById(R.id.add_tv).performClick();
        // the new quantity goes to the server's check again; its answer fills the row's out side
        Flow.waitFor(() -> ReflectionHelpers.<TransCodeChilderBean>getField(edit, "currentBean").outNumber == 24f);
        box.performClick();
        View detail = Flow.next(edit, ProcessAllotDetailActivity.class).getWindow().getDecorView();
        assertEquals("转入数量：2", text(detail, R.id.go_num_tv));
        assertEquals("转出数量：24.0", text(detail, R.id.to_num_tv));
    }

    /** Quantities of two rows checked at once: each row gets its own answer. Then a short code and a too long quantity. */
    @Test
    public void rowsKeepTheirOwnChecks() {
        server.login("10001", "abc12345");
        ProcessAllotEditActivity edit = newBill();
        scan(edit, "6901234567830");
        // A short store code, checked like a full bar code.
        scan(edit, "2001");
        RecyclerView rows = edit.findViewById(R.id.good_rv);
        Flow.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Flow.idle();
        List<TransCodeChilderBean> beans = ReflectionHelpers.getField(edit, "list");
        TextView box = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_edit_et);
        TextView cut = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.go_edit_et);
        // Both rows change before either answer comes back, so the two checks are in flight at
        // once.
        cut.setText("10");
        box.setText("1");
        // Each answer lands on its own row: box 1 becomes 12, and the 2001 row's 10 becomes 3.
        Flow.waitFor(() -> beans.get(0).outNumber == 12f && beans.get(1).outNumber == 3f);
        // the box row goes; the store code 2001 moves up and shows no second line
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_tv).performClick();
        Flow.idle();
        dialog(edit, "QRAlertDialogGoodsError").findViewById(R.id.tv_sure).performClick();
        Flow.idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("条码：  2001", text(row, R.id.code_tv));
        assertEquals("", text(row, R.id.short_code_tv));
        // more digits than a quantity takes are cut; the server refuses the number
        ((TextView) row.findViewById(R.id.go_edit_et)).setText("12345678901");
        assertEquals("转出商品库存不足，当前库存40.5", message(edit));
    }

    /** The new bill reaches the server and the list reloads with it. */
    @Test
    public void submitReloadsList() {
        server.login("10001", "abc12345");
        ProcessAllotOrderActivity list = openList();
        // The list is kept so the reload after submitting can be watched on it.
        ProcessAllotEditActivity edit = newBill(list);
        scan(edit, "6901234567830");
        edit.findViewById(R.id.finish_tv).performClick();
        // The created message is shown, and confirming it closes the edit screen.
        assertEquals("创建成功", message(edit));
        dialog(edit, "QRAlertDialogGoodsError").findViewById(R.id.tv_sure).performClick();
        assertTrue(edit.isFinishing());
        RecyclerView rv = list.findViewById(R.id.order_rv);
        // The seed's 2 bills plus the new one.
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        Flow.idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProcessAllotChilderActivity bill = Flow.next(list, ProcessAllotChilderActivity.class);
        RecyclerView items = bill.findViewById(R.id.good_rv);
        Flow.waitFor(() -> items.getAdapter().getItemCount() == 1);
        Flow.idle();
        assertEquals("纯牛奶250ml*12箱", text(items.findViewHolderForAdapterPosition(0).itemView, R.id.name_tv));
    }

    /** A refused check: by the scan, by the search, and of a typed quantity (the row goes back to 1). */
    @Test
    public void refusedChecksAreShown() {
        server.login("10001", "abc12345");
        ProcessAllotEditActivity edit = newBill();
        // This code has no transcode relation, so the scanner shows the refusal and stays open.
        NewCaptureActivity scanner = scan(edit, "6901234567809");
        assertEquals("该商品没有转码关系", message(scanner));
        // The search is opened from the scanner that is still open; goods 100001 is refused there
        // too.
        GoodsSearchActivity search = pickFromSearch(scanner, "100001");
        assertEquals("该商品没有转码关系", message(search));
        scan(edit, "6901234567830");
        RecyclerView rows = edit.findViewById(R.id.good_rv);
        Flow.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Flow.idle();
        TextView qty = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_edit_et);
        // 20 boxes exceed the out goods' stock.
        qty.setText("20");
        assertEquals("转出商品库存不足，当前库存120", message(edit));
        Flow.idle();
        // After the refusal the row's quantity goes back to 1.
        assertEquals("1", qty.getText().toString());
    }

    /** A row without quantity blocks the submit; deleting the row empties the bill; an empty bill is refused by the server. */
    @Test
    public void emptyBillIsNotSubmitted() {
        server.login("10001", "abc12345");
        ProcessAllotOrderActivity list = openList();
        ProcessAllotEditActivity edit = newBill(list);
        scan(edit, "6901234567830");
        RecyclerView rows = edit.findViewById(R.id.good_rv);
        Flow.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Flow.idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) row.findViewById(R.id.go_edit_et)).setText("");
        edit.findViewById(R.id.finish_tv).performClick();
        Flow.idle();
        assertEquals("纯牛奶250ml*12箱还没有编辑转入数量", message(edit));
        dialog(edit, "QRAlertDialogGoodsError").findViewById(R.id.tv_sure).performClick();
        ((TextView) row.findViewById(R.id.go_edit_et)).setText("1");
        // Delete asks for confirmation; the row goes once it is confirmed.
        row.findViewById(R.id.delete_tv).performClick();
        Flow.idle();
        assertEquals("是否删除改商品", message(edit));
        dialog(edit, "QRAlertDialogGoodsError").findViewById(R.id.tv_sure).performClick();
        Flow.idle();
        assertEquals("已录入：0", text(edit.getWindow().getDecorView(), R.id.count_tv));
        // A second new bill opened from the same list, submitted with no rows.
        ProcessAllotEditActivity empty = newBill(list);
        empty.findViewById(R.id.finish_tv).performClick();
        // Waited for because this refusal comes from the server, not from the client check above.
        Flow.waitFor(() -> "请先添加转码商品".equals(message(empty)));
    }

    /** The text of the alert dialog, once it is there. */
    private static String message(Activity activity) {
        // The alert's text sits in tv_content of the dialog's view.
        return text(dialog(activity, "QRAlertDialogGoodsError").getWindow().getDecorView(), R.id.tv_content);
    }

    private ProcessAllotEditActivity newBill() {
        return newBill(openList());
    }

    private static ProcessAllotEditActivity newBill(ProcessAllotOrderActivity list) {
        // The create button on the list starts the edit screen.
        list.findViewById(R.id.create_tv).performClick();
        return Flow.next(list, ProcessAllotEditActivity.class);
    }

    /** Opens the scanner from the bill, hands it a code as the camera would and confirms the goods found. */
    private static NewCaptureActivity scan(ProcessAllotEditActivity edit, String code) {
        edit.findViewById(R.id.add_good_tv).performClick();
        NewCaptureActivity scanner = Flow.next(edit, NewCaptureActivity.class);
        // The decoded result is handed straight to the capture helper as the camera would; the
        // EAN_13 format is passed even for the 4-digit store code.
        scanner.getCaptureHelper().onResult(new Result(code, null, null, BarcodeFormat.EAN_13));
        // Confirms the goods shown by the scanner, which starts the server check.
        dialog(scanner, "QRGoodsDialog").findViewById(R.id.tv_sure).performClick();
        // The scanner finishes on a success, or shows the alert on a refusal; either ends the
        // wait.
        Flow.waitFor(() -> scanner.isFinishing() || scanner.getFragmentManager().findFragmentByTag("QRAlertDialogGoodsError") != null);
        return scanner;
    }

    private ProcessAllotOrderActivity openList() {
        // Starts at the launcher, so a user must already be logged in.
        MainActivity main = Flow.start(MainActivity.class);
        Flow.click(main, "加工转码");
        return Flow.next(main, ProcessAllotOrderActivity.class);
    }

    /** The scanner's manual-input bar opens the search; the keyword's only result is picked. */
    private static GoodsSearchActivity pickFromSearch(NewCaptureActivity scanner, String keyword) {
        // The manual-input bar opens the goods search.
        scanner.findViewById(R.id.tv_bar_ll).performClick();
        GoodsSearchActivity search = Flow.next(scanner, GoodsSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_content)).setText(keyword);
        RecyclerView found = search.findViewById(R.id.rv_search);
        Flow.waitFor(() -> {
            // Each poll advances the main looper clock by 500 ms, so tasks the search posted with
            // a delay get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return found.getAdapter().getItemCount() == 1;
        });
        Flow.idle();
        // Clicking the only result hands it back to the caller.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        return search;
    }
}
