/*
 * Connects AboutActivity's annotated fields and its back-click handler to views found under a root
 * view, and detaches them again on unbind. The one-argument constructor uses the activity's decor
 * view as that root. Each lookup throws an exception naming the field or method if the id is
 * missing or has the wrong type.
 */
package com.dalvotix.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvotix.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    private View ivBackView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.iv_download = Utils.findRequiredViewAsType(source,R.id.iv_download, "field 'iv_download'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        ivBackView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending. A quick double tap therefore calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvVersion = null;
        target.mTvTitle = null;
        target.iv_download = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
