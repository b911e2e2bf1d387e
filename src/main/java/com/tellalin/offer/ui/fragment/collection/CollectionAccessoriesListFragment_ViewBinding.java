/*
 * ButterKnife view binding for the fragment: the constructor finds the two views by id and stores
 * them in the fragment's fields, failing if a view is missing or of the wrong type. unbind clears
 * those fields again.
 */
package com.tellalin.offer.ui.fragment.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class CollectionAccessoriesListFragment_ViewBinding implements Unbinder {
    private CollectionAccessoriesListFragment target;

    @UiThread
    public CollectionAccessoriesListFragment_ViewBinding(CollectionAccessoriesListFragment target, View source) {
        this.target = target;

        target.mRecyclerViewCollection = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_collection, "field 'mRecyclerViewCollection'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_collection, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAccessoriesListFragment target = this.target;
        // The target is dropped on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that touches either view will get a null reference.
        target.mRecyclerViewCollection = null;
        target.mSmartRefreshLayout = null;
    }
}
