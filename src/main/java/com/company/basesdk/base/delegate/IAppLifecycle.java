/*
 * Hooks that an Application forwards its attachBaseContext, onCreate and onTerminate calls to.
 * Each hook is documented with the Application method it must be called from.
 */
package com.company.basesdk.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

public interface IAppLifecycle {
    /**
     * 在Application#attachBaseContext()中调用
     * @param base
     */
    void attachBaseContext(@NonNull Context base);

    /**
     * 在Application#onCreate()中调用
     * @param application
     */
    void onCreate(@NonNull Application application);

    /**
     * 在Application#onTerminate()中调用
     *
     * @param application
     */
    void onTerminate(@NonNull Application application);
}
