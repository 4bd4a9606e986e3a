/*
 * Routes taps on the search-goods view to the fragment's onContentClicked through a debounced
 * listener, and keeps that view so unbind can detach it. No fields are written on the fragment, so
 * unbind only clears the listener and refuses a second call.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class ScanDialogFragment_ViewBinding implements Unbinder {
  private ScanDialogFragment target;

  private View mSearchGoodsView;

  @UiThread
  public ScanDialogFragment_ViewBinding(final ScanDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_search_goods, "method 'onContentClicked'");
    mSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the check above.
    this.target = null;


    mSearchGoodsView.setOnClickListener(null);
    mSearchGoodsView = null;
  }
}
