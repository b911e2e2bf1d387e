/*
 * Finds the collection fragment's recycler view and refresh layout in the inflated view, checks
 * each one's type and stores it in the fragment; unbind nulls both fields again.
 */
package com.tellalin.offer.ui.fragment.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class CollectionCircleListFragment_ViewBinding implements Unbinder {
    private CollectionCircleListFragment target;

    /**
     * A missing id or a view of another type makes findRequiredViewAsType throw, with the quoted
     * field name in the message.
     */
    public CollectionCircleListFragment_ViewBinding(CollectionCircleListFragment target, View source) {
        this.target = target;

        // The same layout as the other collection pages, so the same two ids.
        target.mRecyclerViewCollection = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_collection, "field 'mRecyclerViewCollection'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_collection, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectionCircleListFragment target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewCollection = null;
        target.mSmartRefreshLayout = null;
    }
}
