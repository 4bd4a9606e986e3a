// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITabSegment): a row of tabs sharing the width
// equally, each a TextView with its icon above the text, in the normal or selected colour and icon.
// Tapping a tab selects it (listeners: onTabUnselected(old), onTabSelected(new); tapping the
// selected tab: onTabReselected) and, after setupWithViewPager, moves the ViewPager to that index;
// a page change selects the tab of the same index. The tabs are the ones added (useAdapterTitle is
// not used). onDoubleTap is never called. Only the fixed mode and the icon-on-top position exist,
// so setMode and setDefaultTabIconPosition change nothing; a Tab's dynamicChangeIconColor is not
// used (its icons are shown as given).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    public static final int MODE_FIXED = 1;
    public static final int ICON_POSITION_TOP = 1;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLACK;
    private int mTextSize;
    private int mSelected = -1;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        refresh();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    /** Text size in pixels. */
    public void setTabTextSize(int size) {
        mTextSize = size;
        refresh();
    }

    public void setDefaultTabIconPosition(int position) {
    }

    public void setMode(int mode) {
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> select(index));
        mTabs.add(tab);
        mTabViews.add(view);
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        refresh();
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected && position < mTabs.size()) {
                    select(position);
                }
            }
        });
        if (viewPager.getCurrentItem() < mTabs.size()) {
            select(viewPager.getCurrentItem());
        }
    }

    private void select(int index) {
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (index == mSelected) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(index);
            }
            return;
        }
        int old = mSelected;
        mSelected = index;
        refresh();
        if (old >= 0) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void refresh() {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            TextView view = mTabViews.get(i);
            boolean selected = i == mSelected;
            view.setText(tab.mText);
            view.setTextColor(selected ? mSelectedColor : mNormalColor);
            if (mTextSize > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            Drawable icon = selected && tab.mSelectedIcon != null ? tab.mSelectedIcon : tab.mNormalIcon;
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }

    public static class Tab {
        private final Drawable mNormalIcon;
        private final Drawable mSelectedIcon;
        private final CharSequence mText;

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            mNormalIcon = normalIcon;
            mSelectedIcon = selectedIcon;
            mText = text;
        }

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
