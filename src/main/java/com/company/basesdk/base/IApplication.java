/*
 * Contract for an application that exposes the one shared AppComponent used for Dagger injection.
 */
package com.company.basesdk.base;

import android.support.annotation.NonNull;

import com.company.basesdk.di.component.AppComponent;

public interface IApplication {


    /**
     * 获取全局唯一的AppComponent，以供四大组件或自定义的类利用 Dagger 注入
     *
     * @return AppComponent
     */
    @NonNull
    AppComponent getAppComponent();
}
