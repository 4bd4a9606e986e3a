/*
 * Links a PutSealDialog to its dialog's views. Four fields are filled by id, and four clickable
 * ids (cancel, sure and the two check rows) are routed to the dialog's handlers. The clickable
 * views are kept here only so unbind can detach them. unbind runs once, nulling the fields and
 * listeners so the views drop their references to the dialog.
 */
package com.dalvotix.android.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class PutSealDialog_ViewBinding implements Unbinder {
  private PutSealDialog target;

  private View mCancelView;

  private View mSureView;

  /**
   * The check rows are separate views from check1 and check2: taps land on these rows, and the
   * handlers then update the checked views.
   */
  private View mCheckType1View;

  private View mCheckType2View;

  @UiThread
  public PutSealDialog_ViewBinding(final PutSealDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.put_content_tv, "field 'mTvContent'", TextView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckedTextView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckedTextView.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClicked'");
    mSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type_1, "method 'onCheckType1'");
    mCheckType1View = view;
    // Each click listener is debounced, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckType1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type_2, "method 'onCheckType2'");
    mCheckType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckType2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutSealDialog target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.check1 = null;
    target.check2 = null;
    target.mViewBottomLine = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mSureView.setOnClickListener(null);
    mSureView = null;
    // Listeners are detached in the same order they were attached.
    mCheckType1View.setOnClickListener(null);
    mCheckType1View = null;
    mCheckType2View.setOnClickListener(null);
    mCheckType2View = null;
  }
}
