/*
 * Looks up each of the registration activity's eight annotated views by id and stores it, cast to
 * its declared type, into the matching activity field. If a required view is missing or has the
 * wrong type, ButterKnife's lookup throws. unbind reverses the work by nulling every field, and it
 * may run only once per binding.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.dalvotix.android.R;

public class NowLoginActivity_ViewBinding implements Unbinder {
  private NowLoginActivity target;

  @UiThread
  public NowLoginActivity_ViewBinding(NowLoginActivity target) {
    // Searches the window's decor view, so every id must exist somewhere in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NowLoginActivity_ViewBinding(NowLoginActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.titleTv1 = Utils.findRequiredViewAsType(source, R.id.title_tv1, "field 'titleTv1'", TextView.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", QMUIButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowLoginActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails fast here
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.codeEt = null;
    target.phoneEt = null;
    target.titleTv1 = null;
    target.verificationCodeEt = null;
    target.timeTv = null;
    target.submitBtn = null;
  }
}
