/*
 * Binds the user-info screen's views into the activity's fields, wires its back control, and
 * undoes both on unbind. The constructor looks up each view by id under a source view and fails if
 * a view is missing or has the wrong type. It keeps the back view so that unbind can detach its
 * listener. unbind then clears the activity's fields and may run only once per instance.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131165438;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'mTvJobNum'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDepName = Utils.findRequiredViewAsType(source, R.id.tv_dep_name, "field 'mTvDepName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back view is not stored in the activity; it only gets a click handler, and is held in
    // view2131165438 so that unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131165438 = view;
    // A debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mTvUserName = null;
    target.mTvJobNum = null;
    target.mTvOrgName = null;
    target.mTvStore = null;
    target.mTvJob = null;
    target.mTvMobile = null;
    target.mTvDepName = null;
    target.mTvTitle = null;

    // Detaching the listener releases the anonymous handler, which holds a reference to the
    // activity.
    view2131165438.setOnClickListener(null);
    view2131165438 = null;
  }
}
