/*
 * Connects SwitchStoreActivity's views to its fields and its back button to onBackClick, and
 * undoes all of this in unbind. The one-argument constructor finds views under the window's decor
 * view, while the two-argument one searches any given root. findRequiredViewAsType throws when an
 * id is missing or the view has the wrong type, so every id looked up here must exist in the
 * inflated layout.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalvotix.android.R;

public class SwitchStoreActivity_ViewBinding implements Unbinder {
  private SwitchStoreActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back button.
   */
  private View view7f090053;

  @UiThread
  public SwitchStoreActivity_ViewBinding(SwitchStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchStoreActivity_ViewBinding(final SwitchStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'mRvStore'", RecyclerView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", QMUIAlphaTextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onBackClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f090053 = view;
    // The debouncing listener ignores repeated taps that arrive before the next frame, so a quick
    // burst calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchStoreActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvStore = null;
    target.mRvRecord = null;
    target.etContent = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.backIv = null;
    target.rv = null;
    target.emptyLl = null;
    target.searchLl = null;

    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
