/*
 * Butter Knife binding for TabContentAdapter.ViewHolder: the constructor finds the eight row
 * TextViews by id and stores them on the holder, and unbind nulls all eight so the holder drops
 * its view references.
 */
package com.dalvotix.android.ui.adapter.gooddetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class TabContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TabContentAdapter.ViewHolder target;

  @UiThread
  public TabContentAdapter$ViewHolder_ViewBinding(TabContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the row layout or names a view that is
    // not a TextView. The field name in the string is what such a failure reports.
    target.tv_fssl = Utils.findRequiredViewAsType(source, R.id.tv_fssl, "field 'tv_fssl'", TextView.class);
    target.tv_fsje = Utils.findRequiredViewAsType(source, R.id.tv_fsje, "field 'tv_fsje'", TextView.class);
    target.tv_jcsl = Utils.findRequiredViewAsType(source, R.id.tv_jcsl, "field 'tv_jcsl'", TextView.class);
    target.tv_jcje = Utils.findRequiredViewAsType(source, R.id.tv_jcje, "field 'tv_jcje'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    target.tv_kcdd = Utils.findRequiredViewAsType(source, R.id.tv_kcdd, "field 'tv_kcdd'", TextView.class);
    target.tv_djbh = Utils.findRequiredViewAsType(source, R.id.tv_djbh, "field 'tv_djbh'", TextView.class);
    target.tv_djlx = Utils.findRequiredViewAsType(source, R.id.tv_djlx, "field 'tv_djlx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabContentAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fssl = null;
    target.tv_fsje = null;
    target.tv_jcsl = null;
    target.tv_jcje = null;
    target.tv_jj = null;
    target.tv_kcdd = null;
    target.tv_djbh = null;
    target.tv_djlx = null;
  }
}
