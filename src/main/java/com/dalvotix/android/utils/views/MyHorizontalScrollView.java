/*
 * Tracks horizontal scroll state by combining touch events with polling. A move marks
 * TOUCH_SCROLL. After the finger lifts, a runnable samples scrollX every 50 ms, reporting FLING
 * while it changes and IDLE once two samples match. Position changes go separately to the scroll
 * listener on every onScrollChanged. Both listeners are optional.
 */
package com.dalvotix.android.utils.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports its scroll position and whether it is being dragged,
 * flinging or idle. Idle is found by polling the position on the handler after the finger lifts.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private static final long CHECK_MILLIS = 50;

    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface OnHorizontalScrollListener {
        void onHorizontalScrolled(MyHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollType);
    }

    private OnHorizontalScrollListener mScrollListener;
    private ScrollViewListener mStateListener;
    /**
     * By default the checks run on the main looper, where the view's scroll position is read.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ScrollType mState = ScrollType.IDLE;
    private int mLastX;

    private final Runnable mCheckIdle = new Runnable() {
        @Override
        public void run() {
            // An unchanged position since the last sample means scrolling has stopped; otherwise
            // the new position is stored and checked again. For example, 0, 120, 180, 180 reports
            // FLING once and then IDLE.
            if (getScrollX() == mLastX) {
                setState(ScrollType.IDLE);
            } else {
                mLastX = getScrollX();
                setState(ScrollType.FLING);
                mHandler.postDelayed(this, CHECK_MILLIS);
            }
        }
    };

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHorizontalScrollListener(OnHorizontalScrollListener listener) {
        mScrollListener = listener;
    }

    public void setOnScrollStateChangedListener(ScrollViewListener listener) {
        mStateListener = listener;
    }

    public void setHandler(Handler handler) {
        // Pending checks are removed from the old handler first, or they would keep running there.
        mHandler.removeCallbacks(mCheckIdle);
        mHandler = handler;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onHorizontalScrolled(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A new drag cancels any idle check left from an earlier lift.
                mHandler.removeCallbacks(mCheckIdle);
                setState(ScrollType.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastX = getScrollX();
                // The first check runs 50 ms after the lift and compares against the position
                // recorded at the lift.
                mHandler.postDelayed(mCheckIdle, CHECK_MILLIS);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setState(ScrollType state) {
        // Listeners hear only transitions, so repeated FLING samples produce a single callback.
        if (state != mState) {
            mState = state;
            if (mStateListener != null) {
                mStateListener.onScrollChanged(state);
            }
        }
    }
}
