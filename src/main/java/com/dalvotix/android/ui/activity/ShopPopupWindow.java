/*
 * Drop-down popup that lists strings in a vertical RecyclerView through ShopPopupAdapter. Each
 * showAsDropDown call sizes the popup to the screen width and inflates a fresh layout with a new
 * adapter fed the current list. setDatas swaps the list and, once an adapter exists, passes the
 * new list to it as well.
 */
package com.dalvotix.android.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.adapter.ShopPopupAdapter;

import java.util.ArrayList;

public class ShopPopupWindow extends PopupWindow {
    private ArrayList<String> datas = new ArrayList<>();
    private RecyclerView rv;
    private View view;
    private ShopPopupAdapter shopPopupAdapter;
    private Context context;

    public ShopPopupWindow(Context context) {
        super(context);
        this.context = context;
        // Being focusable lets the popup take focus, including key events, while it is shown.
        this.setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The width is set on every show, so it follows the screen width at that moment.
        this.setWidth(QMUIDisplayHelper.getScreenWidth(context));//设置popwindow的宽度为屏幕宽
        this.setBackgroundDrawable(null);
        // The content is rebuilt on each show, so the previous view and adapter are replaced and
        // the last list given to setDatas is used.
        view = LayoutInflater.from(context).inflate(R.layout.shop_popupwindow, null);
        this.rv = view.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        shopPopupAdapter = new ShopPopupAdapter(context);
        shopPopupAdapter.setData(datas);
        rv.setAdapter(shopPopupAdapter);
        this.setContentView(view);
        super.showAsDropDown(anchor);
    }


    public void setDatas(ArrayList<String> datas) {
        this.datas = datas;
        // Before the first show there is no adapter yet; showAsDropDown hands it the list.
        if (shopPopupAdapter != null) {
            shopPopupAdapter.setData(datas);
        }
    }
}
