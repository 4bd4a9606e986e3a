/*
 * Shows the item list of one processing transfer bill (加工转货单). The starting intent carries a
 * serializable bill bean, and initView copies that bean's billId and shopId into a request. It
 * wires a list adapter, then asks the presenter for the bill data. The presenter answers through
 * getTranscodeBillRT, which fills the count label and the adapter. Tapping an item's put-seal
 * action opens a PutSealDialog for that item, and the presenter is detached in onDestroy.
 */
package com.dalvotix.android.ui.process_allot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.fragment.dialog.PutSealDialog;
import com.dalvotix.android.ui.process_allot.adapter.ProcessAllotChilderAdapter;
import com.dalvotix.android.ui.process_allot.bean.ChilderBillAll;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBean;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillRequest;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetContract;
import com.dalvotix.android.ui.process_allot.processnet.ProcessNetPresenter;

/*
 * 加工转货单详情
 * */
public class ProcessAllotChilderActivity extends BaseActivity implements ProcessNetContract.View {

    private TextView count_tv;
    private ImageView back_iv;
    private RecyclerView good_rv;
    private TranscodeBillBean transcodeBillBean;
    private ProcessNetPresenter processNetPresenter;
    private ProcessAllotChilderAdapter processAllotChilderAdapter;
    private TranscodeBillRequest transcodeBillRequest;

    public ProcessAllotChilderActivity() {
    }


    /**
     * The bean travels under the key "transcodeBillBean", which getIntentData reads back.
     */
    public static void gotoProcessAllotChilderActivity(Context context, TranscodeBillBean transcodeBillBean) {
        Intent intent = new Intent(context, ProcessAllotChilderActivity.class);
        intent.putExtra("transcodeBillBean", transcodeBillBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.process_allot_childer_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The request must exist before getIntentData writes into it, and the view must be
        // attached before getBillData runs.
        processNetPresenter = new ProcessNetPresenter();
        transcodeBillRequest = new TranscodeBillRequest();
        processNetPresenter.attachView(this);
        count_tv = findViewById(R.id.count_tv);
        back_iv = findViewById(R.id.back_iv);
        good_rv = findViewById(R.id.good_rv);
        getIntentData();
        initRv();
        initListener();
        // Runs last, so the request already holds the ids and the adapter exists when the result
        // arrives.
        processNetPresenter.getBillData(transcodeBillRequest);

    }

    private void getIntentData() {
        // The extra must be present, since its fields are read right away.
        transcodeBillBean = (TranscodeBillBean) getIntent().getSerializableExtra("transcodeBillBean");
        transcodeBillRequest.billId = transcodeBillBean.billId;
        transcodeBillRequest.shopId = transcodeBillBean.shopId;

    }

    private void initListener() {
        back_iv.setOnClickListener(v -> finish());

    }

    private void initRv() {
        good_rv.setLayoutManager(new LinearLayoutManager(this));
        processAllotChilderAdapter = new ProcessAllotChilderAdapter(this);
        processAllotChilderAdapter.setOnPutSealListener(bean -> {
            //加盖封号
            showDialog(bean);
        });
        good_rv.setAdapter(processAllotChilderAdapter);

    }

    private void showDialog(TransCodeChilderBean bean) {
        PutSealDialog putSealDialog = PutSealDialog.newInstance(bean);
        // The dialog's click callback only dismisses the dialog.
        putSealDialog.setOnClickListener(() -> putSealDialog.dismiss());
        putSealDialog.show(getFragmentManager(), "QRAlertDialogGoodsError");

    }

    /**
     * These view callbacks are left empty, so loading and error calls from the presenter have no
     * visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void getTranscodeBillRT(ChilderBillAll childerBillAll) {
        // With three items, the label reads "已录入：3".
        count_tv.setText("已录入：" + childerBillAll.items.size());
        processAllotChilderAdapter.setDatas(childerBillAll.items,childerBillAll.bill);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call made in initView.
        processNetPresenter.detachView();
    }
}
