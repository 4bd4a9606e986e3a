/*
 * Keeps the end compound drawable in step with focus and text length, recomputing it after each
 * text change and focus change. A finger lift over that drawable's area clears the text. The other
 * three compound drawables are kept each time.
 */
package com.dalvotix.commonsdk.utils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText with a clear button at its end, shown while it has focus and text; a tap on it clears
 * the text.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds are set once here because setCompoundDrawables draws each drawable at its own
        // bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        // Focus changes update the icon as well, since losing focus hides it even though the text
        // stays.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // getCompoundDrawables returns left, top, right and bottom. Only index 2, the right one,
        // changes; the others are passed back as they are.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs inward from the right edge by the total right padding, which includes
        // the icon. For example, width 400 and total right padding 60 mean x ≥ 340. Returning true
        // skips super's handling of that lift.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Setting empty text fires onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
