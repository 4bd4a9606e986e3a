/*
 * Callback that fills a dialog's freshly inflated layout, with the dialog itself passed in.
 */
package com.dalvotix.android.ui.widget;

/**
 * 创建dialog时的View
 */
public interface IViewConvertListener {
    void convertView(DialogViewHolder holder, BaseDialog dialog);
}
