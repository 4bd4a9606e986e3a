// Stand-in for QMUI 1.x (com.qmuiteam.qmui.layout.QMUIButton): a plain Button.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIButton extends Button {

    public QMUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
