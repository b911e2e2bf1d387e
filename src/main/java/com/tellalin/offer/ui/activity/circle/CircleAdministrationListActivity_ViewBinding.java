/*
 * Connects CircleAdministrationListActivity to its layout in the constructor and undoes that in
 * unbind. Five views are looked up by id into the activity's fields, and two more get debounced
 * click listeners that call its onViewClicked. Those two views are kept here because the activity
 * holds no fields for them, and unbind needs them to detach the listeners.
 */
package com.tellalin.offer.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

/**
 * Binds the search box, the state filter and the list; the state row and "搜索" go to onViewClicked(View).
 */
public class CircleAdministrationListActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor; unbind nulls it, and null then marks the bindings as cleared.
     */
    private CircleAdministrationListActivity target;

    private View viewIdRlSelectSelectionState;

    private View viewIdTvSearch;

    public CircleAdministrationListActivity_ViewBinding(CircleAdministrationListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CircleAdministrationListActivity_ViewBinding(final CircleAdministrationListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another class; the
        // quoted text names the field in that error.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
        target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
        target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
        target.mRecyclerViewCircleAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_administration, "field 'mRecyclerViewCircleAdministration'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_circle_administration, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
        viewIdRlSelectSelectionState = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
        // thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
        viewIdTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleAdministrationListActivity target = this.target;
        // A second unbind throws here rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mTvSelectSelectionState = null;
        target.mIvSelectSelectionState = null;
        target.mRecyclerViewCircleAdministration = null;
        target.mSmartRefreshLayout = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewIdRlSelectSelectionState.setOnClickListener(null);
        viewIdRlSelectSelectionState = null;
        viewIdTvSearch.setOnClickListener(null);
        viewIdTvSearch = null;
    }
}
