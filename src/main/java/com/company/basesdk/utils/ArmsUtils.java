package com.company.basesdk.utils;

import android.content.Context;

import com.company.basesdk.base.IApplication;
import com.company.basesdk.di.component.AppComponent;

public class ArmsUtils {
    /**
     * The AppComponent of the Application, which must implement IApplication.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((IApplication) context.getApplicationContext()).getAppComponent();
    }
}
