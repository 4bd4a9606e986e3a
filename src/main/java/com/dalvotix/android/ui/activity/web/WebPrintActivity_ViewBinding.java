/*
 * Connects WebPrintActivity's top bar, file view and print button fields to their layout views and
 * clears them on unbind. Each lookup is required, so a missing id or a mismatched type throws with
 * the field named. The one-argument constructor searches the window's decor view. unbind resets
 * the target first, so a repeated call throws rather than clearing twice.
 */
package com.dalvotix.android.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalvotix.android.R;
import com.dalvotix.android.ui.widget.TBSFileView;

public class WebPrintActivity_ViewBinding implements Unbinder {
  private WebPrintActivity target;

  @UiThread
  public WebPrintActivity_ViewBinding(WebPrintActivity target) {
    // Requires the content view to be set, because lookup starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPrintActivity_ViewBinding(WebPrintActivity target, View source) {
    this.target = target;

    target.mQtbBar = Utils.findRequiredViewAsType(source, R.id.qtb_bar, "field 'mQtbBar'", QMUITopBar.class);
    target.mTbsFileView = Utils.findRequiredViewAsType(source, R.id.tbs_file_view, "field 'mTbsFileView'", TBSFileView.class);
    target.mBtnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'mBtnPrint'", QMUIAlphaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQtbBar = null;
    // Once this is null, onDestroy's null check skips onStopDisplay, so unbinding before onDestroy
    // means the file view is not stopped.
    target.mTbsFileView = null;
    target.mBtnPrint = null;
  }
}
