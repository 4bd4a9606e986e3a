/*
 * Wires a GoodsDialogFragment to its dialog's views: six view fields are looked up by id and cast,
 * and the sure and cancel ids get click listeners that call the fragment's handlers. The button
 * views are not stored on the fragment; they are kept here only so unbind can detach their
 * listeners. unbind may run once, and it clears the fragment's fields and both listeners.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class GoodsDialogFragment_ViewBinding implements Unbinder {
  private GoodsDialogFragment target;

  private View mSureView;

  private View mCancelView;

  @UiThread
  public GoodsDialogFragment_ViewBinding(final GoodsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.mLlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'mLlGoodsInfo'", LinearLayout.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvRepeatMsg = Utils.findRequiredViewAsType(source, R.id.tv_repeat_msg, "field 'mTvRepeatMsg'", TextView.class);
    target.mTvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'mTvBarcode'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClicked'");
    mSureView = view;
    // Quick repeat taps are dropped before they reach onSureClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDialogFragment target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGoodsInfo = null;
    target.mTvGoodsName = null;
    target.mTvRepeatMsg = null;
    target.mTvBarcode = null;
    target.mTvSpec = null;
    target.mTvUnit = null;

    mSureView.setOnClickListener(null);
    mSureView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
