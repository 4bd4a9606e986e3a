/*
 * Finds the change-password screen's five views under a root view and stores them in the
 * activity's fields; unbind clears them. No listeners are set here, because setEditWatcher wires
 * the clicks. With the one-argument constructor the root is the decor view, and a missing or
 * wrongly typed view throws naming the field.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.dalvotix.android.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.sureNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.sure_new_password_et, "field 'sureNewPasswordEt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", QMUIButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target was already nulled. After that the fields are cleared
    // so the activity holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.sureNewPasswordEt = null;
    target.submitBtn = null;
  }
}
