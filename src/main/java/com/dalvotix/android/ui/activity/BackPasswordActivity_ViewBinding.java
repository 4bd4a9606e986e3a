/*
 * Finds the reset screen's seven views under a root view and stores them in the activity's fields;
 * unbind clears them again. No click listeners are set here, because the activity wires its own in
 * initView. With the one-argument constructor the root is the window's decor view. A missing or
 * wrongly typed view throws with the field's name in the message.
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

public class BackPasswordActivity_ViewBinding implements Unbinder {
  private BackPasswordActivity target;

  @UiThread
  public BackPasswordActivity_ViewBinding(BackPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPasswordActivity_ViewBinding(BackPasswordActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.passwordNewEt = Utils.findRequiredViewAsType(source, R.id.password_new_et, "field 'passwordNewEt'", EditText.class);
    target.passwordSureEt = Utils.findRequiredViewAsType(source, R.id.password_sure_et, "field 'passwordSureEt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", QMUIButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BackPasswordActivity target = this.target;
    // target is cleared first so a repeated unbind throws. The fields are then nulled so the
    // activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.phoneEt = null;
    target.verificationCodeEt = null;
    target.timeTv = null;
    target.passwordNewEt = null;
    target.passwordSureEt = null;
    target.submitBtn = null;
  }
}
