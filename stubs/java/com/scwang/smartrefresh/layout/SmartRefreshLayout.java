// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout v1 API), written from its callers:
// holds its content; a drag down at the top refreshes, a drag up at the end loads more (unless there is no more data,
// a state that a successful refresh clears).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulled;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * The library's autoRefresh starts only when the layout is idle and animates the header first;
     * this stub posts a refresh even while one is running.
     */
    public void autoRefresh() {
        post(this::refresh);
    }

    public void finishRefresh(boolean success) {
        mRefreshing = false;
        mNoMoreData = mNoMoreData && !success;
    }

    public void finishLoadMore(boolean success) {
        mLoading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    private void refresh() {
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }

    /** Takes a drag down at the top (refresh) or a drag up at the end of the content (load more). */
    private boolean pull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulled) {
            float dy = ev.getY() - mDownY;
            View content = getChildAt(0);
            // The library refreshes when a drag past the header's height is released; this stub
            // refreshes as soon as a downward move passes the touch slop.
            if (dy > mTouchSlop && !mRefreshing && (content == null || !content.canScrollVertically(-1))) {
                mPulled = true;
                refresh();
            } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !mLoading && mLoadMoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                mPulled = true;
                loadMore();
            }
        }
        return mPulled;
    }
}
