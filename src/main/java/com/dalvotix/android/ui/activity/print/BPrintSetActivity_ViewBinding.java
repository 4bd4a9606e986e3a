/*
 * Looks up the activity's six bound views by id in a source view, casting each to its field's
 * type, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.dalvotix.android.ui.activity.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalvotix.android.R;

public class BPrintSetActivity_ViewBinding implements Unbinder {
  private BPrintSetActivity target;

  @UiThread
  public BPrintSetActivity_ViewBinding(BPrintSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BPrintSetActivity_ViewBinding(BPrintSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and it names the quoted field in its error.
    target.mQtbBar = Utils.findRequiredViewAsType(source, R.id.qtb_bar, "field 'mQtbBar'", QMUITopBar.class);
    target.mRvBonded = Utils.findRequiredViewAsType(source, R.id.rv_bonded, "field 'mRvBonded'", RecyclerView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvUnSave = Utils.findRequiredViewAsType(source, R.id.tv_un_save, "field 'mTvUnSave'", TextView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mViewLoading'", QMUILoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BPrintSetActivity target = this.target;
    // unbind may run only once: a second call throws because target is already null. After the
    // first call, every bound field of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQtbBar = null;
    target.mRvBonded = null;
    target.mRvSearch = null;
    target.mTvSearch = null;
    target.mTvUnSave = null;
    target.mViewLoading = null;
  }
}
