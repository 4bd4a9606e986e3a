/*
 * Feeds a RecyclerView one item_shop row for each string handed to setData. The list is kept as
 * passed and a null list counts as empty, so the adapter can be attached before any data arrives.
 */
package com.dalvotix.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotix.android.R;

import java.util.List;

public class ShopPopupAdapter extends RecyclerView.Adapter<ShopPopupAdapter.ViewHolder> {
    public Context context;
    private List<String> list;

    public ShopPopupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list, then calls notifyDataSetChanged so the RecyclerView recounts rows
     * and rebinds every visible one.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopPopupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopPopupAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Before setData is first called the list is null, so zero rows are reported instead of
        // throwing.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
