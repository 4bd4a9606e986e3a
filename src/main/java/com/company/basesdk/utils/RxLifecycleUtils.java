package com.company.basesdk.utils;

import android.support.annotation.NonNull;

import com.company.basesdk.ui.view.mvp.IRootView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class RxLifecycleUtils {
    /**
     * Ends the stream with the view's lifecycle. The view is a BaseActivity or BaseFragment, both
     * LifecycleProviders.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IRootView view) {
        return ((LifecycleProvider<?>) view).bindToLifecycle();
    }
}
