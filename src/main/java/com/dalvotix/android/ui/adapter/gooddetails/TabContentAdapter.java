/*
 * Binds a multi-column goods detail row for each GoodsSellDetailsBean.ListBean. The overrides give
 * LvSuperBaseAdapter its row layout, a holder and the setDatas binding. setDatas reads the row's
 * InoutInfoBean and shows the quantity and amount change, each coloured by sign. It then shows the
 * closing quantity, closing amount, average cost, place, bill id and business type.
 */
package com.dalvotix.android.ui.adapter.gooddetails;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotix.android.R;
import com.dalvotix.android.dao.bean.GoodsSellDetailsBean;
import com.dalvotix.android.utils.AmountUtils;
import com.dalvotix.android.utils.listbase.LvBaseViewHolder;
import com.dalvotix.android.utils.listbase.LvSuperBaseAdapter;

import java.util.List;

public class TabContentAdapter extends LvSuperBaseAdapter<GoodsSellDetailsBean.ListBean> {
    public TabContentAdapter(Context context) {
        super(context);
    }

    public TabContentAdapter(Context context, List<GoodsSellDetailsBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public LvBaseViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void setDatas(LvBaseViewHolder base, GoodsSellDetailsBean.ListBean data, int position) {
        GoodsSellDetailsBean.ListBean.InoutInfoBean inoutInfo = data.getInoutInfo();
        // The changed quantity and amount are read once and used twice, once for the text and once
        // for the colour choice.
        double modifiedNumber = inoutInfo.getModifiedNumber();
        double modifiedTotalAmount = inoutInfo.getModifiedTotalAmount();
        ViewHolder viewHolder = (ViewHolder) base;
        // The sign is written separately from Math.abs of the value. For example, -2.5 gives "-" +
        // "2.5". -0.0 passes the >= 0 test, and abs gives 0.0, so no minus is shown.
        viewHolder.tv_fssl.setText((modifiedNumber >= 0 ? "" : "-")+Math.abs(modifiedNumber));
        // The absolute amount goes through the formatter and the ternary adds the sign, so
        // negative amounts read "-" followed by the formatted text.
        String format = AmountUtils.formatDoubleForStr(Math.abs(modifiedTotalAmount), "###,##0.00");
        viewHolder.tv_fsje.setText((modifiedTotalAmount >= 0 ? "" : "-")+ format);
        // The closing quantity is shown as-is through string concatenation, without the
        // sign-splitting used for the changed quantity.
        viewHolder.tv_jcsl.setText(inoutInfo.getPresentNumber()+"");
        // Three colours are picked by sign: one for zero, one for positive and one for negative.
        // The amount branches below test the sign in a different order but map each sign to the
        // same colour.
        if(modifiedNumber ==0){
            viewHolder.tv_fssl.setTextColor(Color.parseColor("#292929"));
        }else if(modifiedNumber > 0) {
            viewHolder.tv_fssl.setTextColor(Color.parseColor("#D8433B"));
        }else {
            viewHolder.tv_fssl.setTextColor(Color.parseColor("#09BB07"));
        }
        if (modifiedTotalAmount == 0) {
            viewHolder.tv_fsje.setTextColor(Color.parseColor("#292929"));
        }else if(modifiedTotalAmount < 0){
            viewHolder.tv_fsje.setTextColor(Color.parseColor("#09BB07"));
        }else {
            viewHolder.tv_fsje.setTextColor(Color.parseColor("#D8433B"));
        }

        // The closing amount and average cost use the same abs, format and sign-prefix steps as
        // the changed amount, with the same pattern.
        double presentTotalAmount = inoutInfo.getPresentTotalAmount();
        String format2 = AmountUtils.formatDoubleForStr(Math.abs(presentTotalAmount), "###,##0.00");
        viewHolder.tv_jcje.setText((presentTotalAmount >= 0 ? "" : "-")+format2);
        double costAvg = inoutInfo.getCostAvg();
        String format3 = AmountUtils.formatDoubleForStr(Math.abs(costAvg), "###,##0.00");
        viewHolder.tv_jj.setText((costAvg >= 0 ? "" : "-")+format3);
        // Place, bill id and business type name are set straight from the bean with no formatting.
        viewHolder.tv_kcdd.setText(inoutInfo.getPlaceId());
        viewHolder.tv_djbh.setText(inoutInfo.getBusinessBillId());
        viewHolder.tv_djlx.setText(inoutInfo.getBusinessTypeName());
    }

    @Override
    public int getLayoutItemId() {
        // The holder's eight bound ids must all exist in this layout.
        return R.layout.item_cloum_lasts;
    }

    static class ViewHolder extends LvBaseViewHolder {
        @BindView(R.id.tv_fssl)
        TextView tv_fssl;
        @BindView(R.id.tv_fsje)
        TextView tv_fsje;
        @BindView(R.id.tv_jcsl)
        TextView tv_jcsl;
        @BindView(R.id.tv_jcje)
        TextView tv_jcje;
        @BindView(R.id.tv_jj)
        TextView tv_jj;
        @BindView(R.id.tv_kcdd)
        TextView tv_kcdd;
        @BindView(R.id.tv_djbh)
        TextView tv_djbh;
        @BindView(R.id.tv_djlx)
        TextView tv_djlx;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the eight TextView fields through the generated
            // TabContentAdapter$ViewHolder_ViewBinding, which needs them to be non-private.
            ButterKnife.bind(this, itemView);
        }
    }

}
