/*
 * Builds a dialog from a layout resource plus window settings gathered through chained setters
 * before it is shown. On the first show, onCreate inflates the layout and lets an
 * IViewConvertListener fill it through a DialogViewHolder. Only then does it apply gravity, size,
 * animation, dim and cancel rules to the window. Sizes are given in dp and converted with the
 * screen density; unset values fall back to a fraction of the screen width and a wrap-content
 * height. Dismissing also notifies an optional IDismissListener.
 */
package com.dalvotix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Unbinder;

import com.dalvotix.android.R;

/**
 * Implement of Base Dialog you can quickly create a dialog that you need .
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    /**
     * Zero means no layout was set, which makes initView throw on the first show.
     */
    private @LayoutRes
    int mLayoutResId;
    private Unbinder mUnBinder;
    IViewConvertListener mConvertListener;
    private View mContentView;
    /**
     * Sentinel for width, height and animation that means use the default, so -1 itself can never
     * be applied through those setters.
     */
    private static final int INVALID_VALUE = -1;

    /**
     * 对话框的显示，默认居中
     */
    private int dialogGravity = Gravity.CENTER;
    /**
     * 对话框宽度
     */
    private int dialogWidth = INVALID_VALUE;
    /**
     * 对话框高度
     */
    private int dialogHeight = INVALID_VALUE;
    /**
     * 触摸外部取消对话框
     */
    private boolean touchOutsideCancel = false;
    /**
     * 进入退出动画
     */
    private int dialogAnimStyle = INVALID_VALUE;
    /**
     * 对话外的背景透明度
     */
    private float dialogDimAmount = 0.4f;
    /**
     * 对话框默认宽度的比例
     */
    private float dialogWidthFactor = 0.75f;


    /**
     * 对话框关闭的监听
     */
    public interface IDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    IDismissListener mDismissListener;

    /**
     * @param context Context
     * @param themeResId style
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public BaseDialog(Context context) {
        // The one-argument constructor always uses the BaseDialog style from resources.
        this(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once, on the first show, so settings changed after that are never applied.
        initView();
        initWindow();
    }

    /**
     *  设置View
     */
    private void initView() {
        if (mLayoutResId == 0) {
            // Thrown when setLayoutResId was not called, or was given 0, before the first show.
            throw new NullPointerException("You must setup the dialog layout id");
        }
        mContentView = View.inflate(mContext, mLayoutResId, null);
        if (mConvertListener != null) {
            // The listener fills the freshly inflated view before it becomes the content view, and
            // it receives this dialog as well.
            mConvertListener.convertView(DialogViewHolder.create(mContentView), this);
        }
        setContentView(mContentView);
    }

    /**
     *  设置窗口的属性
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            // Both calls clear the window background, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = dialogGravity;
            // A width in dp is converted to pixels. An unset width takes a fraction of the screen
            // width: 1080 px times the default 0.75 gives 810 px.
            params.width = dialogWidth != INVALID_VALUE
                    ? dp2px(mContext, dialogWidth) : (int) (getScreenWidth(mContext) * dialogWidthFactor);
            params.height = dialogHeight != INVALID_VALUE
                    ? dp2px(mContext, dialogHeight) : WindowManager.LayoutParams.WRAP_CONTENT;
            if (dialogAnimStyle != INVALID_VALUE) {
                window.setWindowAnimations(dialogAnimStyle);
            }
            // The dim covers everything behind the dialog and is 0.4 unless changed.
            params.dimAmount = dialogDimAmount;
            window.setAttributes(params);
        }
        // Back-key cancel is switched off first. The platform Dialog's
        // setCanceledOnTouchOutside(true) turns cancelable back on, so with touchOutsideCancel
        // true both outside taps and the back key cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(touchOutsideCancel);
    }

    /**
     * @param mGravity Gravity.CENTER, Gravity.BOTTOM, Gravity.END etc.
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setGravity(int mGravity) {
        // Like every setter here, this only stores the value. initWindow reads it in onCreate, so
        // it must be called before the first show.
        this.dialogGravity = mGravity;
        return this;
    }

    /**
     * 方便链式调用
     * @param widthDp 单位为dp
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setWidth(int widthDp) {
        this.dialogWidth = widthDp;
        return this;
    }

    /**
     * 方便链式调用
     * @param heightDp 单位为dp
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setHeight(int heightDp) {
        this.dialogHeight = heightDp;
        return this;
    }

    /**
     * 方便链式调用
     * @param touchOutsideCancel true表示点击外部取消对话框，false表示点击外部无反应
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setCanceledOnOutside(boolean touchOutsideCancel) {
        this.touchOutsideCancel = touchOutsideCancel;
        return this;
    }

    /**
     * 方便链式调用
     * @param mAnimStyle @StyleRes int animStyle 动画效果
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setAnimStyle(@StyleRes int mAnimStyle) {
        this.dialogAnimStyle = mAnimStyle;
        return this;
    }

    /**
     * @param dimAmount @FloatRange(from = 0, to = 1.0) float dimAmount 外部背景的透明度
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setDimAmount(@FloatRange(from = 0, to = 1.0) float dimAmount) {
        this.dialogDimAmount = dimAmount;
        return this;
    }

    /**
     * @param widthFactor @FloatRange(from = 0, to = 1.0) float widthFactor 默认宽度的系数
     * @return 带强类型的对象，方便链式操作
     */
    public final BaseDialog setWidthFactor(@FloatRange(from = 0, to = 1.0) float widthFactor) {
        this.dialogWidthFactor = widthFactor;
        return this;
    }

    /**
     * @param context 上下文
     * @return 屏幕的宽度
     */
    public static final int getScreenWidth(Context context) {
        // Full display width in pixels, the base for the default width factor.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @param context 上下文
     * @param dpValue dp
     * @return 对应的px值
     */
    public static final int dp2px(Context context, float dpValue) {
        float scale  = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 75 dp at density 1.5 gives
        // 112.5, plus 0.5, which becomes 113.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置布局创建后的回调，用于初始化布局中的View
     * @param mItemViewListener IViewConvertListener
     * @return 当前dialog
     */
    public BaseDialog setConvertListener(IViewConvertListener mItemViewListener) {
        this.mConvertListener = mItemViewListener;
        return this;
    }

    /**
     * 对话框的layout
     * @param mLayoutResId 布局文件id
     * @return 当前dialog
     */
    public BaseDialog setLayoutResId(@LayoutRes int mLayoutResId) {
        this.mLayoutResId = mLayoutResId;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mUnBinder != null && mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the platform dismiss and gets null rather than this dialog.
        // Dialog.cancel also goes through dismiss, so an outside-tap cancel reaches it too.
        super.dismiss();
        if (mDismissListener != null) {
            mDismissListener.onDismiss(null);
        }
    }

    /**
     * 设置监听并且返回当前对象
     * @param mDismissListener IDismissListener
     * @return 当前对象
     */
    public BaseDialog setIDismissListener(IDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
        return this;
    }
}
