/*
 * Binds the fragment's RecyclerView and loading view from its layout and clears them again,
 * following the ButterKnife Unbinder contract. findRequiredViewAsType throws if an id is missing
 * or has the wrong type. unbind may run only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.app.yinmeiprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUILoadingView;

public class WifiPrintSetFragment_ViewBinding implements Unbinder {
  private WifiPrintSetFragment target;

  @UiThread
  public WifiPrintSetFragment_ViewBinding(WifiPrintSetFragment target, View source) {
    this.target = target;

    target.mRvWifiPrint = Utils.findRequiredViewAsType(source, R.id.rv_wifi_print, "field 'mRvWifiPrint'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", QMUILoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiPrintSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWifiPrint = null;
    target.mViewLoading = null;
  }
}
