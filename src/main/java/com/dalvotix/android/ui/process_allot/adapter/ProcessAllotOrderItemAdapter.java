/*
 * Lists processing-allocation bills, one row per TranscodeBillBean, showing each bill's id, edit
 * date and editor. setDatas swaps in a new list and redraws. Tapping a row opens the child-lines
 * screen for that bill, and the whole bean is passed along. Only three of the bean's fields are
 * read here.
 */
package com.dalvotix.android.ui.process_allot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotix.android.R;
import com.dalvotix.android.ui.process_allot.ProcessAllotChilderActivity;
import com.dalvotix.android.ui.process_allot.bean.TranscodeBillBean;

import java.util.List;

public class ProcessAllotOrderItemAdapter extends RecyclerView.Adapter<ProcessAllotOrderItemAdapter.ViewHolder> {
    private Context context;
    private List<TranscodeBillBean> list;

    public ProcessAllotOrderItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; a null list shows nothing.
     */
    public void setDatas(List<TranscodeBillBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ProcessAllotOrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.process_allot_order_item, parent, false);
        return new ProcessAllotOrderItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProcessAllotOrderItemAdapter.ViewHolder holder, int position) {
        // Rows are filled straight from the bean's strings, so the edit date appears exactly as
        // stored, with no reformatting.
        final TranscodeBillBean bean = list.get(position);
        holder.order_id_tv.setText(bean.billId);
        holder.create_time_tv.setText(bean.editDate);
        holder.user_name_tv.setText(bean.editor);

        // The bean object at this position is handed to the child screen's launcher.
        holder.order_item_ll.setOnClickListener(v->{
            ProcessAllotChilderActivity.gotoProcessAllotChilderActivity(context,bean);
        });
    }

    @Override
    public int getItemCount() {
        // 0 for a null or empty list.
        return list == null||list.size()<=0 ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView order_id_tv;//订单编号
        public TextView user_name_tv;//员工名字
        public TextView create_time_tv;//创建时间
        public LinearLayout order_item_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            order_id_tv = itemView.findViewById(R.id.order_id_tv);
            user_name_tv = itemView.findViewById(R.id.user_name_tv);
            create_time_tv = itemView.findViewById(R.id.create_time_tv);
            order_item_ll = itemView.findViewById(R.id.order_item_ll);
        }
    }
}
