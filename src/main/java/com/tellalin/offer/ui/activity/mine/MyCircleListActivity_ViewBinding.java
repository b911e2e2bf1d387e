/*
 * Looks up the two views of MyCircleListActivity into its fields when built and sets them to null
 * in unbind, so the activity holds no views afterwards.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

/**
 * Binds the list and its refresh layout. Title clicks go through the activity's onClick.
 */
public class MyCircleListActivity_ViewBinding implements Unbinder {
    private MyCircleListActivity target;

    public MyCircleListActivity_ViewBinding(MyCircleListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyCircleListActivity_ViewBinding(MyCircleListActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has another type.
        target.mRecyclerViewCircleList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_list, "field 'mRecyclerViewCircleList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_circle_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCircleListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind throws at the check above.
        this.target = null;

        target.mRecyclerViewCircleList = null;
        target.mSmartRefreshLayout = null;
    }
}
