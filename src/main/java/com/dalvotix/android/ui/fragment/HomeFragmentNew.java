package com.dalvotix.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.company.basesdk.ui.view.mvpview.BaseMvpFragment;

/**
 * Extends BaseMvpFragment as a raw type, so no presenter type is fixed.
 */
public class HomeFragmentNew extends BaseMvpFragment{


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 返回当前 Fragment 对应的布局
     */
    @Override
    public int getLayoutResId() {
        return 0;
    }
}
