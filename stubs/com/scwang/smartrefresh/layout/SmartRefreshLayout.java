// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// vertical layout of [header, content, footer] around the one content child given in XML.
// A pull is a touch drag (down, moves, up) of at least 60dp that the content cannot scroll
// itself: downwards at the top of the content starts a refresh (header shown, OnRefreshListener
// called) if refresh is enabled; upwards at its end starts a load-more (footer shown,
// OnLoadMoreListener called) if load-more is enabled and there is more data. No new pull starts
// until finishRefresh / finishLoadMore / closeHeaderOrFooter. Refresh is enabled by default;
// load-more becomes enabled when a load-more listener is set, unless setEnableLoadMore was called
// first. With no more data the footer stays shown with "没有更多数据了" while load-more is enabled.
// The header and footer come from the static default creators.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private final int mTouchSlop;
    private final int mPullDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContent = getChildAt(i);
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyColors();
        update();
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        applyColors();
    }

    private void applyColors() {
        if (mPrimaryColors != null && mHeader != null && mFooter != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    private void update() {
        if (mHeader != null && mFooter != null) {
            mHeader.getView().setVisibility(mRefreshing ? VISIBLE : GONE);
            mFooter.setNoMoreData(mNoMoreData && !mLoading);
            mFooter.getView().setVisibility(mLoading || (mNoMoreData && mEnableLoadMore) ? VISIBLE : GONE);
        }
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        update();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        update();
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
        update();
    }

    @Override
    public void closeHeaderOrFooter() {
        mRefreshing = false;
        mLoading = false;
        update();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        update();
    }

    /** 1: a pull down that may refresh, -1: a pull up that may load more, 0: neither. */
    private int pullDirection(float dy) {
        if (mRefreshing || mLoading) {
            return 0;
        }
        if (dy > mTouchSlop && mEnableRefresh && (mContent == null || !mContent.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && (mContent == null || !mContent.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(event.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - mDownY;
            int direction = Math.abs(dy) >= mPullDistance ? pullDirection(dy) : 0;
            if (direction > 0) {
                mRefreshing = true;
                update();
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            } else if (direction < 0) {
                mLoading = true;
                update();
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }
}
