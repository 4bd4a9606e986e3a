package com.company.basesdk.ui.view.mvp;

/**
 * Presenter of an MVP screen; BaseMvpActivity/BaseMvpFragment destroy it with the screen.
 */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
