/*
 * Handles an Activity's lifecycle callbacks with shared setup and teardown. In onCreate it
 * registers the activity with the default EventBus when the activity asks for that. For MVP
 * activities it also passes the AppComponent taken from the activity's context to
 * setupActivityComponent. In onDestroy it undoes the registration and drops both references, and
 * the other callbacks do nothing.
 */
package com.company.basesdk.base.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.company.basesdk.ui.view.base.IActivity;
import com.company.basesdk.ui.view.mvpview.IMvpActivity;
import com.company.basesdk.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

public class ActivityDelegateImpl implements ActivityDelegate{
    private Activity mActivity;
    private IActivity iActivity;

    /**
     * The activity must implement IActivity, or this cast throws ClassCastException.
     */
    public ActivityDelegateImpl(@NonNull Activity activity) {
        this.mActivity = activity;
        this.iActivity = (IActivity)activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (iActivity.useEventBus()){
            // 注册到事件主线
            EventBus.getDefault().register(mActivity);
        }

        if(iActivity instanceof IMvpActivity){
            ((IMvpActivity) iActivity).setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(mActivity));
        }

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if(iActivity!=null &&iActivity.useEventBus()){
            EventBus.getDefault().unregister(mActivity);
        }
        // Clearing both references lets the activity be collected, and the null check above makes
        // a second call skip the unregister.
        this.iActivity =null;
        this.mActivity =null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
