/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves binding to
 * convert. It edits the caller's list in place and redraws the whole list after each of its own
 * changes. Edits made to that list from outside need their own notify call before they show.
 */
package com.dalvotix.commonsdk.utils.widget.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of rows of one layout. The list passed in is kept by reference.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<MyViewHolder> {
    protected Context mContext;
    private final int mLayoutId;
    private final List<T> mData;

    public CommonRecyclerAdapter(Context context, @LayoutRes int layoutId, List<T> data) {
        // data must be non-null and mutable, because rows are counted, added and cleared on it
        // directly.
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    public abstract void convert(MyViewHolder holder, T item, int position);

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false so RecyclerView adds the row
        // itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows; items may be the adapter's own list.
     */
    public void addAllC(List<T> items) {
        // The copy matters when items is mData itself. With 3 rows, clear would also empty items
        // and addAll would add 0 rows; copying first restores all 3.
        List<T> copy = new ArrayList<>(items);
        mData.clear();
        addAll(copy);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearData();
    }
}
