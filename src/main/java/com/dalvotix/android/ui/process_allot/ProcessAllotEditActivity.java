/*
 * Builds a list of goods rows for a transcode bill and submits it. Rows arrive over EventBus under
 * the "onGetGoods" tag, at most one per inGoodsId, and the add button opens NewCaptureActivity.
 * Each quantity change from the adapter asks the presenter to check the bill. Its reply fills that
 * goods' out-side fields or, on failure, resets the last edited row. The finish button submits
 * every row once none has a zero inNumber, and the success dialog posts
 * "onResumeProcessOrderActivity" and closes the screen. initView registers with EventBus and
 * attaches the presenter, and onDestroy undoes both.
 */
package com.dalvotix.android.ui.process_allot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.dalvotix.android.R;
import com.dalvotix.android.scan.NewCaptureActivity;
import com.dalvotix.android.ui.fragment.dialog.AlertDialogFragment;
import com.dalvotix.android.ui.process_allot.adapter.ProcessAllotEditAdapter;
import com.dalvotix.android.ui.process_allot.bean.CheckBillRequest;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequest;
import com.dalvotix.android.ui.process_allot.bean.TransCodeRequestBean;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetContract;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProcessAllotEditActivity extends BaseActivity implements  ProcessNetContract.View{
    private ProcessAllotEditAdapter editAdapter;
    private TextView delete_tv;
    private TextView count_tv;
    private RecyclerView good_rv;
    /**
     * Rows shown by the adapter and sent on submit. They are changed in place by add, delete and
     * the check-bill callbacks, then redrawn with notifyDataSetChanged.
     */
    private List<TransCodeChilderBean> list = new ArrayList<>();
    private TextView add_good_tv;
    private TextView finish_tv;
    private ProcessNetPresenter processNetPresenter ;
    private LinearLayout empty_ll;
    /**
     * Row whose quantity changed last. Check-bill failures are applied to this row only.
     */
    private TransCodeChilderBean currentBean;
    /**
     * Starts the screen with no extras, so the list always begins empty and fills only through
     * onGetGoods.
     */
    public static void gotoProcessAllotEditActivity(Context context) {
        Intent intent = new Intent(context,ProcessAllotEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.process_allot_edit_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle bundle) {
        EventBus.getDefault().register(this);
        processNetPresenter = new ProcessNetPresenter();
        processNetPresenter.attachView(this);
        delete_tv = findViewById(R.id.delete_tv);
        count_tv = findViewById(R.id.count_tv);
        good_rv = findViewById(R.id.good_rv);
        add_good_tv = findViewById(R.id.add_good_tv);
        finish_tv = findViewById(R.id.finish_tv);
        empty_ll = findViewById(R.id.empty_ll);
        initRv();
        initListener();
    }

    private void initRv() {
        good_rv.setLayoutManager(new LinearLayoutManager(this));
        editAdapter = new ProcessAllotEditAdapter(this);
        // Type 1 raises the row's inNumber by one and type 2 lowers it. Any other type changes
        // nothing but still sends the check below. When type 2 finds inNumber at 1, the quantity
        // stays 1, the delete dialog opens, and the check is still sent with 1.
        editAdapter.setOnTextChangeListener((bean,type) -> {
            if (type == 1) {
                add(bean);
            } else if (type == 2) {
                delete(bean);
            }
            // Set before the request is sent so a refusal lands on this row. A reply is applied to
            // the row of the goods it names.
            currentBean = bean;
            // The request carries only the new quantity and goods id. The presenter answers
            // through getCheckTranscodeBillItemRT or checkBillFailed.
            CheckBillRequest checkBillRequest = new CheckBillRequest();
            checkBillRequest.inNumber = bean.inNumber;
            checkBillRequest.inGoodsId = bean.inGoodsId;
            processNetPresenter.checkBill(checkBillRequest);
            editAdapter.notifyDataSetChanged();
        });
        good_rv.setAdapter(editAdapter);
    }

    private void add(TransCodeChilderBean bean) {
        bean.inNumber++;
    }

    /**
     * The quantity never goes below 1 here, because at 1 the user is asked to remove the row
     * instead. For example, 3 becomes 2, then 1, and the next press opens the dialog.
     */
    private void delete(TransCodeChilderBean bean) {
        if (bean.inNumber == 1) {
            showDeleteDialog(bean);
        } else {
            bean.inNumber--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        processNetPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Goods already listed under the same inGoodsId are ignored, so receiving the same goods twice
     * keeps one row. A new row is appended, the count and empty view are updated, and the list
     * scrolls to the new last row.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "onGetGoods")
    private void onGetGoods(TransCodeChilderBean bean) {
        if (hasGoods(bean)) {
            return;
        }
        list.add(bean);
        showCount();
        editAdapter.setDatas(list);
        good_rv.scrollToPosition(list.size() - 1);
    }

    /** The count of rows, and the list or, with no row, the empty view. */
    private void showCount() {
        count_tv.setText("已录入：" + list.size());
        good_rv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        empty_ll.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by inGoodsId that returns false for an empty list. The incoming bean must have
     * a non-null inGoodsId, since equals is called on it.
     */
    private boolean hasGoods(TransCodeChilderBean bean) {
        boolean result = false;
        if (list!=null && list.size()>0) {
            for (TransCodeChilderBean goods : list) {
                if (bean.inGoodsId.equals(goods.inGoodsId)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private void initListener() {
        // Closes the screen without submitting, so the rows entered are not kept.
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        add_good_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewCaptureActivity.actionStart(ProcessAllotEditActivity.this, NewCaptureActivity.CODE_PROCESS_ALLOT_CODE);
            }
        });

        // throttleFirst passes the first tap and drops further taps for 4 seconds, so a burst of
        // taps sends at most one submitBill.
        RxView.clicks(finish_tv)
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribe(click -> {
                    TransCodeRequestBean request = new TransCodeRequestBean();
                    // With no rows, isEditAll returns true and a request with an empty items list
                    // is submitted.
                    if (isEditAll()) {
                        request.items = getTransCodeRequests();
                        processNetPresenter.submitBill(request);
                    }
                });
    }

    /**
     * Maps each row to one request in list order. The out fields are those filled by
     * getCheckTranscodeBillItemRT, and outPrice takes the row's outSalePrice.
     */
    private List<TransCodeRequest> getTransCodeRequests(){
        List<TransCodeRequest> transCodeRequests = new ArrayList<>();
        for (TransCodeChilderBean bean : list ){
            TransCodeRequest request = new TransCodeRequest();
            request.inGoodsId = bean.inGoodsId;
            request.inNumber = bean.inNumber;
            request.outCost = bean.outCost;
            request.outNumber = bean.outNumber;
            request.outGoodsId = bean.outGoodsId;
            request.outPrice = bean.outSalePrice;
            transCodeRequests.add(request);
        }
        return transCodeRequests;
    }
    /**
     * Stops at the first row whose inNumber is 0, names its goods in an error dialog and returns
     * false. Rows after it are not checked.
     */
    private boolean isEditAll() {
        boolean isEdit = true;
        for (TransCodeChilderBean bean : list){
            if (bean.inNumber == 0) {
                showGoodsErrorDialog(bean.inGoodsName+"还没有编辑转入数量", 2);
                isEdit = false;
                break;
            }
        }
        return isEdit;
    }

    /**
     * The row is removed only when the dialog's click listener runs. The contains check skips a
     * row that is already gone. Both dialogs on this screen use the same fragment tag.
     */
    public void showDeleteDialog(TransCodeChilderBean bean) {
        final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance("是否删除改商品", true,2);
        dialogFragment.setOnClickListener(() -> {
            if (list!=null && list.size()>0 && list.contains(bean)) {
                list.remove(bean);
                showCount();
                editAdapter.notifyDataSetChanged();
            }
            dialogFragment.dismiss();
        });
        dialogFragment.show(getFragmentManager(), "QRAlertDialogGoodsError");
    }

    /**
     * Type 3 passes 4 to the dialog and other types pass 0. Only a type 3 click posts
     * "onResumeProcessOrderActivity", which makes the order list reload page 1, and then closes
     * this screen. Other types just dismiss.
     */
    public void showGoodsErrorDialog(String msg,int type) {
        final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(msg, false, type == 3 ? 4 : 0);
        dialogFragment.setOnClickListener(() -> {
            if (type == 3) {
                EventBus.getDefault().post("", "onResumeProcessOrderActivity");
                finish();
            }
            dialogFragment.dismiss();
        });
        dialogFragment.show(getFragmentManager(), "QRAlertDialogGoodsError");
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryFailed(String msg) {
        // A message equal to "成功" takes the type 3 path, which reloads the order list and closes
        // this screen. Any other text only shows the dialog.
        if ("成功".equals(msg)) {
            showGoodsErrorDialog(msg, 3);
        } else {
            showGoodsErrorDialog(msg, 2);
        }
    }

    @Override
    public void getCheckTranscodeBillItemRT(TransCodeChilderBean bean) {
        // Copies the server's out-side fields onto the row of the checked goods, which need not be
        // the last edited one. These values are later sent by getTransCodeRequests.
        for (TransCodeChilderBean row : list) {
            if (row.inGoodsId.equals(bean.inGoodsId)) {
                row.outNumber = bean.outNumber;
                row.outSalePrice = bean.outSalePrice;
                row.outCost = bean.outCost;
                row.outGoodsBarcode = bean.outGoodsBarcode;
                row.outPlaceId = bean.outPlaceId;
                row.outShopId = bean.outShopId;
            }
        }
    }

    @Override
    public void checkBillFailed(String msg) {
        // currentBean is null until the first quantity change, and then only the dialog is shown.
        // Otherwise the row drops to 1 even after an increase, e.g. a refused change from 4 to 5
        // leaves 1.
        if (currentBean != null) {
            currentBean.inNumber = 1;
            editAdapter.notifyDataSetChanged();
        }
        showGoodsErrorDialog(msg, 2);
    }

    @Override
    public void createBillSuccess() {
        // Uses type 3, so confirming the dialog refreshes the order list and closes this screen.
        showGoodsErrorDialog("创建成功", 3);
    }
}
