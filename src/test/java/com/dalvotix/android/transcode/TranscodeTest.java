package com.dalvotix.android.transcode;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.net.RetrofitUtils;
import com.dalvotix.android.testutil.Flow;
import com.dalvotix.android.testutil.ServerRule;
import com.dalvotix.android.ui.activity.MainActivity;
import com.dalvotix.android.ui.process_allot.ProcessAllotOrderActivity;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequest;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** T1: the open bills of the user's shop, newest first, 20 a page; load more stops on the last page. */
    @Test
    public void listPagesOpenBills() {
        server.login("10001", "abc12345");
        for (int i = 0; i < 19; i++) {  // 2 open bills in the seed + 19 = 21: two pages
            TransCodeRequestBean bill = new TransCodeRequestBean();
            TransCodeRequest item = new TransCodeRequest();
            item.inGoodsId = "100002";
            item.inNumber = 1;
            item.outGoodsId = "100001";
            bill.items = new ArrayList<>(Collections.singletonList(item));
            RetrofitUtils.getHttpService().submitBill(bill).blockingFirst();
        }
        ProcessAllotOrderActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.order_rv);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        rv.scrollToPosition(19);
        Flow.idle();
        pull(list.findViewById(R.id.refreshLayout), -300);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 21);
        Flow.idle();
        rv.scrollToPosition(20);
        Flow.idle();
        View last = rv.findViewHolderForAdapterPosition(20).itemView;
        assertEquals("TC202405190001", text(last, R.id.order_id_tv));
        assertEquals("2024-05-19 16:40:00", text(last, R.id.create_time_tv));
        assertNotNull(find(list.getWindow().getDecorView(), "没有更多数据了"));
        rv.scrollToPosition(0);
        Flow.idle();
        pull(list.findViewById(R.id.refreshLayout), 300);
        Flow.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertNull(find(list.getWindow().getDecorView(), "没有更多数据了"));
    }

    private ProcessAllotOrderActivity openList() {
        MainActivity main = Flow.start(MainActivity.class);
        Flow.waitFor(() -> find(main.getWindow().getDecorView(), "加工转码") != null);
        View v = find(main.getWindow().getDecorView(), "加工转码");
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        return Flow.next(main, ProcessAllotOrderActivity.class);
    }

    /** A finger drag of dy pixels over the view (negative: upwards). */
    private static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = dy < 0 ? 400 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y + dy, 0));
        Flow.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text is exactly this. */
    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
