/*
 * Lists the goods lines of a processing-allocation bill for editing, with a quantity field and add
 * and delete buttons on each row. setDatas swaps in the list and redraws. onBindViewHolder shows
 * the sequence number, name, barcode, unit and spec, and wires the row to OnTextChangeListener.
 * The listener gets the bean with flag 1 for add, 2 for delete, and 3 once a typed quantity has
 * been written into bean.inNumber. Typed quantities change the bean in place, so the caller's list
 * holds the edits even where no callback fires. The listener must be set before a button is tapped
 * or a nonzero number is typed.
 */
package com.dalvotix.android.ui.process_allot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.ui.process_allot.ProcessAllotDetailActivity;
import com.dalvotix.android.ui.process_allot.TextWatcherImpl;
import com.dalvotix.android.ui.process_allot.bean.TransCodeChilderBean;

import java.util.List;

/**
 * 加工调拨编辑
 *
 */
public class ProcessAllotEditAdapter extends RecyclerView.Adapter<ProcessAllotEditAdapter.ViewHolder> {

    private Context context;
    private List<TransCodeChilderBean> list;
    /**
     * Gets every button tap and every nonzero typed quantity, with a flag telling which happened.
     */
    private OnTextChangeListener onTextChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public ProcessAllotEditAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown lines and redraws them all; a null list shows no rows.
     */
    public void setDatas(List<TransCodeChilderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ProcessAllotEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.process_allot_edit_item, parent, false);
        return new ProcessAllotEditAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProcessAllotEditAdapter.ViewHolder holder, int position) {

        final TransCodeChilderBean bean = list.get(position);
        holder.sort_tv.setText(""+(position+1));
        holder.name_tv.setText(bean.inGoodsName);
        setCodeTv(bean.inGoodsBarcode,holder.code_tv,holder.short_code_tv);
        holder.unit_tv.setText(unitDesc(bean.inGoodsUnitName, bean.inSpec));
        // Holders are recycled, so the watcher kept in the tag still points at the bean this row
        // showed before. It is removed before setText; otherwise setting the new number would run
        // the old watcher and write that number into the old bean.
        if (holder.go_edit_et.getTag() != null && holder.go_edit_et.getTag() instanceof TextWatcher) {
            holder.go_edit_et.removeTextChangedListener((TextWatcher) holder.go_edit_et.getTag());
        }
        // The field is filled while no watcher is attached, so showing the stored quantity fires
        // no flag 3 callback.
        holder.go_edit_et.setText(""+bean.inNumber);
        //setCursorLast
        holder.go_edit_et.setSelection(holder.go_edit_et.getText().length());
        TextWatcherImpl textWatcher = new TextWatcherImpl(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // An emptied field counts as 0 but fires no callback, so the listener hears
                // nothing until a nonzero number is typed.
                if(TextUtils.isEmpty(editable.toString())){
                    bean.inNumber=0;
                }else {
                    // A lone "0" is cleared from the field; that delete runs this method again
                    // with empty text, which sets inNumber to 0 once more. "00" does not match
                    // here, so Integer.valueOf turns it into 0 and the listener is called with 0.
                    if ("0".equals(editable.toString())){
                        bean.inNumber=0;
                        editable.delete(0,editable.toString().length());
                    }else {
                        // The layout caps the field at 9 digits, so the number fits an int.
                        bean.inNumber=Integer.valueOf(editable.toString());
                        // Runs after inNumber already holds the new value; typing "12" one digit
                        // at a time calls the listener twice, first with inNumber 1 and then with
                        // 12.
                        onTextChangeListener.onTextChange(bean,3);
                    }

                }
            }
        };
        holder.go_edit_et.addTextChangedListener(textWatcher);
        // Kept in the tag so that the next bind of this holder can find and remove it.
        holder.go_edit_et.setTag(textWatcher);

        //跳转详情
        holder.content_ll.setOnClickListener(v -> {
            ProcessAllotDetailActivity.gotoProcessAllotDetailActivity(context,bean);
        });

        // Flag 1; the listener decides what adding does, and the adapter changes nothing itself.
        holder.add_tv.setOnClickListener(v->{
            onTextChangeListener.onTextChange(bean,1);

        });

        // Flag 2, which is likewise left entirely to the listener.
        holder.delete_tv.setOnClickListener(v->{
            onTextChangeListener.onTextChange(bean,2);
        });

    }

    private String unitDesc(String inGoodsUnitName, String inSpec) {
        return "单位："+inGoodsUnitName+"   |   规格："+inSpec;
    }

    @Override
    public int getItemCount() {
        // 0 for a null or empty list.
        return list == null||list.size()<=0 ? 0 : list.size();
    }

    /**
     * Row views, found once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name_tv;//商品名字
        public TextView code_tv;//第一排条码编号
        public TextView short_code_tv;//第二排条码短编号
        public TextView unit_tv;//商品单位
        public TextView delete_tv;//删除
        public EditText go_edit_et;//转入数量输入框
        public TextView add_tv;//加号
        public TextView sort_tv;//默认排序
        public LinearLayout content_ll;


        public ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            sort_tv = itemView.findViewById(R.id.sort_tv);
            code_tv = itemView.findViewById(R.id.code_tv);
            short_code_tv = itemView.findViewById(R.id.short_code_tv);
            unit_tv = itemView.findViewById(R.id.unit_tv);
            delete_tv = itemView.findViewById(R.id.delete_tv);
            go_edit_et = itemView.findViewById(R.id.go_edit_et);
            add_tv = itemView.findViewById(R.id.add_tv);
            content_ll = itemView.findViewById(R.id.content_ll);

        }
    }

    /**
     * flag is 1 for the add button, 2 for the delete button and 3 for a typed nonzero quantity.
     */
    public interface OnTextChangeListener{
        void onTextChange(TransCodeChilderBean bean,int flag);
    }

    /**
     * Same split as the other adapters. A barcode longer than 4 characters has its last 4
     * characters shown on the second line. Anything shorter, or empty, goes whole on the first
     * line and leaves the second empty.
     */
    private void setCodeTv(String inGoodsBarcode,TextView code_tv,TextView short_code_tv){
        // Worked through: "12345" puts "1" on the first line after the label and "2345" on the
        // second, while "1234" goes whole on the first line.
        if (!TextUtils.isEmpty(inGoodsBarcode) && inGoodsBarcode.length() > 4) {
            code_tv.setText("条码：  " + inGoodsBarcode.substring(0, inGoodsBarcode.length() - 4));
            short_code_tv.setText(inGoodsBarcode.substring(inGoodsBarcode.length() - 4, inGoodsBarcode.length()));
        } else {
            code_tv.setText("条码：  " + inGoodsBarcode);
            short_code_tv.setText("");
        }
    }
}
