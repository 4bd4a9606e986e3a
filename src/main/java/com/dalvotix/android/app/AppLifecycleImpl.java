package com.dalvotix.android.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.company.basesdk.base.delegate.IAppLifecycle;

import timber.log.Timber;

/**
 * App start hooks run by BaseApplication: starts blankj's utils (they track the activities from
 * here on) and plants the Timber tree the models log to.
 */
public class AppLifecycleImpl implements IAppLifecycle {
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Utils.init(application);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
