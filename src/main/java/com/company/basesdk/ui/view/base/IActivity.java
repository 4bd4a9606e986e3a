package com.company.basesdk.ui.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * An activity that ActivityDelegateImpl drives.
 */
public interface IActivity {
    /**
     * Whether the activity is registered with EventBus while it lives.
     */
    boolean useEventBus();

    /**
     * Layout set as content view before initView; 0 for none.
     */
    int getLayoutResId();

    void initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
