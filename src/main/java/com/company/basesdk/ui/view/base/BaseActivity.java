/*
 * Base for the app's screens: it sets up the layout, then hands over to initView and initData. It
 * also exposes an RxLifecycle provider bound to the activity's architecture-components Lifecycle,
 * so streams can stop at a chosen event.
 */
package com.company.basesdk.ui.view.base;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;

/**
 * Order in onCreate: super.onCreate (the app's ActivityDelegateImpl registers EventBus and sets up
 * the Dagger component), the content view, ButterKnife, initView, initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements IActivity, LifecycleProvider<Lifecycle.Event> {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Created in the field initializer from this, so it observes the lifecycle from the start; the
     * three LifecycleProvider methods only forward to it.
     */
    private final LifecycleProvider<Lifecycle.Event> mLifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        // A subclass that returns 0 sets its own view; in that case no ButterKnife binding is made
        // and mUnbinder stays null.
        if (layoutResId != 0) {
            setContentView(layoutResId);
            mUnbinder = ButterKnife.bind(this);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @NonNull
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return mLifecycleProvider.lifecycle();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        // bindUntilEvent ends the stream at the given Lifecycle.Event, e.g. ON_DESTROY;
        // bindToLifecycle ends it at the event that pairs with the one during which it was
        // subscribed.
        return mLifecycleProvider.bindUntilEvent(event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return mLifecycleProvider.bindToLifecycle();
    }
}
