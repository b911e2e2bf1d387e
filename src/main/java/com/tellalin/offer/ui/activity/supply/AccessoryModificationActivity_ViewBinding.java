/*
 * Binds an AccessoryModificationActivity's form views to its fields and routes clicks on eight
 * views to its single onViewClicked handler, following ButterKnife's Unbinder contract. The
 * constructor finds each view under a root view and stores it in the activity. For each clickable
 * view it also keeps a private reference, so its listener can be detached later. unbind reverses
 * this and may run only once; afterwards the activity's view fields are null and the stored views
 * have no click listener.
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

public class AccessoryModificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private AccessoryModificationActivity target;

  /**
   * Each of these private fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener.
   */
  private View provinceView;

  private View cityView;

  private View districtView;

  private View supplyButtonView;

  private View demandButtonView;

  private View videoUrlView;

  private View classificationView;

  private View releaseView;

  public AccessoryModificationActivity_ViewBinding(AccessoryModificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AccessoryModificationActivity_ViewBinding(final AccessoryModificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is not found under source, and
    // the quoted description names the field in that error message. The typed lookups and castView
    // also fail if the view is not of the requested class.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    provinceView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. DebouncingOnClickListener drops a click that arrives before the
    // main thread has re-enabled clicks after the previous one, and all such listeners share this
    // gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same handler and pass themselves in, so onViewClicked
        // must tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.id_ll_type, "field 'mLlType'", LinearLayout.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.id_ll_price, "field 'mLlPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_btn_release_supply, "field 'mSupplyButton' and method 'onViewClicked'");
    target.mSupplyButton = Utils.castView(view, R.id.id_btn_release_supply, "field 'mSupplyButton'", Button.class);
    supplyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_release_demand, "field 'mDemandButton' and method 'onViewClicked'");
    target.mDemandButton = Utils.castView(view, R.id.id_btn_release_demand, "field 'mDemandButton'", Button.class);
    demandButtonView = view;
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
    videoUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button is wired for clicks only. The activity gets no field for it, so
    // releaseView is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local first, so the activity's fields can still be cleared after
    // this.target is nulled.
    AccessoryModificationActivity target = this.target;
    // A second call fails here because the first call nulled this.target. The field is nulled
    // before any other cleanup, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind. Code that runs
    // later and touches these fields will see null.
    target.mEtTitle = null;
    target.mEtContacts = null;
    target.mEtContactNumber = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.recyclerView = null;
    target.mEtPrice = null;
    target.mLlType = null;
    target.mLlPrice = null;
    target.mSupplyButton = null;
    target.mDemandButton = null;
    target.mTvSupplyDemandDetails = null;
    target.mEtSupplyDemandDetails = null;
    target.mIvVideoUrl = null;
    target.mTvClassification = null;

    // Removing each listener breaks the link from that view back to the activity through the
    // captured target; each view is then dropped from this binding as well.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    supplyButtonView.setOnClickListener(null);
    supplyButtonView = null;
    demandButtonView.setOnClickListener(null);
    demandButtonView = null;
    videoUrlView.setOnClickListener(null);
    videoUrlView = null;
    classificationView.setOnClickListener(null);
    classificationView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
