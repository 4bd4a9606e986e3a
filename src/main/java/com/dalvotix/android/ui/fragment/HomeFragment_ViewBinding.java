package com.dalvotix.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvotix.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // and these fields must change together.
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mRlUnreadMsg = Utils.findRequiredViewAsType(source, R.id.rl_unread_msg, "field 'mRlUnreadMsg'", RelativeLayout.class);
    target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'mTvUnread'", TextView.class);
    target.mTvMoreFunc = Utils.findRequiredViewAsType(source, R.id.tv_more_func, "field 'mTvMoreFunc'", TextView.class);
    target.mTvValueSell = Utils.findRequiredViewAsType(source, R.id.tv_value_sell, "field 'mTvValueSell'", TextView.class);
    target.mTvValuePeople = Utils.findRequiredViewAsType(source, R.id.tv_value_people, "field 'mTvValuePeople'", TextView.class);
    target.mTvValueOrder = Utils.findRequiredViewAsType(source, R.id.tv_value_order, "field 'mTvValueOrder'", TextView.class);
    target.mTvValueMovable = Utils.findRequiredViewAsType(source, R.id.tv_value_movable, "field 'mTvValueMovable'", TextView.class);
    target.mRlSellData = Utils.findRequiredViewAsType(source, R.id.rl_sell_data, "field 'mRlSellData'", RelativeLayout.class);
    target.more_rl = Utils.findRequiredViewAsType(source, R.id.more_rl, "field 'more_rl'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after its view is destroyed. Code that
    // runs later must check them for null.
    target.mRvMenu = null;
    target.mRlUnreadMsg = null;
    target.mTvUnread = null;
    target.mTvMoreFunc = null;
    target.mTvValueSell = null;
    target.mTvValuePeople = null;
    target.mTvValueOrder = null;
    target.mTvValueMovable = null;
    target.mRlSellData = null;
    target.more_rl = null;
    target.mRefreshLayout = null;
    target.cardView = null;
  }
}
