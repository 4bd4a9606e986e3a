/*
 * Shows the goods lines of one processing-allocation bill as a RecyclerView list, one row per
 * TransCodeChilderBean. setDatas stores the lines together with their bill header and redraws.
 * onBindViewHolder then fills each row with a 1-based sequence number, the name, unit and spec, a
 * barcode split over two lines, and the transfer-in quantity. Tapping a row opens the detail
 * screen for that line. Tapping the seal button copies the header's check date onto the line and
 * hands the line to the OnPutSealListener, so setOnPutSealListener must be called before any row
 * is sealed.
 */
package com.dalvotix.android.ui.process_allot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.ui.process_allot.ProcessAllotDetailActivity;
import com.dalvotix.android.ui.process_allot.bean.ChilderBill;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;

import java.util.List;

/**
 * 加工调拨子流程的adapter
 *
 */
public class ProcessAllotChilderAdapter extends RecyclerView.Adapter<ProcessAllotChilderAdapter.ViewHolder> {

    private Context context;
    private List<TransCodeChilderBean> list;
    /**
     * Bill header for the shown lines, which may be null; only its checkDate is read, when a row's
     * seal button is tapped.
     */
    private ChilderBill childerBill;
    /**
     * Receives seal taps; set through setOnPutSealListener.
     */
    private OnPutSealListener onPutSealListener;

    public void setOnPutSealListener(OnPutSealListener onPutSealListener) {
        this.onPutSealListener = onPutSealListener;
    }

    public ProcessAllotChilderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the lines and their header together and redraws every row; a null list shows no
     * rows because getItemCount returns 0.
     */
    public void setDatas(List<TransCodeChilderBean> list, ChilderBill childerBill) {
        this.list = list;
        this.childerBill = childerBill;
        notifyDataSetChanged();
    }

    @Override
    public ProcessAllotChilderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=  LayoutInflater.from(context).inflate(R.layout.process_allot_childer_item,parent,false);
        return new ProcessAllotChilderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProcessAllotChilderAdapter.ViewHolder holder, int position) {

        final TransCodeChilderBean bean = list.get(position);
        // Row numbers count from 1, so position 0 shows "1".
        holder.num_tv.setText(""+(position+1));
        holder.name_tv.setText(bean.inGoodsName);
        holder.unit_tv.setText(unitDesc(bean.inGoodsUnitName,bean.inSpec));
        setCodeTv(bean.inGoodsBarcode, holder.code_tv, holder.short_code_tv);
        holder.to_num_tv.setText(""+bean.inNumber);
        //跳转详情
        holder.child_item_ll.setOnClickListener(v->{
            ProcessAllotDetailActivity.gotoProcessAllotDetailActivity(context,bean);
        });

        holder.put_seal_tv.setOnClickListener(v-> {
            // The header's check date is copied onto the line just before the callback, so the
            // listener sees the date of the most recently set header; with no header the line
            // keeps whatever checkDate it already had.
            if (childerBill != null) {
                bean.checkDate = this.childerBill.checkDate;
            }
            onPutSealListener.onPutSeal(bean);
        });

    }

    /**
     * Builds the unit-and-spec line; for example, unit "瓶" and spec "500ml" give "单位：瓶   |
     * 规格：500ml".
     */
    private String unitDesc(String inGoodsUnitName, String inSpec) {
        return "单位：" + inGoodsUnitName + "   |   规格：" + inSpec;
    }

    /**
     * Splits a barcode longer than 4 characters so the last 4 go on their own line. For example,
     * "6901234567892" shows "690123456" on the first line and "7892" on the second. A barcode of 4
     * characters or fewer, or an empty one, goes whole on the first line and the second stays empty.
     */
    private void setCodeTv(String inGoodsBarcode, TextView code_tv, TextView short_code_tv) {
        if (TextUtils.isEmpty(inGoodsBarcode) || inGoodsBarcode.length() <= 4) {
            code_tv.setText("条码：  " + inGoodsBarcode);
            short_code_tv.setText("");
            return;
        }
        code_tv.setText("条码：  " + inGoodsBarcode.substring(0, inGoodsBarcode.length() - 4));
        short_code_tv.setText(inGoodsBarcode.substring(inGoodsBarcode.length() - 4, inGoodsBarcode.length()));
    }

    @Override
    public int getItemCount() {
        // Counts 0 for a null or empty list, otherwise the list size.
        return list == null || list.size() <= 0 ? 0 : list.size();
    }

    private void showDialog() {
    }

    /**
     * Holds the row's views, looked up once when the row is created so that each bind only sets
     * text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name_tv;//商品名字
        public TextView code_tv;//第一排条码编号
        public TextView short_code_tv;//第二排条码短编号
        public TextView unit_tv;//商品单位
        public TextView to_num_tv;//转入数量
        public TextView put_seal_tv;//封箱
        public TextView num_tv;//序
        public LinearLayout child_item_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            child_item_ll = itemView.findViewById(R.id.child_item_ll);
            name_tv = itemView.findViewById(R.id.name_tv);
            code_tv = itemView.findViewById(R.id.code_tv);
            short_code_tv = itemView.findViewById(R.id.short_code_tv);
            unit_tv = itemView.findViewById(R.id.unit_tv);
            to_num_tv = itemView.findViewById(R.id.to_num_tv);
            put_seal_tv = itemView.findViewById(R.id.put_seal_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
        }
    }

    /**
     * Implemented by the screen that seals a line; it receives the bean after its checkDate has
     * been taken from the header.
     */
    public interface OnPutSealListener{
        void onPutSeal(TransCodeChilderBean bean);
    }
}
