/*
 * Shows one transfer item on a single screen. Its inbound (转入) side shows name, barcode, unit and
 * quantity. Its outbound (转出) side shows name, barcode, unit, cost, sale price and quantity. The
 * item arrives as a serializable extra and is read before the views are bound. setData then fills
 * the labels, or leaves the layout's defaults if the extra is missing.
 */
package com.dalvotix.android.ui.process_allot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;

/*
 * 加工转货条目详情
 * */
public class ProcessAllotDetailActivity extends BaseActivity {

    private ImageView back_iv;
    private TextView go_name_tv;
    private TextView go_order_no_tv;
    private TextView go_order_unit_tv;
    private TextView go_num_tv;
    private TextView to_name_tv;
    private TextView to_order_id_tv;
    private TextView to_unit_tv;
    private TextView to_buy_tv;
    private TextView to_sale_tv;
    private TextView to_num_tv;
    private TransCodeChilderBean transCodeChilderBean;

    public ProcessAllotDetailActivity() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.process_allot_detail_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The key "transCodeChilderBean" must match the one read in getIntentData.
     */
    public static void gotoProcessAllotDetailActivity(Context context, TransCodeChilderBean transCodeChilderBean) {
        Intent intent = new Intent(context, ProcessAllotDetailActivity.class);
        intent.putExtra("transCodeChilderBean", transCodeChilderBean);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first so the bean is ready when setData runs at the end of initView.
        getIntentData();
        back_iv = findViewById(R.id.back_iv);
        go_name_tv = findViewById(R.id.go_name_tv);
        go_order_no_tv = findViewById(R.id.go_order_no_tv);
        go_order_unit_tv = findViewById(R.id.go_order_unit_tv);
        go_num_tv = findViewById(R.id.go_num_tv);
        to_name_tv = findViewById(R.id.to_name_tv);
        to_order_id_tv = findViewById(R.id.to_order_id_tv);
        to_unit_tv = findViewById(R.id.to_unit_tv);
        to_buy_tv = findViewById(R.id.to_buy_tv);
        to_sale_tv = findViewById(R.id.to_sale_tv);
        to_num_tv = findViewById(R.id.to_num_tv);
        initListener();
        setData();
    }

    private void setData() {
        // With no bean, every label keeps its layout text.
        if (transCodeChilderBean != null){
            go_name_tv.setText(transCodeChilderBean.inGoodsName);
            go_order_unit_tv.setText(unitDesc(transCodeChilderBean.inGoodsUnitName,transCodeChilderBean.inSpec));
            go_num_tv.setText("转入数量："+ transCodeChilderBean.inNumber);
            //to
            to_name_tv.setText(transCodeChilderBean.outGoodsName);
            go_order_no_tv.setText("商品条码："+transCodeChilderBean.inGoodsBarcode);
            String unit = "";
            // The outbound unit prefers outGoodsUnitName, falls back to outUnitName, and otherwise
            // stays "".
            if (!TextUtils.isEmpty(transCodeChilderBean.outGoodsUnitName))unit = transCodeChilderBean.outGoodsUnitName;
            else if (!TextUtils.isEmpty(transCodeChilderBean.outUnitName))unit = transCodeChilderBean.outUnitName;
            to_order_id_tv.setText("商品条码："+transCodeChilderBean.outGoodsBarcode);
            to_unit_tv.setText(unitDesc(unit,transCodeChilderBean.outSpec));
            to_buy_tv.setText("进价："+transCodeChilderBean.outCost);
            to_sale_tv.setText("售价："+ transCodeChilderBean.outSalePrice);
            to_num_tv.setText("转出数量："+transCodeChilderBean.outNumber);
        }
    }

    private String unitDesc(String unitName, String spec) {
        // Null arguments print as "null". For example, ("箱", "12") gives "单位：  箱   |   规格：12".
        return "单位：  "+unitName+"   |   规格："+spec;
    }

    private void getIntentData(){
        transCodeChilderBean = (TransCodeChilderBean)getIntent().getSerializableExtra("transCodeChilderBean");

    }


    private void initListener() {
        back_iv.setOnClickListener(v -> finish());

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
