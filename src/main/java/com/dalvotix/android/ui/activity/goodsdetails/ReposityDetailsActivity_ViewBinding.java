/*
 * Connects ReposityDetailsActivity's annotated fields and back-button handler to views in its
 * layout, and undoes that on unbind. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a missing id or a wrong view type fails at bind time instead
 * of leaving a null field. unbind clears the fields and the click listener, and it may run only
 * once.
 */
package com.dalvotix.android.ui.activity.goodsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class ReposityDetailsActivity_ViewBinding implements Unbinder {
  private ReposityDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener from the back-button view.
   */
  private View view2131165438;

  @UiThread
  public ReposityDetailsActivity_ViewBinding(ReposityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReposityDetailsActivity_ViewBinding(final ReposityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_kcsl = Utils.findRequiredViewAsType(source, R.id.tv_kcsl, "field 'tv_kcsl'", TextView.class);
    target.tv_kcje = Utils.findRequiredViewAsType(source, R.id.tv_kcje, "field 'tv_kcje'", TextView.class);
    target.ll_cwmxtable = Utils.findRequiredViewAsType(source, R.id.ll_cwmxtable, "field 'll_cwmxtable'", LinearLayout.class);
    target.ll_kctable = Utils.findRequiredViewAsType(source, R.id.ll_kctable, "field 'll_kctable'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131165438 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap calls onBackClick once.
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
    ReposityDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tv_kcsl = null;
    target.tv_kcje = null;
    target.ll_cwmxtable = null;
    target.ll_kctable = null;
    target.tvName = null;
    target.tvCode = null;

    view2131165438.setOnClickListener(null);
    view2131165438 = null;
  }
}
