/*
 * Each optionSearch call stores the keyword and restarts a 500 ms timer on a handler bound to the
 * given looper. The listener is called only when no newer call arrives within that time, on that
 * looper's thread.
 */
package com.dalvotix.android.utils.search;

import android.os.Handler;
import android.os.Looper;

/**
 * Debounces typed search text: the listener gets only the last keyword, once input has paused.
 */
public class OptionSearch {

    private static final long DELAY_MILLIS = 500;

    public interface IFinishListener {
        void getKeyword(String input);
    }

    private final Handler mHandler;
    private IFinishListener mListener;
    private String mKeyword;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.getKeyword(mKeyword);
            }
        }
    };

    public OptionSearch(Looper looper) {
        mHandler = new Handler(looper);
    }

    public void setListener(IFinishListener listener) {
        mListener = listener;
    }

    public void optionSearch(String keyword) {
        mKeyword = keyword;
        // Removing the pending run first is what discards earlier keywords. For example, "a", "ab"
        // and "abc" typed 100 ms apart deliver only "abc", 500 ms after the last.
        mHandler.removeCallbacks(mDeliver);
        mHandler.postDelayed(mDeliver, DELAY_MILLIS);
    }
}
