/*
 * Shows a paged list of transcode bills, twenty per page, with pull-to-refresh and load-more.
 * pageNum is shared state. Refresh and the "onResumeProcessOrderActivity" event reset it to 1,
 * load-more raises it, and getTranscodeBillsRT reads it to choose between replacing and appending
 * rows. queryFailed rewinds it from the number of rows held. The create button opens
 * ProcessAllotEditActivity, whose success dialog posts the event that reloads page 1 here.
 */
package com.dalvotix.android.ui.process_allot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.process_allot.adapter.ProcessAllotOrderItemAdapter;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBean;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetContract;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProcessAllotOrderActivity extends BaseActivity implements ProcessNetContract.View{
    private ImageView back_iv;
    private TextView create_tv;
    private RecyclerView order_rv;
    private ProcessAllotOrderItemAdapter processAllotOrderItemAdapter;
    private ProcessNetPresenter processNetPresenter ;
    private LinearLayout empty_ll;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows asked for per request. It also decides when paging ends in getTranscodeBillsRT and the
     * rewind in queryFailed.
     */
    private int pageSize = 20;
    /**
     * One-based page requested most recently. Each reply is treated as belonging to this page.
     */
    private int pageNum = 1;
    private List<TranscodeBillBean> list = new ArrayList<>();
    public static void gotoProcessAllotOrderActivity(Context context) {
        Intent intent = new Intent(context,ProcessAllotOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.process_allot_order_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle bundle) {
        EventBus.getDefault().register(this);
        processNetPresenter = new ProcessNetPresenter();
        processNetPresenter.attachView(this);
        back_iv = findViewById(R.id.back_iv);
        create_tv = findViewById(R.id.create_tv);
        order_rv = findViewById(R.id.order_rv);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        empty_ll = findViewById(R.id.empty_ll);
        initRv();
        initListener();
        // The first load asks for page 1 once the adapter and listeners are in place.
        processNetPresenter.queryTranscodeBills(pageNum,pageSize);
    }

    private void initRv() {
        order_rv.setLayoutManager(new LinearLayoutManager(this));
        processAllotOrderItemAdapter = new ProcessAllotOrderItemAdapter(this);
        order_rv.setAdapter(processAllotOrderItemAdapter);
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Restarts at page 1; the rows shown are replaced only when page 1 arrives.
            pageNum = 1;
            processNetPresenter.queryTranscodeBills(pageNum,pageSize);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one requested, e.g. page 3 after pages 1 and 2.
            pageNum = pageNum + 1;
            processNetPresenter.queryTranscodeBills(pageNum,pageSize);
        });
    }

    private void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        create_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProcessAllotEditActivity.gotoProcessAllotEditActivity(ProcessAllotOrderActivity.this);
            }
        });

        initSmartRefreshLayout();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getTranscodeBillsRT(List<TranscodeBillBean> list) {
        if (this.list == null) this.list = new ArrayList<>();
        // Both indicators are finished whichever gesture started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Runs before the page is merged. The empty view appears only for an empty page 1, and an
        // empty later page keeps the list visible.
        showEmpty(list);
        // Page 1 replaces the rows shown; later pages are appended.
        if (pageNum == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        // A short page ends paging: 7 of 20 rows sets no more data. A full page of 20 leaves
        // load-more on, and an empty page after it then ends paging.
        smartRefreshLayout.setNoMoreData(list.size() < pageSize);
        processAllotOrderItemAdapter.setDatas(this.list);
    }

    private void showEmpty(List<TranscodeBillBean> list) {
        if (pageNum == 1 && (list == null || list.size() == 0) ) {
            empty_ll.setVisibility(View.VISIBLE);
            order_rv.setVisibility(View.GONE);
        } else {
            empty_ll.setVisibility(View.GONE);
            order_rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        processNetPresenter.detachView();
    }

    @Override
    public void queryFailed(String msg) {
        // Stops both indicators and keeps the rows already loaded. The page number goes back to the
        // last page shown, so the next load-more asks again for the page that failed.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Rounds the held row count up to whole pages: 40 rows give 2 and 45 give 3. With 0 rows
        // it gives 0, and the next load-more asks for page 1.
        pageNum = (list.size() + pageSize - 1) / pageSize;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "onResumeProcessOrderActivity")
    private void onResumeProcessOrder(String msg) {
        pageNum = 1;
        processNetPresenter.queryTranscodeBills(pageNum,pageSize);
    }
}
