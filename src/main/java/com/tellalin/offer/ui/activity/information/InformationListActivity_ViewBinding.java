/*
 * Binds InformationListActivity's views for ButterKnife. The RecyclerView and SmartRefreshLayout
 * are found by id and assigned to the activity, and the return-to-top button is wired to
 * onViewClicked. unbind clears the fields, detaches the listener, and may be called only once.
 */
package com.tellalin.offer.ui.activity.information;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class InformationListActivity_ViewBinding implements Unbinder {
    private InformationListActivity target;

    /**
     * Kept so that unbind can remove the listener added here.
     */
    private View viewReturnTop;

    public InformationListActivity_ViewBinding(InformationListActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public InformationListActivity_ViewBinding(final InformationListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerViewInformation = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_information, "field 'mRecyclerViewInformation'", RecyclerView.class);
        // Each required lookup throws at bind time if the id is absent or the view has a different
        // type.
        target.mSmartRefreshLayoutOffer = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_offer, "field 'mSmartRefreshLayoutOffer'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.id_iv_return_top, "method 'onViewClicked'");
        viewReturnTop = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so that onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InformationListActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewInformation = null;
        target.mSmartRefreshLayoutOffer = null;

        // Removing the listener drops the button's reference to the activity.
        viewReturnTop.setOnClickListener(null);
        viewReturnTop = null;
    }
}
