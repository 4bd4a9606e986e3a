/*
 * Starts LogoutUtils.doLogout on the UI thread and returns null at once without waiting. The
 * result comes back as a message to MyHandler, which hides the loading overlay and calls
 * UserHelper.logout whatever the message says.
 */
package com.dalvotix.android.ui.fragment.web.event;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.dalvotix.android.utils.LogoutUtils;
import com.dalvotix.android.utils.UserHelper;

import java.lang.ref.WeakReference;

public class LogoutEvent extends Event {
    @Override
    public String execute(String params) {
        // The Handler binds to the Looper of the thread calling execute, so its messages are
        // handled on that thread.
        final MyHandler myHandler = new MyHandler(this);
        // With no attached activity the logout never starts and nothing is posted.
        final Activity activity = getFragment().getActivity();
        if (activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogoutUtils.doLogout(activity,myHandler);
                }
            });
        }
        return null;
    }


    static class MyHandler extends Handler {
        /**
         * Weak, so a pending handler does not keep the event object alive.
         */
        WeakReference<LogoutEvent> mEvent;

        MyHandler(LogoutEvent event) {
            mEvent = new WeakReference<>(event);
        }

        @Override
        public void handleMessage(Message msg) {
            LogoutEvent event = mEvent.get();
            // The success code and every other code lead to the same steps, so local logout
            // happens even when the remote logout reports failure.
            switch (msg.what) {
                case LogoutUtils.HANDLE_SUCCESS:
                    event.getLoadingUtils().hideLoading();
                    UserHelper.logout(mEvent.get().getContext());
                    break;
                default:
                    event.getLoadingUtils().hideLoading();
                    UserHelper.logout(mEvent.get().getContext());
                    break;
            }
        }
    }
}
