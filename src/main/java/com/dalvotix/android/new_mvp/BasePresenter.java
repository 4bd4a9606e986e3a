package com.dalvotix.android.new_mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Presenter that creates its own model; the screen attaches itself in initView and detaches when
 * destroyed.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    private final M mModel;
    private V mView;

    public BasePresenter() {
        mModel = createModel();
    }

    protected abstract M createModel();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected V getView() {
        return mView;
    }

    protected M getModel() {
        return mModel;
    }

    /**
     * The view when it is a LifecycleProvider (a BaseActivity), else null: requests then run
     * unbound.
     */
    protected LifecycleProvider<?> getLifecycleProvider() {
        return mView instanceof LifecycleProvider ? (LifecycleProvider<?>) mView : null;
    }
}
