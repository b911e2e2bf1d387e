/*
 * Binds the views of a listing-release screen into fields of AccessoryReleaseActivity and routes
 * clicks from eight of them to its single onViewClicked method. The constructor finds each view id
 * under a root view, casts it to the field's type and stores it on the activity. Views that take
 * clicks are also kept in this object so their listeners can be removed later. unbind reverses
 * both steps and may run only once, after which the activity's bound fields are null.
 */
package com.tellalin.offer.ui.activity.supply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class AccessoryReleaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private AccessoryReleaseActivity target;

    /**
     * Views that carry click listeners, kept apart from the activity's fields because one of them
     * (the release button) has no field there, and unbind needs each one to detach its listener.
     */
    private View mSelectProvinceTvView;
    private View mSelectCityTvView;
    private View mSelectCountyTvView;
    private View mTvClassificationView;
    private View mIvVideoUrlView;
    private View mSupplyButtonView;
    private View mDemandButtonView;
    private View mReleaseButtonView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups below fail.
     */
    public AccessoryReleaseActivity_ViewBinding(AccessoryReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source or the view is not of the
     * requested type. The quoted description names the field or method in that error, so a layout
     * change shows up here rather than as a null field later.
     */
    public AccessoryReleaseActivity_ViewBinding(final AccessoryReleaseActivity target, View source) {
        this.target = target;

        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_address, "field 'mAddress'", TextView.class);
        // One local is reused for every clickable view: it is found untyped, cast for the field,
        // saved, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mSelectProvinceTv' and method 'onViewClicked'");
        target.mSelectProvinceTv = Utils.castView(view, R.id.id_tv_province, "field 'mSelectProvinceTv'", TextView.class);
        mSelectProvinceTvView = view;
        // Every listener passes the clicked view to the same onViewClicked, which must tell the
        // views apart by id. The debouncing base class ignores a quick second click on any bound
        // view until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mSelectCityTv' and method 'onViewClicked'");
        target.mSelectCityTv = Utils.castView(view, R.id.id_tv_city, "field 'mSelectCityTv'", TextView.class);
        mSelectCityTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mSelectCountyTv' and method 'onViewClicked'");
        target.mSelectCountyTv = Utils.castView(view, R.id.id_tv_district, "field 'mSelectCountyTv'", TextView.class);
        mSelectCountyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recycler view is only bound here; nothing in this binding sets its adapter or layout
        // manager.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
        target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_number, "field 'mTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        mTvClassificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_demand_details, "field 'mTvSupplyDemandDetails'", TextView.class);
        target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        mIvVideoUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.id_ll_price, "field 'mLlPrice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_btn_release_supply, "field 'mSupplyButton' and method 'onViewClicked'");
        target.mSupplyButton = Utils.castView(view, R.id.id_btn_release_supply, "field 'mSupplyButton'", Button.class);
        mSupplyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_release_demand, "field 'mDemandButton' and method 'onViewClicked'");
        target.mDemandButton = Utils.castView(view, R.id.id_btn_release_demand, "field 'mDemandButton'", Button.class);
        mDemandButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for clicks only: the activity has no field for this button, so mReleaseButtonView
        // holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        mReleaseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target before touching anything else, so a second call throws instead
        // of clearing the fields twice.
        AccessoryReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; any use of them
        // after unbind gives a NullPointerException.
        target.mEtTitle = null;
        target.mEtPrice = null;
        target.mAddress = null;
        target.mSelectProvinceTv = null;
        target.mSelectCityTv = null;
        target.mSelectCountyTv = null;
        target.recyclerView = null;
        target.mEtContacts = null;
        target.mEtContactNumber = null;
        target.mTvNumber = null;
        target.mTvClassification = null;
        target.mTvSupplyDemandDetails = null;
        target.mEtSupplyDemandDetails = null;
        target.mIvVideoUrl = null;
        target.mLlPrice = null;
        target.mSupplyButton = null;
        target.mDemandButton = null;

        // Each listener is an anonymous class that holds the activity, so removing it stops the
        // views from keeping the activity reachable.
        mSelectProvinceTvView.setOnClickListener(null);
        mSelectProvinceTvView = null;
        mSelectCityTvView.setOnClickListener(null);
        mSelectCityTvView = null;
        mSelectCountyTvView.setOnClickListener(null);
        mSelectCountyTvView = null;
        mTvClassificationView.setOnClickListener(null);
        mTvClassificationView = null;
        mIvVideoUrlView.setOnClickListener(null);
        mIvVideoUrlView = null;
        mSupplyButtonView.setOnClickListener(null);
        mSupplyButtonView = null;
        mDemandButtonView.setOnClickListener(null);
        mDemandButtonView = null;
        mReleaseButtonView.setOnClickListener(null);
        mReleaseButtonView = null;
    }
}
