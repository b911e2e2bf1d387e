/*
 * Binds the coupon screen's tab bar, list and refresh layout into the activity's fields by id, and
 * clears those fields on unbind. Binding must happen after the layout is set, because each view is
 * required and checked against its field's type.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class CouponsListActivity_ViewBinding implements Unbinder {
    private CouponsListActivity target;

    public CouponsListActivity_ViewBinding(CouponsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponsListActivity_ViewBinding(CouponsListActivity target, View source) {
        this.target = target;

        target.mTabCoupon = Utils.findRequiredViewAsType(source, R.id.id_tab_coupon, "field 'mTabCoupon'", TabLayout.class);
        target.mRecyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_coupon, "field 'mRecyclerViewCoupon'", RecyclerView.class);
        target.mSmartRefreshLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_coupon, "field 'mSmartRefreshLayoutCoupon'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before the field is nulled, so its view fields can
        // still be cleared after the binding is marked as released.
        CouponsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabCoupon = null;
        target.mRecyclerViewCoupon = null;
        target.mSmartRefreshLayoutCoupon = null;
    }
}
