/*
 * Wraps an inflated dialog view and caches child lookups by id in a SparseArray, so repeated
 * access to one id searches the view tree only once. Its helpers fetch a child through that cache
 * and then apply text, a color, a background or a click listener.
 */
package com.dalvotix.android.ui.widget;

import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 创建dialog的ViewHolder
 */
public class DialogViewHolder {

    private View convertView;
    private SparseArray<View> views;

    private DialogViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static DialogViewHolder create(View convertView) {
        return new DialogViewHolder(convertView);
    }

    /**
     * 依照View的id获取对应的View
     * @param viewId 对应的id
     * @param <T> View
     * @return 返回知道类型的对象
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(@IdRes final int viewId) {
        // An id that is not found caches null, and because a null entry reads as a miss, it is
        // searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: the caller's expected type is not verified here, so a wrong type
        // fails where the result is assigned.
        return (T) view;
    }

    /**
     * 为TextView设置文本
     * @param viewId 对应的TextView的id
     * @param text 需要显示的文字
     */
    public void setText(final int viewId, final String text) {
        View tv = getViewById(viewId);
        // Null or empty text is ignored, so this cannot clear a TextView.
        if (tv instanceof TextView  && !TextUtils.isEmpty(text)) {
            ((TextView) tv).setText(text);
        }
    }

    public void setTextColor(final int viewId, @ColorInt int color) {
        View tv = getViewById(viewId);
        // A color of 0 is ignored, so fully transparent cannot be set through this method.
        if (tv instanceof TextView && color != 0) {
            ((TextView) tv).setTextColor(color);
        }
    }

    public void setBackgroundResource(final int viewId, int resId) {
        View view = getViewById(viewId);
        // The id must exist in the layout, because the looked-up view is used without a null
        // check.
        view.setBackgroundResource(resId);
    }

    public void setBackgroundColor(final int viewId, int color) {
        View view = getViewById(viewId);
        view.setBackgroundColor(color);
    }

    public final void setOnClickListener(final int viewId, View.OnClickListener listener) {
        getViewById(viewId).setOnClickListener(listener);
    }

}
