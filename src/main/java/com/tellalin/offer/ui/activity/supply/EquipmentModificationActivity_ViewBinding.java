/*
 * Connects the views of the equipment modification layout to fields of an
 * EquipmentModificationActivity and sends their clicks to it. The constructor looks up each view
 * by resource id and stores it in the activity's field. For clickable views it also keeps the view
 * in a field of its own and attaches a debouncing listener that calls the activity's
 * onViewClicked. unbind reverses that work: it detaches the activity, nulls its view fields and
 * removes every listener added here. Binding needs the layout already in the window, and unbind
 * may run only once per binding.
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

public class EquipmentModificationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released, and unbind checks for that before doing anything else.
     */
    private EquipmentModificationActivity target;

    /**
     * Each clickable view is kept here, apart from the activity's fields, so unbind can still
     * remove its listener. The release button has no activity field, so mReleaseView is the only
     * reference to it.
     */
    private View mProvinceView;
    private View mCityView;
    private View mDistrictView;
    private View mYearView;
    private View mOldAndNewView;
    private View mClassificationView;
    private View mSupplyButtonView;
    private View mDemandButtonView;
    private View mVideoUrlView;
    private View mReleaseView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public EquipmentModificationActivity_ViewBinding(EquipmentModificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in this order. Each one throws IllegalStateException naming the field when its
     * id is absent from source or the view has another type, so a broken layout stops at the first
     * bad id.
     */
    public EquipmentModificationActivity_ViewBinding(final EquipmentModificationActivity target, View source) {
        this.target = target;

        // The description string only feeds that error message; the EditText type is enforced by
        // the cast.
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
        target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
        // findRequiredView and castView are separate calls so that the untyped view can also
        // receive a click listener; the description names both the field and the handler for the
        // error text.
        View view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        mProvinceView = view;
        // Each clickable view gets its own listener object, but all of them call the same
        // onViewClicked. The debouncing listener drops clicks that arrive while an earlier click
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the final constructor parameter, so every listener keeps a
                // reference to the activity until unbind removes it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
        mCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
        target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
        mDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        // The field is named mEtYear but is only cast to TextView, so any TextView subclass at
        // id_tv_year satisfies it; it is also clickable.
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
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        mClassificationView = view;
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
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.id_ll_price, "field 'mLlPrice'", LinearLayout.class);
        // This button gets a handler but no activity field, so the description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        // Kept only so unbind can clear the listener, since nothing else here holds this view.
        mReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears target first, then the activity's view fields, then the listeners, so the binding
     * keeps no link between the activity and its old views.
     */
    @Override
    public void unbind() {
        EquipmentModificationActivity target = this.target;
        // A second unbind throws here instead of dereferencing the already nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from keeping the old views alive, and any later
        // use of them raises a NullPointerException.
        target.mEtTitle = null;
        target.mEtContacts = null;
        target.mEtContactNumber = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvDistrict = null;
        target.recyclerView = null;
        target.mEtPrice = null;
        target.mEtYear = null;
        target.mEtFactory = null;
        target.mEtOldnew = null;
        target.mTvClassification = null;
        target.mSupplyButton = null;
        target.mDemandButton = null;
        target.mTvSupplyDemandDetails = null;
        target.mEtSupplyDemandDetails = null;
        target.mIvVideoUrl = null;
        target.mLlPrice = null;

        // Each anonymous listener holds the activity. Leaving one set would keep the activity
        // reachable through any view that outlives it, so every listener is removed before its
        // reference is dropped.
        mProvinceView.setOnClickListener(null);
        mProvinceView = null;
        mCityView.setOnClickListener(null);
        mCityView = null;
        mDistrictView.setOnClickListener(null);
        mDistrictView = null;
        mYearView.setOnClickListener(null);
        mYearView = null;
        mOldAndNewView.setOnClickListener(null);
        mOldAndNewView = null;
        mClassificationView.setOnClickListener(null);
        mClassificationView = null;
        mSupplyButtonView.setOnClickListener(null);
        mSupplyButtonView = null;
        mDemandButtonView.setOnClickListener(null);
        mDemandButtonView = null;
        mVideoUrlView.setOnClickListener(null);
        mVideoUrlView = null;
        mReleaseView.setOnClickListener(null);
        mReleaseView = null;
    }
}
