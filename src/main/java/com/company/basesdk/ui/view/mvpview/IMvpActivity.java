package com.company.basesdk.ui.view.mvpview;

import android.support.annotation.NonNull;

import com.company.basesdk.di.component.AppComponent;
import com.company.basesdk.ui.view.base.IActivity;

/**
 * An activity that builds its Dagger component; ActivityDelegateImpl calls this before initView.
 */
public interface IMvpActivity extends IActivity {
    void setupActivityComponent(@NonNull AppComponent appComponent);
}
