/*
 * Connects WPrintSetActivity's single top bar field to its layout view and clears it on unbind.
 * The lookup is required, so a missing qtb_bar view, or one that is not a QMUITopBar, throws. The
 * second unbind throws because target is already null.
 */
package com.dalvotix.android.ui.activity.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalvotix.android.R;

public class WPrintSetActivity_ViewBinding implements Unbinder {
  private WPrintSetActivity target;

  @UiThread
  public WPrintSetActivity_ViewBinding(WPrintSetActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WPrintSetActivity_ViewBinding(WPrintSetActivity target, View source) {
    this.target = target;

    target.mQtbBar = Utils.findRequiredViewAsType(source, R.id.qtb_bar, "field 'mQtbBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WPrintSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the top bar be released even if the activity object stays alive.
    target.mQtbBar = null;
  }
}
