/*
 * Finds the detail table's views by id, stores them in the activity's fields, and wires the back
 * control to onBackClick; unbind clears all of these again. Each lookup fails if its id is absent
 * or the view has another type, so the layout must hold all eight field views plus the back view.
 * unbind may run once per instance; a second call throws.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvotix.android.R;
import com.dalvotix.android.utils.views.MyHorizontalScrollView;

public class NewSanJiMingXiActivity_ViewBinding implements Unbinder {
  private NewSanJiMingXiActivity target;

  private View view2131165438;

  @UiThread
  public NewSanJiMingXiActivity_ViewBinding(NewSanJiMingXiActivity target) {
    // Using the decor view as the root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSanJiMingXiActivity_ViewBinding(final NewSanJiMingXiActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rlTableTitle = Utils.findRequiredViewAsType(source, R.id.rl_table_title, "field 'rlTableTitle'", RelativeLayout.class);
    target.llRowContent = Utils.findRequiredViewAsType(source, R.id.ll_row_content, "field 'llRowContent'", LinearLayout.class);
    // mhscRow and mhscContent must be the custom horizontal scroll view type, or the typed lookup
    // fails.
    target.mhscRow = Utils.findRequiredViewAsType(source, R.id.mhsc_row, "field 'mhscRow'", MyHorizontalScrollView.class);
    target.lvColumn = Utils.findRequiredViewAsType(source, R.id.lv_column, "field 'lvColumn'", ListView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.mhscContent = Utils.findRequiredViewAsType(source, R.id.mhsc_content, "field 'mhscContent'", MyHorizontalScrollView.class);
    target.srlTableContent = Utils.findRequiredViewAsType(source, R.id.srl_table_content, "field 'srlTableContent'", SmartRefreshLayout.class);
    // The back view is looked up only for its click and kept in view2131165438 so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131165438 = view;
    // Debouncing drops a second tap that comes close after the first, so finish is not requested
    // twice from one double tap.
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
    NewSanJiMingXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, which makes any later unbind throw
    // above.
    this.target = null;

    target.mTvTitle = null;
    target.rlTableTitle = null;
    target.llRowContent = null;
    target.mhscRow = null;
    target.lvColumn = null;
    target.lvContent = null;
    target.mhscContent = null;
    target.srlTableContent = null;

    // Removes the click handler, which holds a reference to the activity.
    view2131165438.setOnClickListener(null);
    view2131165438 = null;
  }
}
