/*
 * Connects PrintSetActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root to search. Each lookup is
 * required: a missing id or a view of the wrong type throws, and the quoted field name appears in
 * the error. unbind resets the target before clearing, so it works only once.
 */
package com.dalvotix.android.ui.activity.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalvotix.android.R;

public class PrintSetActivity_ViewBinding implements Unbinder {
  private PrintSetActivity target;

  @UiThread
  public PrintSetActivity_ViewBinding(PrintSetActivity target) {
    // Searches the whole window, so setContentView must already have run when this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSetActivity_ViewBinding(PrintSetActivity target, View source) {
    this.target = target;

    target.mQtbBar = Utils.findRequiredViewAsType(source, R.id.qtb_bar, "field 'mQtbBar'", QMUITopBar.class);
    target.mRlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddressO = Utils.findRequiredViewAsType(source, R.id.tv_address_o, "field 'mTvAddressO'", TextView.class);
    target.mTvNameO = Utils.findRequiredViewAsType(source, R.id.tv_name_o, "field 'mTvNameO'", TextView.class);
    target.mSvTest = Utils.findRequiredViewAsType(source, R.id.sv_test, "field 'mSvTest'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; any later use
    // of them throws NullPointerException.
    target.mQtbBar = null;
    target.mRlPrice = null;
    target.mRlOrder = null;
    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvAddressO = null;
    target.mTvNameO = null;
    target.mSvTest = null;
  }
}
