/*
 * Fills a two-column list with GoodsSellDetailsBean.ListBean rows. The overrides hand the base
 * LvSuperBaseAdapter its row layout, a holder for each row view and the per-row binding in
 * setDatas. Each row shows a running number and the modify time from that row's InoutInfoBean.
 */
package com.dalvotix.android.ui.adapter.gooddetails;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.utils.listbase.LvBaseViewHolder;
import com.dalvotix.android.utils.listbase.LvSuperBaseAdapter;

import java.util.List;

public class TabColumnAdapter extends LvSuperBaseAdapter<GoodsSellDetailsBean.ListBean> {
    public TabColumnAdapter(Context context) {
        super(context);
    }

    public TabColumnAdapter(Context context, List<GoodsSellDetailsBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public LvBaseViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void setDatas(LvBaseViewHolder base, GoodsSellDetailsBean.ListBean data, int position) {
        // Both columns read from the nested InoutInfoBean, so each row's data must carry one.
        GoodsSellDetailsBean.ListBean.InoutInfoBean inoutInfo = data.getInoutInfo();
        ViewHolder viewHolder = (ViewHolder) base;
        // position is 0-based, so the first row shows "1". Concatenating with "" turns the int
        // into text.
        viewHolder.tv_xuhao.setText((position + 1) + "");
        viewHolder.tv_jzsj.setText(inoutInfo.getModifyTime());

    }

    @Override
    public int getLayoutItemId() {
        // The holder's two bound ids must exist in this layout, or binding fails when a row view
        // is created.
        return R.layout.item_cloum_two;
    }


    static class ViewHolder extends LvBaseViewHolder {
        @BindView(R.id.tv_xuhao)
        TextView tv_xuhao;
        @BindView(R.id.tv_jzsj)
        TextView tv_jzsj;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewHolder_ViewBinding, which fills tv_xuhao and tv_jzsj from
            // itemView. This is why those fields are package-visible rather than private.
            ButterKnife.bind(this, itemView);
        }
    }
}
