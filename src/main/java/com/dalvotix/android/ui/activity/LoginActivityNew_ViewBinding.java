/*
 * Binds the login screen's phone and password fields, the submit button and the two link labels to
 * the activity's fields by id, and nulls them again on unbind. Construction must come before the
 * activity uses these fields, and unbind may be called only once per instance.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.dalvotix.android.R;

public class LoginActivityNew_ViewBinding implements Unbinder {
  private LoginActivityNew target;

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target) {
    // Searches the window's decor view, so the ids must be part of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the field name in the message.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", QMUIButton.class);
    target.createTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTv'", TextView.class);
    target.backPasswordTv = Utils.findRequiredViewAsType(source, R.id.back_password_tv, "field 'backPasswordTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNew target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.passwordEt = null;
    target.submitBtn = null;
    target.createTv = null;
    target.backPasswordTv = null;
  }
}
