package com.dalvotix.android.new_mvp;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Presenter that creates its own model; the screen attaches itself in initView and detaches when
 * destroyed. Requests of a view that is no LifecycleProvider end when it detaches.
 */
public abstract class BasePresenter<M extends IModel, V extends IView> implements LifecycleProvider<Object> {
    private final PublishSubject<Object> mDetached = PublishSubject.create();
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
        mDetached.onNext(this);
    }

    protected V getView() {
        return mView;
    }

    protected M getModel() {
        return mModel;
    }

    /**
     * The view when it is a LifecycleProvider (a BaseActivity), else this presenter, whose lifecycle
     * ends at detachView.
     */
    protected LifecycleProvider<?> getLifecycleProvider() {
        return mView instanceof LifecycleProvider ? (LifecycleProvider<?>) mView : this;
    }

    @Override
    public Observable<Object> lifecycle() {
        return mDetached;
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Object event) {
        return RxLifecycle.bindUntilEvent(mDetached, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(mDetached);
    }
}
