/*
 * Keeps a map from page position to that page's registered root view. Only the current page's
 * entry is measured, so the pager's height changes each time a different page is selected.
 */
package com.tellalin.offer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 放在ScrollView里的ViewPager：高度取当前页的内容高度，翻页后重新量。
 * 每页的Fragment用 setObjectForPosition 登记自己的根View。
 */
public class ViewPagerForScrollView extends ViewPager {
    private Map<Integer, View> mChildrenViews = new HashMap<>();

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a position that has no registered view, measuring falls back to the normal ViewPager
        // behaviour.
        View child = mChildrenViews.get(getCurrentItem());
        if (child != null) {
            // UNSPECIFIED lets the page report its full content height, and EXACTLY then pins the
            // pager to it, so a 1200 px page makes the pager 1200 px tall.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setObjectForPosition(View view, int position) {
        // Registering again for the same position replaces the earlier view.
        mChildrenViews.put(position, view);
    }
}
