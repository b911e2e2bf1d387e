/*
 * Keeps a RecyclerView scrolling by itself through a Runnable that re-posts itself on the view's
 * message queue. A running flag, set by start() and cleared by stop(), decides whether the next
 * post happens.
 */
package com.tellalin.offer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的RecyclerView：start() 后每 16 毫秒向前滚 2 像素，stop() 或离开窗口时停下。
 * 适配器的条目数不设上限（如 NoticeNewsRecyclerAdapter），列表就一直滚下去。
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Both axes get 2 px; RecyclerView ignores any axis its layout manager cannot
                // scroll.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any pending task, so repeated start() calls never leave two loops
        // posting at once.
        stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
