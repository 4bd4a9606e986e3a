/*
 * A RecyclerView adapter over a List that leaves the choice of layout and the binding to
 * subclasses through getItemLayoutId and bindData. Holders are inflated per view type, click and
 * long-click listeners are attached when a holder is created, and add and delete change the list
 * and send item-level notifications. The list passed in is held by reference, so changes made
 * through the adapter show up in the caller's list and the other way round.
 */
package com.dalvotix.commonsdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 简版adapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    //数据源
    private List<T> mData;
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;
    private LayoutInflater mInflater;
    public final Context mContext;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        // A null list becomes an empty ArrayList, so getItemCount and onBindViewHolder never see
        // null.
        mData = data == null ? new ArrayList<>() : data;
        mContext = context;
        //创建LayoutInflater
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = new RecyclerViewHolder(mContext, mInflater.inflate(getItemLayoutId(viewType), parent, false));
        // Listeners are read only when a holder is created, so set them before the RecyclerView
        // first lays out its items; holders created earlier keep no listener.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener((v) -> {
                // getLayoutPosition is read at click time, so the reported position stays current
                // after inserts and removals.
                mClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            });
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                mLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 添加数据
     */
    public void add(int position, T t) {
        // position must lie between 0 and the current size, otherwise List.add throws
        // IndexOutOfBoundsException.
        mData.add(position, t);
        notifyItemInserted(position);
    }

    /**
     * 删除数据
     */
    public void delete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }


    /**
     * 点击事件对应的接口
     */
    public interface OnItemClickListener {
        /**
         * item点击事件
         *
         * @param v        点击的view
         * @param position 点击的位置
         */
        void onItemClick(View v, int position);
    }

    /**
     * 长点击事件对应的接口
     */
    public interface OnItemLongClickListener {
        /**
         * item长点击事件
         *
         * @param v        点击的view
         * @param position 点击的位置
         */
        void onItemLongClick(View v, int position);
    }

    /**
     * 绑定数据，暴露给调用者，供设置数据、设置点击事件等操作
     */
    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    /**
     * 根据viewType返回item布局
     */
    public abstract int getItemLayoutId(int viewType);
}
