/*
 * The activity and fragment lists arrive holding the framework's own entry, so implementations add
 * to them rather than replace them. BaseApplication calls injectAppLifecycle in attachBaseContext,
 * the other two inject methods in onCreate, and applyOptions when the AppComponent is first built.
 */
package com.company.basesdk.integration;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.company.basesdk.base.delegate.IAppLifecycle;
import com.company.basesdk.di.module.GlobalConfigModule;

import java.util.List;

/**
 * The app's configuration of the framework; BaseApplication reads it once at start.
 */
public interface IConfiguration {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(@NonNull Context context, @NonNull List<IAppLifecycle> lifecycles);

    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
