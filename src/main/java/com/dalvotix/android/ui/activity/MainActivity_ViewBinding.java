/*
 * Binds MainActivity's seven view fields by id and attaches the title row's click to onTitleClick,
 * then reverses both on unbind. The click goes through Butter Knife's DebouncingOnClickListener,
 * which ignores further clicks until its reset posted to the main thread runs, so a quick double
 * tap opens SwitchStoreActivity once. Required lookups fail during construction if an id is
 * missing or the view type differs.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dalvotix.android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can detach the click listener, which otherwise would keep a reference to
   * the activity.
   */
  private View llTitleView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the lookup root, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", ConstraintLayout.class);
    target.mFlTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'mFlTopBar'", FrameLayout.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mIvTopArrow = Utils.findRequiredViewAsType(source, R.id.iv_top_arrow, "field 'mIvTopArrow'", ImageView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.mBtnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'mBtnScan'", QMUIAlphaImageButton.class);
    // Fetched as a plain View because only its click is needed; the description names the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onTitleClick'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Since target is nulled next, a second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mFlTopBar = null;
    target.mTvTopTitle = null;
    target.mIvTopArrow = null;
    target.vpContent = null;
    target.tabSegment = null;
    target.mBtnScan = null;

    // Relies on the constructor having set llTitleView, which it always does when construction
    // succeeds.
    llTitleView.setOnClickListener(null);
    llTitleView = null;
  }
}
