/*
 * Contract a Fragment implements so shared code can ask whether it uses EventBus, set up its data
 * and views from the saved Bundle, and get its cache. setData and setupFragmentComponent do
 * nothing by default, so a fragment overrides them only when it takes passed-in data or needs
 * Dagger injection.
 */
package com.company.basesdk.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.integration.cache.Cache;

public interface  IFragment{
    /**
     * 是否使用EventBus
     * @return
     */
    boolean useEventBus();

    /**
     * 使用在组件中，根据传进来的 Bundle 初始化数据
     * @param savedInstanceState
     */
    void initData(@Nullable Bundle savedInstanceState);

    /**
     * 初始化视图
     * @param savedInstanceState
     */
    void initView(@Nullable Bundle savedInstanceState);

    /**
     * 向 Fragment 传递数据,默认不做处理
     */
    default void setData(@Nullable Object data){

    }

    @NonNull
    Cache<String, Object> provideCache();

    /**
     * 生成页面组件,用于注入依赖
     * @param appComponent
     */
    default void setupFragmentComponent(@NonNull AppComponent appComponent){
    
    }

}
