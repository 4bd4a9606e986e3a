/*
 * Destroys the injected presenter after BaseActivity's own onDestroy has run, then drops the
 * reference. A presenter that was never injected is null and is skipped.
 */
package com.company.basesdk.ui.view.mvpview;

import com.company.basesdk.ui.view.base.BaseActivity;
import com.company.basesdk.ui.view.mvp.IPresenter;

import javax.inject.Inject;

/**
 * BaseActivity whose presenter is injected by setupActivityComponent, before initView.
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity implements IMvpActivity {
    @Inject
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
