/*
 * Attaches FuncManageActivity's title TextView and function RecyclerView by id from a source view
 * and releases them in unbind; the lookups throw if either id is missing or has the wrong type.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class FuncManageActivity_ViewBinding implements Unbinder {
  private FuncManageActivity target;

  @UiThread
  public FuncManageActivity_ViewBinding(FuncManageActivity target) {
    // With no source given, the activity's decor view is searched, so the content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuncManageActivity_ViewBinding(FuncManageActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvFunc = Utils.findRequiredViewAsType(source, R.id.rv_func, "field 'mRvFunc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncManageActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvFunc = null;
  }
}
