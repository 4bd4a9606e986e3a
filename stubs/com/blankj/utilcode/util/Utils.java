// Stand-in for utilcode (com.blankj.utilcode.util.Utils): the application context and the list of
// live activities for the other blankj stand-ins.
// The Application is the one given to init(Application) in Application.onCreate (AppLifecycleImpl).
// When it is first given (or changes, as with each Robolectric test) an
// ActivityLifecycleCallbacks is registered on it that keeps the live activities in the order
// they were last resumed.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class Utils {
    private static Application sApp;
    static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onActivityCreated(activity, null);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
    };

    private Utils() {
    }

    public static synchronized void init(Application app) {
        if (app != null && app != sApp) {
            sApp = app;
            ACTIVITIES.clear();
            app.registerActivityLifecycleCallbacks(CALLBACKS);
        }
    }

    public static Application getApp() {
        return sApp;
    }
}
