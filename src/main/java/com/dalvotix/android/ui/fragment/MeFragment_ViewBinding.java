/*
 * Binds twelve view fields of MeFragment to views looked up by id under a root view, and nulls
 * them again on unbind. The fields are assigned directly, so each one must be non-private in
 * MeFragment and must accept the type passed for its id.
 */
package com.dalvotix.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Runs on the UI thread with the fragment's root view. Assignments happen in order, so a failed
   * lookup leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRlUserInfo'", RelativeLayout.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    target.mTvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'mTvCheckUpdate'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'mTvJobNum'", TextView.class);
    target.mTvPrintSet = Utils.findRequiredViewAsType(source, R.id.tv_print_set, "field 'mTvPrintSet'", TextView.class);
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    target.mLlPrintSet = Utils.findRequiredViewAsType(source, R.id.ll_print_set, "field 'mLlPrintSet'", LinearLayout.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    target.mLlClearCache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
    target.mTvEvnSwitch = Utils.findRequiredViewAsType(source, R.id.tv_evn_switch, "field 'mTvEvnSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A cleared target marks this binding as already used, so calling unbind again throws rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here; a field added to one list needs the same
    // entry in the other, or the fragment keeps a reference to the old view.
    target.mRlUserInfo = null;
    target.mTvAbout = null;
    target.mTvCheckUpdate = null;
    target.mIvHead = null;
    target.mTvUserName = null;
    target.mTvJobNum = null;
    target.mTvPrintSet = null;
    target.mTvHelp = null;
    target.mLlPrintSet = null;
    target.mTvClearCache = null;
    target.mLlClearCache = null;
    target.mTvEvnSwitch = null;
  }
}
