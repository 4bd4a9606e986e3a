package com.dalvotix.android.utils.listbase;

import android.view.View;

/**
 * The views of one ListView row, kept as the row view's tag.
 */
public class LvBaseViewHolder {

    public final View itemView;

    public LvBaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
