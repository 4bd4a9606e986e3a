// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUILoadingView): a spinning indeterminate
// ProgressBar.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class QMUILoadingView extends ProgressBar {

    public QMUILoadingView(Context context) {
        super(context);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
