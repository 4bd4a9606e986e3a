/*
 * Binds QRCodeActivity's view fields to the views with matching ids and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given view. A missing id or a view of another class makes the
 * lookup fail, so the layout must keep these ids and types.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalvotix.android.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.mZvCode = Utils.findRequiredViewAsType(source, R.id.zv_code, "field 'mZvCode'", ZXingView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'mTvBarCode'", TextView.class);
    target.mBtnFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'mBtnFlash'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mFlInput = Utils.findRequiredViewAsType(source, R.id.fl_input, "field 'mFlInput'", FrameLayout.class);
    target.mTvHintScan = Utils.findRequiredViewAsType(source, R.id.tv_hint_scan, "field 'mTvHintScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // Clearing target first means a repeated call fails here before it touches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; QRCodeActivity's null
    // checks on mZvCode then skip the camera calls.
    target.mZvCode = null;
    target.mTvBack = null;
    target.mTvBarCode = null;
    target.mBtnFlash = null;
    target.mTvHint = null;
    target.mFlInput = null;
    target.mTvHintScan = null;
  }
}
