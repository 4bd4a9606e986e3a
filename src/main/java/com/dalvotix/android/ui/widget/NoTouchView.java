/*
 * A LinearLayout that intercepts every touch event, so none reach its children.
 */
package com.dalvotix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NoTouchView extends LinearLayout {
    public NoTouchView(Context context) {
        super(context);
    }

    public NoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, including the first down, sends touches to this layout's
        // own onTouchEvent, so children never receive them.
        return true;
    }
}
