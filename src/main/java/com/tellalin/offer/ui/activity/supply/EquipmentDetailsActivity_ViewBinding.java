/*
 * Binds the views of an equipment-details screen into fields of EquipmentDetailsActivity and sends
 * clicks from eight views to its onViewClicked method. The constructor finds each id under a root
 * view, casts it to the declared type and assigns it to the activity. Clickable views are also
 * stored in this object so unbind can detach their listeners. Only two of them, the phone text and
 * the shelter image, are also activity fields; the other six are bound for clicks alone. unbind
 * clears the fields and listeners, and it throws if called a second time.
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

public class EquipmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null and uses that null to reject a repeated call.
     */
    private EquipmentDetailsActivity target;

    /**
     * Views that carry listeners. Six of the eight have no matching activity field, so these
     * references are the only way unbind can reach them.
     */
    private View mTvPhoneView;
    private View mIvShelterContactView;
    private View mLlDetailCollectView;
    private View mLlDetailShareView;
    private View mLlDetailServiceView;
    private View mLlSupplyDemandCloseView;
    private View mLlSupplyDemandEditView;
    private View mLlSupplyDemandSoldView;

    /**
     * Searches the whole window from its decor view, so the activity's layout must already be
     * installed.
     */
    public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type makes the lookup throw with the quoted field or method
     * description, so the layout and the activity's fields have to stay in step.
     */
    public EquipmentDetailsActivity_ViewBinding(final EquipmentDetailsActivity target, View source) {
        this.target = target;

        target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
        target.mDtailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDtailContent'", TextView.class);
        target.mDtailSoldIV = Utils.findRequiredViewAsType(source, R.id.id_iv_sold, "field 'mDtailSoldIV'", ImageView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
        target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
        View view;
        // The phone text is both a field and a click target: it is found once, cast to TextView,
        // and then wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        mTvPhoneView = view;
        // All listeners here call the same onViewClicked with the clicked view, so that method has
        // to branch on the view id. The debouncing base class drops a quick second click on any
        // bound view until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
        target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_equipment, "field 'mRecyclerViewSupply'", RecyclerView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
        // BannerView comes from a library outside the Android SDK, and the lookup still requires
        // the view in the layout to be that type or a subclass of it.
        target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
        target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
        mIvShelterContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mIvDetailCollect is only an image field; clicks for collecting are bound to the separate
        // id_ll_detail_collect view below, not to this image.
        target.mIvDetailCollect = Utils.findRequiredViewAsType(source, R.id.id_iv_detail_collect, "field 'mIvDetailCollect'", ImageView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        target.mTvSpecs = Utils.findRequiredViewAsType(source, R.id.id_tv_specs, "field 'mTvSpecs'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.id_tv_grade, "field 'mTvGrade'", TextView.class);
        target.mTvColour = Utils.findRequiredViewAsType(source, R.id.id_tv_colour, "field 'mTvColour'", TextView.class);
        // This container is bound only as a field; the close, edit and sold views bound below
        // carry the listeners.
        target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
        target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
        // From here on, views get listeners only and no activity field, and the description names
        // just the method for the error message.
        view = Utils.findRequiredView(source, R.id.id_ll_detail_collect, "method 'onViewClicked'");
        mLlDetailCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
        mLlDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_service, "method 'onViewClicked'");
        mLlDetailServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
        mLlSupplyDemandCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
        mLlSupplyDemandEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_sold, "method 'onViewClicked'");
        mLlSupplyDemandSoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking and clearing target first makes any later unbind throw instead of running twice.
        EquipmentDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that runs after unbind, such as
        // a late callback, must not use them.
        target.mTvDetailsTitle = null;
        target.mDtailContent = null;
        target.mDtailSoldIV = null;
        target.mTvContacts = null;
        target.mTvContactInformation = null;
        target.mTvPhone = null;
        target.mTvCorporateName = null;
        target.mLlContact = null;
        target.mRecyclerViewSupply = null;
        target.mTvAddress = null;
        target.mTvTime = null;
        target.mBannerViewSupplyDemand = null;
        target.mIvShelterContact = null;
        target.mIvDetailCollect = null;
        target.mTvPrice = null;
        target.mTvClassification = null;
        target.mTvSpecs = null;
        target.mTvGrade = null;
        target.mTvColour = null;
        target.mLlSupplyDemandEditButton = null;
        target.mLlSupplyDemandRecommendation = null;

        // Each listener is an anonymous class holding the activity, so detaching it from its view
        // cuts that path from the view tree to the activity.
        mTvPhoneView.setOnClickListener(null);
        mTvPhoneView = null;
        mIvShelterContactView.setOnClickListener(null);
        mIvShelterContactView = null;
        mLlDetailCollectView.setOnClickListener(null);
        mLlDetailCollectView = null;
        mLlDetailShareView.setOnClickListener(null);
        mLlDetailShareView = null;
        mLlDetailServiceView.setOnClickListener(null);
        mLlDetailServiceView = null;
        mLlSupplyDemandCloseView.setOnClickListener(null);
        mLlSupplyDemandCloseView = null;
        mLlSupplyDemandEditView.setOnClickListener(null);
        mLlSupplyDemandEditView = null;
        mLlSupplyDemandSoldView.setOnClickListener(null);
        mLlSupplyDemandSoldView = null;
    }
}
