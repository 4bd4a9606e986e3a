/*
 * Startup runs in two stages. attachBaseContext publishes the instance and collects the
 * configuration's IAppLifecycle list; onCreate registers the activity callbacks and then lets
 * those lifecycles run. The AppComponent is built lazily under a lock, on the first
 * getAppComponent call. The inner ActivityLifecycle attaches the fragment callbacks to each
 * FragmentActivity and keeps one delegate per IActivity from creation to destruction.
 */
package com.company.basesdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.company.basesdk.base.delegate.ActivityDelegate;
import com.company.basesdk.base.delegate.ActivityDelegateImpl;
import com.company.basesdk.base.delegate.FragmentDelegateImpl;
import com.company.basesdk.base.delegate.IAppLifecycle;
import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.di.component.DaggerAppComponent;
import com.company.basesdk.di.module.GlobalConfigModule;
import com.company.basesdk.integration.IConfiguration;
import com.company.basesdk.ui.view.base.IActivity;
import com.dalvotix.android.app.GlobalConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the AppComponent from the app's IConfiguration (GlobalConfiguration), runs its
 * IAppLifecycle list, and drives an ActivityDelegateImpl for every IActivity and a
 * FragmentDelegateImpl for every IFragment of a FragmentActivity.
 */
public class BaseApplication extends Application implements IApplication {
    private static BaseApplication sInstance;

    /**
     * Read three times: the app lifecycles at attach, the fragment and activity callbacks at
     * create, and the options when the component is first built.
     */
    private final IConfiguration mConfiguration = new GlobalConfiguration();
    private final List<IAppLifecycle> mAppLifecycles = new ArrayList<>();
    /**
     * Filled in onCreate and read by ActivityLifecycle for every activity created afterwards.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    /**
     * Set in attachBaseContext, so it is usable while subclasses are still in onCreate.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        // Done here rather than in onCreate so the injected lifecycles can also receive
        // attachBaseContext.
        mConfiguration.injectAppLifecycle(base, mAppLifecycles);
        for (IAppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The framework's fragment delegate goes in first, so the configuration's callbacks are
        // registered after it.
        mFragmentLifecycles.add(new FragmentDelegateImpl());
        mConfiguration.injectFragmentLifecycle(this, mFragmentLifecycles);
        List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
        // Likewise, the framework's own activity callback is registered before any callback from
        // the configuration.
        activityLifecycles.add(new ActivityLifecycle());
        mConfiguration.injectActivityLifecycle(this, activityLifecycles);
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        // App lifecycles get onCreate only after every activity callback is registered, so an
        // activity they start is still followed.
        for (IAppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        // Android invokes onTerminate only on emulators, so these hooks cannot be relied on for
        // cleanup on devices.
        super.onTerminate();
        for (IAppLifecycle lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    /**
     * Built on first use, so the configuration (base URL included) is read when a screen first
     * needs it rather than while the application starts.
     */
    @NonNull
    @Override
    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
            mConfiguration.applyOptions(this, builder);
            mAppComponent = DaggerAppComponent.builder()
                    .application(this)
                    .globalConfigModule(builder.build())
                    .build();
        }
        return mAppComponent;
    }

    /**
     * onActivityCreated runs inside Activity.onCreate, i.e. within BaseActivity's
     * super.onCreate and so before its setContentView and initView. The delegate works only at
     * create and destroy, so the other callbacks are empty.
     */
    private class ActivityLifecycle implements ActivityLifecycleCallbacks {
        /**
         * Keyed by the activity instance, so a recreated activity gets a new delegate; removing
         * the entry on destroy lets the old activity be garbage collected.
         */
        private final Map<Activity, ActivityDelegate> mDelegates = new HashMap<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
            if (activity instanceof IActivity) {
                ActivityDelegate delegate = new ActivityDelegateImpl(activity);
                mDelegates.put(activity, delegate);
                delegate.onCreate(savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Activities that are not IActivity have no entry, so the null check skips them.
            ActivityDelegate delegate = mDelegates.remove(activity);
            if (delegate != null) {
                delegate.onDestroy();
            }
        }
    }
}
