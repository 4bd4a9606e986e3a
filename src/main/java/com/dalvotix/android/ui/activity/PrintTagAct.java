/*
 * Runs a label-printing screen that is launched with a serialized product record, a print type and
 * a default copy count. onCreate binds the views, then initData pre-fills the printer IP saved in
 * SpManager and sets up the screen for the type. Type 0 hides the quantity row, and type 1 shows
 * it. initListener seeds the quantity field and keeps it from reading "0". A print click requires
 * a non-empty IP, then printEvent hands the record's name, content, unit, date, price and barcode
 * to a new PrintTagEvent together with the type, IP and copy count.
 */
package com.dalvotix.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.fragment.web.event.PrintTagEvent;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;
import com.dalvotix.android.utils.BaseTools;
import com.dalvotix.commonsdk.dao.SpManager;

public class PrintTagAct extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_print_type)
    TextView tvPrintType;
    @BindView(R.id.et_ip_address)
    EditText etIpAddress;
    @BindView(R.id.ip_address)
    TextView ipAddress;
    @BindView(R.id.constraint_num)
    ConstraintLayout constraintNum;
    @BindView(R.id.et_print_num)
    EditText etPrintNum;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    Unbinder unbinder;
    /**
     * Comes from the launch intent and defaults to 0 when the extra is absent. Only 0 and 1 change
     * the layout or lead to printing.
     */
    int printType;
    String ipAddressStr;
    PrintTagEvent tagEvent;
    /**
     * Comes from the launch intent, defaults to 1, and is used only to seed the quantity field.
     */
    int printCount;

    TransCodeChilderBean printData;

    /**
     * printData is read back with getSerializableExtra, so the bean must arrive as a Serializable
     * extra.
     */
    public static void gotoPrintTagAct(Context activity, TransCodeChilderBean printData,int printType,int printCount) {
        Intent intent = new Intent(activity, PrintTagAct.class);
        intent.putExtra("printData", printData);
        intent.putExtra("printType", printType);
        intent.putExtra("printCount", printCount);
        activity.startActivity(intent);
    }


    @OnClick(R.id.tv_print)
    public void printClick(View v) {
        // The IP text is not trimmed, so input made only of spaces passes the empty check.
        ipAddressStr = etIpAddress.getText().toString();
        if (TextUtils.isEmpty(ipAddressStr)) {
            ToastUtils.showShort("打印机ip地址不可为空！");
            return;
        }

        printEvent();
    }

    @OnClick(R.id.iv_back)
    public void backClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_tag);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("打印标签");
        BaseTools.changeTvPartContentColor(ipAddress, 0, 1, "#FA2E03", 15);
        initData();
        initListener();
    }

    private void initData() {
        // A saved address overwrites the field only when it is non-empty. Otherwise the layout's
        // content stays in place.
        String s = SpManager.getInstance(this).getString("PrintAddress");
        printType = getIntent().getIntExtra("printType", 0);
        printCount = getIntent().getIntExtra("printCount", 1);

        printData = (TransCodeChilderBean) getIntent().getSerializableExtra("printData");
        if (!TextUtils.isEmpty(s)) {
            etIpAddress.setText(s);
        }
        if (printType == 0) {
            constraintNum.setVisibility(View.GONE);
            tvPrintType.setText("价签打印");
        } else if (printType == 1) {
            constraintNum.setVisibility(View.VISIBLE);
            tvPrintType.setText("条码打印");
        }
    }

    private void printEvent() {
        // Each print click builds a fresh event, so no state from an earlier print is reused.
        tagEvent = new PrintTagEvent();
        tagEvent.setContext(this);
        // With no printData extra the click does nothing and shows no message.
        if (printData != null) {
            if (printType == 1) {
                String printNumStr = etPrintNum.getText().toString();
                // An empty quantity field means 1 copy, and "3" means 3 copies.
                int printNum = TextUtils.isEmpty(printNumStr) ? 1 : Integer.parseInt(printNumStr);
                //商品名、规格、单位、加工日期、零售单价、商品条码、打印类型、打印地址、打印数量
                tagEvent.execute(printData.inGoodsName, "" + printData.inGoodsNetContent,
                        printData.outGoodsUnitName, printData.checkDate,
                        "" + printData.inSalePrice, printData.inGoodsBarcode,
                        printType, ipAddressStr, printNum);
            } else if (printType == 0) {
                // Price tags always print one copy, whatever the quantity field holds.
                tagEvent.execute(printData.inGoodsName, "" + printData.inGoodsNetContent,
                        printData.outGoodsUnitName, printData.checkDate,
                        "" + printData.inSalePrice, printData.inGoodsBarcode,
                        printType, ipAddressStr, 1);
            }
        }
    }

    private void initListener() {
        // The field is seeded before the watcher is attached, so seeding never passes through the
        // zero check.
        etPrintNum.setText(""+printCount);
        etPrintNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // Only the exact text "0" is replaced. Writing "1" triggers the watcher again,
                    // but "1" does not match, so the replacement does not loop.
                    if (text.equals("0")) {
                        etPrintNum.setText("1");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
