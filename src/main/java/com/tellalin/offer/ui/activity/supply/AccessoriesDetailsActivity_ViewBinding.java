/*
 * Binds an AccessoriesDetailsActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the matching field of the activity. For eight of those views
 * it also installs a click listener that forwards to the activity's single onViewClicked handler.
 * The eight clickable views are kept in this object's own fields so that unbind can later remove
 * their listeners. Construction must happen after the activity's content is in place, and unbind
 * may run only once; it clears both the activity's view fields and the listener references.
 */
package com.tellalin.offer.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.tellalin.offer.R;

/**
 * Implements Butterknife's Unbinder, so the owner can release every binding made here through one
 * unbind call.
 */
public class AccessoriesDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets it to null, and that null also marks
     * the bindings as already cleared.
     */
    private AccessoriesDetailsActivity target;

    /**
     * These fields hold the eight views that receive click listeners. They exist only so unbind
     * can remove those listeners; views bound purely as fields need no such copy.
     */
    private View view7f08023d;
    private View view7f0802ed;
    private View view7f0801f1;
    private View view7f080216;
    private View view7f080217;
    private View view7f080215;
    private View view7f080239;
    private View view7f08023a;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window. If the content view has not been set yet, the required lookups fail.
     */
    public AccessoriesDetailsActivity_ViewBinding(AccessoriesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException when the id is absent, and the exception
     * names the field or method from its description string. A layout missing any of these views
     * therefore fails here, at construction, instead of later through a null field.
     */
    public AccessoriesDetailsActivity_ViewBinding(final AccessoriesDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
        // A view that is both a field and a click target is fetched once with findRequiredView.
        // castView then checks its type, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_sold, "field 'mvLinearLayoutSold' and method 'onViewClicked'");
        target.mvLinearLayoutSold = Utils.castView(view, R.id.id_ll_supply_demand_sold, "field 'mvLinearLayoutSold'", LinearLayout.class);
        view7f08023d = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // previous one, so a fast double tap reaches onViewClicked once. The handler receives the
        // clicked view and has to tell the eight sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields use findRequiredViewAsType, which does the lookup and the type check in one
        // step.
        target.mDtailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDtailContent'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
        target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        view7f0802ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
        target.mRecyclerViewSeek = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_accessories, "field 'mRecyclerViewSeek'", RecyclerView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
        target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
        target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
        view7f0801f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mIvDetailCollect = Utils.findRequiredViewAsType(source, R.id.id_iv_detail_collect, "field 'mIvDetailCollect'", ImageView.class);
        target.mTvSpecs = Utils.findRequiredViewAsType(source, R.id.id_tv_specs, "field 'mTvSpecs'", TextView.class);
        target.mTvclassification = Utils.findRequiredViewAsType(source, R.id.id_tv_classification, "field 'mTvclassification'", TextView.class);
        target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
        target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
        // From here on, the views are click targets only and the activity keeps no field for them.
        // This object's view fields are the only references later used to remove their listeners.
        view = Utils.findRequiredView(source, R.id.id_ll_detail_service, "method 'onViewClicked'");
        view7f080216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
        view7f080217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_collect, "method 'onViewClicked'");
        view7f080215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
        view7f080239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
        view7f08023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccessoriesDetailsActivity target = this.target;
        // A second unbind finds the target already null and throws, so the owner must call it once
        // and only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other step, so a repeat call is rejected even if a
        // later line in this method fails.
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Any later use of these
        // fields in the activity then fails with NullPointerException.
        target.mTvDetailsTitle = null;
        target.mvLinearLayoutSold = null;
        target.mDtailContent = null;
        target.mTvContacts = null;
        target.mTvContactInformation = null;
        target.mTvPhone = null;
        target.mTvCorporateName = null;
        target.mLlContact = null;
        target.mRecyclerViewSeek = null;
        target.mTvAddress = null;
        target.mTvTime = null;
        target.mBannerViewSupplyDemand = null;
        target.mIvShelterContact = null;
        target.mTvTotalPrice = null;
        target.mIvDetailCollect = null;
        target.mTvSpecs = null;
        target.mTvclassification = null;
        target.mLlSupplyDemandEditButton = null;
        target.mLlSupplyDemandRecommendation = null;

        // Each listener holds the activity as its target. Removing the listeners stops clicks from
        // reaching an unbound activity and drops the views' references to it.
        view7f08023d.setOnClickListener(null);
        view7f08023d = null;
        view7f0802ed.setOnClickListener(null);
        view7f0802ed = null;
        view7f0801f1.setOnClickListener(null);
        view7f0801f1 = null;
        view7f080216.setOnClickListener(null);
        view7f080216 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
        view7f080239.setOnClickListener(null);
        view7f080239 = null;
        view7f08023a.setOnClickListener(null);
        view7f08023a = null;
    }
}
