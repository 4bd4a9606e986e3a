package com.company.basesdk.ui.view.mvpview;

import com.company.basesdk.ui.view.base.BaseFragment;
import com.company.basesdk.ui.view.mvp.IPresenter;

import javax.inject.Inject;

/**
 * BaseFragment whose presenter is injected by setupFragmentComponent when the fragment is created.
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment {
    @Inject
    protected P mPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
