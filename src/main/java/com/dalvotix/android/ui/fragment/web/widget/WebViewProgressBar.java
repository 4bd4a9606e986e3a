/*
 * Draws a thin horizontal bar across the top of the view whose length follows a 0–100 percentage.
 * setProgress stores the value and calls invalidate, so onDraw repaints at the new length.
 */
package com.dalvotix.android.ui.fragment.web.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvotix.android.R;

public class WebViewProgressBar extends View {
    private Paint paint;
    /**
     * Starts at 1 so a sliver is drawn before the first update.
     */
    private int progress = 1;
    /**
     * Pixel thickness, used both as the stroke width and as the rectangle's bottom edge.
     */
    private static final int HEIGHT = 5;

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each of the shorter constructors chains here, so the paint is always set up.
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }


    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(HEIGHT);
        //设置是否抗锯齿
        paint.setAntiAlias(true);
        //设置是否使用抖动效果
        paint.setDither(true);
        paint.setColor(context.getResources().getColor(R.color.webProgress));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math: on a 1080-pixel-wide view, progress 45 draws to x = 1080*45/100 = 486.
        canvas.drawRect(0, 0, getWidth() * progress / 100, HEIGHT, paint);
    }
}
