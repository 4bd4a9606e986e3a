/*
 * Base for the app's fragments. It inflates and binds the layout named by getLayoutResId, then
 * calls the subclass's initView and initData once the view exists, and releases the ButterKnife
 * bindings when the view is destroyed. It also answers the IFragment questions (EventBus use, a
 * per-fragment cache) and forwards the three RxLifecycle methods to a provider built on this
 * fragment's own Android lifecycle. The unbinder set in onCreateView is the only state carried
 * from view creation to view destruction.
 */
package com.company.basesdk.ui.view.base;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.company.basesdk.base.delegate.IFragment;
import com.company.basesdk.integration.cache.Cache;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;

/**
 * The app's FragmentDelegateImpl registers EventBus and sets up the component when the fragment is
 * created. onCreateView inflates and binds the layout; initView and initData run in
 * onViewCreated, after a subclass's own onCreateView has returned.
 */
public abstract class BaseFragment extends Fragment implements IFragment, LifecycleProvider<Lifecycle.Event> {
    /**
     * Simple name of the runtime subclass, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Tied to this fragment's Lifecycle when the object is built; lifecycle, bindUntilEvent and
     * bindToLifecycle all delegate here.
     */
    private final LifecycleProvider<Lifecycle.Event> mLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * One cache per fragment object, returned by provideCache; it outlives any single view of the
     * fragment.
     */
    private final Cache<String, Object> mCache = new Cache<String, Object>() { };
    /**
     * Set only when a layout was inflated; null when getLayoutResId is 0 and again after
     * onDestroyView.
     */
    private Unbinder mUnbinder;

    /**
     * Layout inflated as the fragment's view; 0 for none.
     */
    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no view returned, the framework does not call onViewCreated, so initView and
        // initData are skipped as well.
        if (getLayoutResId() == 0) {
            return null;
        }
        // attachToRoot is false because the framework adds the returned view to the container
        // itself; attaching here would add it twice.
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading finds the views already set up.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no layout was bound or the view was already torn down, so unbind runs at most
        // once per binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Every subclass gets EventBus registration unless it overrides this to return false.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @NonNull
    @Override
    public Cache<String, Object> provideCache() {
        return mCache;
    }

    @NonNull
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return mLifecycleProvider.lifecycle();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        return mLifecycleProvider.bindUntilEvent(event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return mLifecycleProvider.bindToLifecycle();
    }
}
