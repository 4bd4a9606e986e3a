package com.company.basesdk.ui.view.mvp;

import android.arch.lifecycle.LifecycleObserver;

import com.company.basesdk.integration.IRepositoryManager;

/**
 * Model over the app's Retrofit services. It observes the screen's lifecycle (BasePresenter adds
 * it), so subclasses may react with @OnLifecycleEvent.
 */
public class BaseModel implements IModel, LifecycleObserver {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
