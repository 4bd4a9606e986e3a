/*
 * Row holder that finds child views by id on first use and caches them in a SparseArray, so
 * rebinding a recycled row avoids searching its tree again. Every setter resolves its view through
 * that cache and returns this for chaining. It also wires row click and long-click callbacks,
 * colors part of a text, and sets up nested RecyclerViews as a grid or as a drag-to-reorder list.
 */
package com.dalvotix.commonsdk.utils.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dalvotix.commonsdk.utils.imageload.ImageLoad;

/**
 * Row holder of CommonRecyclerAdapter; setters return the holder so calls can be chained.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Parsed once when the class loads and shared by every highlight span.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#F22938");
    private final SparseArray<View> mViews = new SparseArray<>();

    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int id) {
        // A cached view is returned directly; otherwise the row is searched and the result stored
        // under its id.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The unchecked cast is erased here. Asking for the wrong view type for an id throws
        // ClassCastException at the caller's line instead.
        return (V) view;
    }

    public MyViewHolder setText(int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    public MyViewHolder setImageUrl(int id, String url) {
        // Glide is started with the row view's own context.
        ImageLoad.loadUrl(itemView.getContext(), this.<ImageView>getView(id), url);
        return this;
    }

    public MyViewHolder setTextViewColor(int id, int color) {
        this.<TextView>getView(id).setTextColor(color);
        return this;
    }

    public MyViewHolder setBgColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }

    public MyViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    /**
     * Shows text with the characters from start (inclusive) to end (exclusive) highlighted.
     */
    public MyViewHolder setTextSpanColor(int id, String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start and end must lie within 0..text.length() with start ≤ end, or setSpan throws. For
        // example, "apple" with 1 and 3 colors "pp".
        span.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return setText(id, span);
    }

    public MyViewHolder setOnItemClickListener(OnItemClickListener listener) {
        // The method reference passes the clicked row view to the listener.
        itemView.setOnClickListener(listener::onItemClick);
        return this;
    }

    public MyViewHolder setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v);
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        });
        return this;
    }

    /**
     * Shows adapter in the row's RecyclerView rvId as a grid of spanCount columns.
     */
    public MyViewHolder setRvGv(int rvId, Context context, int spanCount, RecyclerView.Adapter adapter) {
        RecyclerView rv = getView(rvId);
        // A new GridLayoutManager replaces any earlier one on each call; spanCount 3 lays items
        // three to a row.
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        rv.setAdapter(adapter);
        return this;
    }

    /**
     * Shows adapter in the row's RecyclerView rvId as a vertical list whose items can be dragged
     * to reorder them.
     */
    public MyViewHolder setRvVerticalDrag(int rvId, Context context, BaseItemDraggableAdapter adapter,
                                          OnItemDragListener dragListener, BaseQuickAdapter.OnItemClickListener clickListener) {
        RecyclerView rv = getView(rvId);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The callback links the helper's drag gestures to this adapter.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemDragAndSwipeCallback(adapter));
        helper.attachToRecyclerView(rv);
        // enableDragItem hands the adapter the helper already attached to rv, which turns on
        // dragging for its items.
        adapter.enableDragItem(helper);
        adapter.setOnItemDragListener(dragListener);
        adapter.setOnItemClickListener(clickListener);
        // The adapter is set last, after dragging and both listeners are in place.
        rv.setAdapter(adapter);
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view);
    }
}
