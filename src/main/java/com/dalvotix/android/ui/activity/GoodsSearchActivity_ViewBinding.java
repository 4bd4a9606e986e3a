/*
 * Looks up the search screen's views by resource id, writes them into the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one accepts any root view. One instance binds one activity:
 * construction fills the fields, and unbind may follow only once, because it drops its reference
 * to the activity.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.dalvotix.android.R;
import com.dalvotix.commonsdk.utils.widget.ClearEditText;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Delegates with the decor view, so every id is looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.mTvPageBack = Utils.findRequiredViewAsType(source, R.id.tv_page_back, "field 'mTvPageBack'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ClearEditText.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mLoadingView'", QMUIEmptyView.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so double unbinding is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPageBack = null;
    target.mEtContent = null;
    target.mLlSearch = null;
    target.mRvSearch = null;
    target.mTvSearch = null;
    target.mLlEmpty = null;
    target.mLoadingView = null;
    target.scanIv = null;
  }
}
