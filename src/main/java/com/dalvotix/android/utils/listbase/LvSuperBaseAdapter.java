/*
 * Base ListView adapter that recycles rows. A new row is inflated from the subclass layout and
 * gets a holder, which is stored as the row's tag. A recycled row reuses the holder from its tag.
 * Every row is then bound through setDatas. setmDatas swaps the list and redraws.
 */
package com.dalvotix.android.utils.listbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: rows are inflated from getLayoutItemId, their holder is made once
 * by getViewHolder and filled by setDatas. A null list shows no rows.
 */
public abstract class LvSuperBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    public LvSuperBaseAdapter(Context context) {
        this(context, null);
    }

    public LvSuperBaseAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setmDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView requests no rows at all.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LvBaseViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the parent only supplies layout params; the ListView
            // adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutItemId(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled row having come through the branch above, where
            // its tag was set to a LvBaseViewHolder.
            holder = (LvBaseViewHolder) convertView.getTag();
        }
        setDatas(holder, getItem(position), position);
        return convertView;
    }

    public abstract LvBaseViewHolder getViewHolder(View convertView);

    public abstract void setDatas(LvBaseViewHolder holder, T data, int position);

    public abstract int getLayoutItemId();
}
