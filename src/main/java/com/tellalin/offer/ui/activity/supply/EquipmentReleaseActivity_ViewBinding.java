/*
 * Wires the layout of the equipment release screen into an EquipmentReleaseActivity. The
 * constructor assigns nineteen view fields and installs ten click listeners, one per clickable
 * view, and every listener forwards to the activity's onViewClicked. It keeps those ten views in
 * its own fields. unbind undoes both steps and can run only once. Field names need not match ids:
 * the district view, for example, is stored in mSelectCountyTv.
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

public class EquipmentReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind copies it into a local and nulls it before
     * touching anything else.
     */
    private EquipmentReleaseActivity target;

    /**
     * The ten views that get listeners, kept so unbind can remove them; mReleaseView is the only
     * one with no matching activity field.
     */
    private View mProvinceView;
    private View mCityView;
    private View mDistrictView;
    private View mClassificationView;
    private View mYearView;
    private View mOldAndNewView;
    private View mSupplyButtonView;
    private View mDemandButtonView;
    private View mVideoUrlView;
    private View mReleaseView;

    /**
     * Shortcut for an activity binding itself: the search root is the whole window decor, so call
     * it after the content view is set.
     */
    public EquipmentReleaseActivity_ViewBinding(EquipmentReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If a lookup throws for a missing id or wrong type, no binding object is produced, and the
     * activity keeps whatever fields were assigned before the failure.
     */
    public EquipmentReleaseActivity_ViewBinding(final EquipmentReleaseActivity target, View source) {
        this.target = target;

        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        // The address field is typed TextView, so the lookup accepts a TextView or any subclass of
        // it at this id.
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_address, "field 'mAddress'", TextView.class);
        // The same view object is both assigned to the activity and given a listener; castView
        // only checks its type and does not look it up again.
        View view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mSelectProvinceTv' and method 'onViewClicked'");
        target.mSelectProvinceTv = Utils.castView(view, R.id.id_tv_province, "field 'mSelectProvinceTv'", TextView.class);
        mProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Clicks on all ten views reach this one method, so the clicked view passed in is
                // the only thing that tells them apart.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mSelectCityTv' and method 'onViewClicked'");
        target.mSelectCityTv = Utils.castView(view, R.id.id_tv_city, "field 'mSelectCityTv'", TextView.class);
        mCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Reached through id_tv_district but stored in mSelectCountyTv; renaming either side means
        // updating this line and the matching line in unbind.
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mSelectCountyTv' and method 'onViewClicked'");
        target.mSelectCountyTv = Utils.castView(view, R.id.id_tv_district, "field 'mSelectCountyTv'", TextView.class);
        mDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
        target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        mClassificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.id_ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        // Only a TextView is required despite the field name. It is clickable, so a tap on it
        // reaches onViewClicked like the pickers above.
        view = Utils.findRequiredView(source, R.id.id_tv_year, "field 'mEtYear' and method 'onViewClicked'");
        target.mEtYear = Utils.castView(view, R.id.id_tv_year, "field 'mEtYear'", TextView.class);
        mYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtFactory = Utils.findRequiredViewAsType(source, R.id.id_et_factory, "field 'mEtFactory'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_tv_oldandnew, "field 'mEtOldnew' and method 'onViewClicked'");
        target.mEtOldnew = Utils.castView(view, R.id.id_tv_oldandnew, "field 'mEtOldnew'", TextView.class);
        mOldAndNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_release_supply, "field 'mSupplyButton' and method 'onViewClicked'");
        target.mSupplyButton = Utils.castView(view, R.id.id_btn_release_supply, "field 'mSupplyButton'", Button.class);
        mSupplyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_release_demand, "field 'mDemandButton' and method 'onViewClicked'");
        target.mDemandButton = Utils.castView(view, R.id.id_btn_release_demand, "field 'mDemandButton'", Button.class);
        mDemandButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_demand_details, "field 'mTvSupplyDemandDetails'", TextView.class);
        target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        mVideoUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // No field is assigned for the release button, so its description mentions only the
        // method.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        mReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Order matters: target is cleared first, then the activity's fields, then the listeners.
     * Calling it again throws because target is already null.
     */
    @Override
    public void unbind() {
        EquipmentReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be released with the destroyed layout even if the activity
        // object lives on.
        target.mEtTitle = null;
        target.mAddress = null;
        target.mSelectProvinceTv = null;
        target.mSelectCityTv = null;
        target.mSelectCountyTv = null;
        target.recyclerView = null;
        target.mEtContacts = null;
        target.mEtContactNumber = null;
        target.mTvClassification = null;
        target.mLlPrice = null;
        target.mEtPrice = null;
        target.mEtYear = null;
        target.mEtFactory = null;
        target.mEtOldnew = null;
        target.mSupplyButton = null;
        target.mDemandButton = null;
        target.mTvSupplyDemandDetails = null;
        target.mEtSupplyDemandDetails = null;
        target.mIvVideoUrl = null;

        // setOnClickListener(null) drops the listener and, with it, the listener's reference to
        // the activity, which a retained view would otherwise keep alive.
        mProvinceView.setOnClickListener(null);
        mProvinceView = null;
        mCityView.setOnClickListener(null);
        mCityView = null;
        mDistrictView.setOnClickListener(null);
        mDistrictView = null;
        mClassificationView.setOnClickListener(null);
        mClassificationView = null;
        mYearView.setOnClickListener(null);
        mYearView = null;
        mOldAndNewView.setOnClickListener(null);
        mOldAndNewView = null;
        mSupplyButtonView.setOnClickListener(null);
        mSupplyButtonView = null;
        mDemandButtonView.setOnClickListener(null);
        mDemandButtonView = null;
        mVideoUrlView.setOnClickListener(null);
        mVideoUrlView = null;
        // After this last pair, every reference the binding held is gone, so the object can be
        // discarded.
        mReleaseView.setOnClickListener(null);
        mReleaseView = null;
    }
}
