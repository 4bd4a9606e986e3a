package com.dalvotix.commonsdk.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalvotix.commonsdk.utils.widget.adapter.MyViewHolder;

/**
 * Row holder of BaseRecyclerAdapter; the same as MyViewHolder.
 */
public class RecyclerViewHolder extends MyViewHolder {
    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
    }
}
