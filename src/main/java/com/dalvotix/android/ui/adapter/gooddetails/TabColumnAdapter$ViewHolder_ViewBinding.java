/*
 * Butter Knife binding for TabColumnAdapter.ViewHolder: the constructor looks up the two row
 * TextViews in the source view and stores them on the holder, and unbind sets them back to null so
 * the holder stops pointing at the views.
 */
package com.dalvotix.android.ui.adapter.gooddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class TabColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TabColumnAdapter.ViewHolder target;

  @UiThread
  public TabColumnAdapter$ViewHolder_ViewBinding(TabColumnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    target.tv_jzsj = Utils.findRequiredViewAsType(source, R.id.tv_jzsj, "field 'tv_jzsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabColumnAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xuhao = null;
    target.tv_jzsj = null;
  }
}
