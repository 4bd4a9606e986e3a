/*
 * Binds MeFragmentNew's ten view fields to views found by id under a given root view, and clears
 * them again on unbind. The fragment creates this binding in onCreateView and keeps it as its
 * Unbinder until onDestroyView.
 */
package com.dalvotix.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class MeFragmentNew_ViewBinding implements Unbinder {
  private MeFragmentNew target;

  @UiThread
  public MeFragmentNew_ViewBinding(MeFragmentNew target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing view or a wrong
    // type fails at once, and the quoted field name is used to describe the failure; fields
    // assigned before that point stay set.
    target.accNameTv = Utils.findRequiredViewAsType(source, R.id.acc_name_tv, "field 'accNameTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.changePasswordLl = Utils.findRequiredViewAsType(source, R.id.change_password_ll, "field 'changePasswordLl'", ConstraintLayout.class);
    target.resetPasswordLl = Utils.findRequiredViewAsType(source, R.id.reset_password_ll, "field 'resetPasswordLl'", ConstraintLayout.class);
    target.loadCl = Utils.findRequiredViewAsType(source, R.id.load_cl, "field 'loadCl'", ConstraintLayout.class);
    target.versionCl = Utils.findRequiredViewAsType(source, R.id.version_cl, "field 'versionCl'", ConstraintLayout.class);
    target.outTv = Utils.findRequiredViewAsType(source, R.id.out_tv, "field 'outTv'", TextView.class);
    target.android_verson_tv = Utils.findRequiredViewAsType(source, R.id.android_verson_tv, "field 'android_verson_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragmentNew target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's hold on the destroyed view tree. Each field
    // assigned in the constructor needs a matching line here.
    target.accNameTv = null;
    target.codeTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.changePasswordLl = null;
    target.resetPasswordLl = null;
    target.loadCl = null;
    target.versionCl = null;
    target.outTv = null;
    target.android_verson_tv = null;
  }
}
