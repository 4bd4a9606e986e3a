// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIEmptyView): a centred panel that shows, or
// hides, itself with an optional loading spinner.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class QMUIEmptyView extends LinearLayout {
    private final QMUILoadingView mLoadingView;

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLoadingView = new QMUILoadingView(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show(boolean loading) {
        mLoadingView.setVisibility(loading ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
