/*
 * Connects SanJiMingXiActivity's title, list, refresh layout, empty view and back-button handler
 * to the activity's layout, and clears them on unbind. Every lookup is required, so a missing id
 * or a mismatched view type fails while binding. The back button gets a debouncing listener that
 * calls onBackClick, and the stored view lets unbind remove that listener.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvotix.android.R;

public class SanJiMingXiActivity_ViewBinding implements Unbinder {
  private SanJiMingXiActivity target;

  /**
   * Back-button view, kept only so that unbind can detach its listener.
   */
  private View view2131165438;

  @UiThread
  public SanJiMingXiActivity_ViewBinding(SanJiMingXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanJiMingXiActivity_ViewBinding(final SanJiMingXiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rv_spmx = Utils.findRequiredViewAsType(source, R.id.rv_spmx, "field 'rv_spmx'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131165438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SanJiMingXiActivity target = this.target;
    // unbind is single-use: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rv_spmx = null;
    target.refreshLayout = null;
    target.ll_empty = null;

    view2131165438.setOnClickListener(null);
    view2131165438 = null;
  }
}
