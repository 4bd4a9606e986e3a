// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton): a Button that can
// turn half transparent while pressed.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    private boolean mChangeAlphaWhenPress;

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        mChangeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && mChangeAlphaWhenPress ? 0.5f : 1f);
    }
}
