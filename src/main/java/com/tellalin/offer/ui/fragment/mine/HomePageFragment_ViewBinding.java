/*
 * Finds seventeen of HomePageFragment's views by id, checks their types and stores them in its
 * fields. Each click target gets a debouncing listener that hands the clicked view to the
 * fragment's onClick. Two click targets, the switch-version text and the video layout, are also
 * fields; the rest are held only by this class. Those held views exist so unbind can detach each
 * listener after the fragment's fields are nulled.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.AutoPollRecyclerView;

/**
 * Binds HomePageFragment's annotated views and its sixteen click targets, which all go to onClick.
 * unbind reverses all of it.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding was already released.
   */
  private HomePageFragment target;

  /**
   * This and the next fifteen view fields keep the click targets only so unbind can clear their
   * listeners.
   */
  private View viewBtnClean;

  private View viewBtnChemicalFiber;

  private View viewBtnEquipment;

  private View viewBtnAccessories;

  private View viewBtnPackingStation;

  private View viewLlNewsInformation;

  private View viewLlNewsBusinessCard;

  private View viewLlNewsEquipment;

  private View viewLlNewsAccessories;

  private View viewLlNewsCircle;

  private View viewLlNewsOffer;

  private View viewTvNewsSwitchVersion;

  private View viewLlMoreOffer;

  private View viewLlMoreBusinessCard;

  private View viewLlCustomerService;

  private View viewLlVideo;

  /**
   * The lookups run in the order written; the first missing id or mismatched view type throws
   * IllegalStateException and leaves the later fields unset.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The field is filled from id_recycler_view_home_business_car, so renaming that id means
    // changing both the layout and this line.
    target.mRecyclerViewHomeBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_business_car, "field 'mRecyclerViewHomeBusinessCard'", RecyclerView.class);
    target.mRecyclerViewEconomicData = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_economic_data, "field 'mRecyclerViewEconomicData'", RecyclerView.class);
    target.mLlEconomicData = Utils.findRequiredViewAsType(source, R.id.id_ll_economic_data, "field 'mLlEconomicData'", LinearLayout.class);
    target.mLlHomeBusinessCar = Utils.findRequiredViewAsType(source, R.id.id_ll_home_business_car, "field 'mLlHomeBusinessCar'", LinearLayout.class);
    // Typed as AutoPollRecyclerView, so the view under this id must be that class or a subclass,
    // or the cast check throws.
    target.mRecyclerViewOffer = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_offer, "field 'mRecyclerViewOffer'", AutoPollRecyclerView.class);
    target.mLlHomeOffer = Utils.findRequiredViewAsType(source, R.id.id_ll_home_offer, "field 'mLlHomeOffer'", LinearLayout.class);
    target.mRecyclerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupplyDemand'", RecyclerView.class);
    target.mLlHomeSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_ll_home_supply_demand, "field 'mLlHomeSupplyDemand'", LinearLayout.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
    target.mBannerViewHomePage = Utils.findRequiredViewAsType(source, R.id.id_banner_view_home_page, "field 'mBannerViewHomePage'", BannerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mSmartRefreshLayoutHomePage = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_home_page, "field 'mSmartRefreshLayoutHomePage'", SmartRefreshLayout.class);
    target.mRecyclerViewNewsExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_news_express_news, "field 'mRecyclerViewNewsExpressNews'", AutoPollRecyclerView.class);
    target.mLlNewsExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_news_express_news, "field 'mLlNewsExpressNews'", LinearLayout.class);
    target.mRlNews = Utils.findRequiredViewAsType(source, R.id.id_rl_news, "field 'mRlNews'", RelativeLayout.class);
    // The five buttons from here on get a listener only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.id_btn_clean, "method 'onClick'");
    viewBtnClean = view;
    // Each listener passes the clicked view, which is how onClick tells the sixteen sources apart;
    // clicks in quick succession are dropped before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_chemical_fiber, "method 'onClick'");
    viewBtnChemicalFiber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_equipment, "method 'onClick'");
    viewBtnEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_accessories, "method 'onClick'");
    viewBtnAccessories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_packing_station, "method 'onClick'");
    viewBtnPackingStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five news entries that start here, up to the offer entry, are wired the same way and are
    // click targets only.
    view = Utils.findRequiredView(source, R.id.id_ll_news_information, "method 'onClick'");
    viewLlNewsInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_news_business_card, "method 'onClick'");
    viewLlNewsBusinessCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_news_equipment, "method 'onClick'");
    viewLlNewsEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_news_accessories, "method 'onClick'");
    viewLlNewsAccessories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_news_circle, "method 'onClick'");
    viewLlNewsCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_news_offer, "method 'onClick'");
    viewLlNewsOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found once as a plain View, so the same lookup serves both the listener and the field, then
    // cast to TextView for mTvNewsSwitchVersion.
    view = Utils.findRequiredView(source, R.id.id_tv_news_switch_version, "field 'mTvNewsSwitchVersion' and method 'onClick'");
    target.mTvNewsSwitchVersion = Utils.castView(view, R.id.id_tv_news_switch_version, "field 'mTvNewsSwitchVersion'", TextView.class);
    viewTvNewsSwitchVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The more-offer, more-business-card and customer-service layouts that follow are click
    // targets only.
    view = Utils.findRequiredView(source, R.id.id_ll_more_offer, "method 'onClick'");
    viewLlMoreOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_more_business_card, "method 'onClick'");
    viewLlMoreBusinessCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onClick'");
    viewLlCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the switch-version text, the video layout is both a field and a click target, cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.id_ll_video, "field 'mLlVideo' and method 'onClick'");
    target.mLlVideo = Utils.castView(view, R.id.id_ll_video, "field 'mLlVideo'", LinearLayout.class);
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called once per binding; it clears fields first and then listeners.
   */
  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // target is nulled before anything else, so a repeated unbind throws instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields filled in the constructor are nulled, including the two cast from click
    // targets.
    target.mRecyclerViewHomeBusinessCard = null;
    target.mRecyclerViewEconomicData = null;
    target.mLlEconomicData = null;
    target.mLlHomeBusinessCar = null;
    target.mRecyclerViewOffer = null;
    target.mLlHomeOffer = null;
    target.mRecyclerViewSupplyDemand = null;
    target.mLlHomeSupplyDemand = null;
    target.mTabSupplyDemand = null;
    target.mBannerViewHomePage = null;
    target.mTvTime = null;
    target.mSmartRefreshLayoutHomePage = null;
    target.mTvNewsSwitchVersion = null;
    target.mRecyclerViewNewsExpressNews = null;
    target.mLlNewsExpressNews = null;
    target.mRlNews = null;
    target.mLlVideo = null;

    // Listeners are set to null before the held views are dropped, since each listener keeps a
    // reference to target.
    viewBtnClean.setOnClickListener(null);
    viewBtnClean = null;
    viewBtnChemicalFiber.setOnClickListener(null);
    viewBtnChemicalFiber = null;
    viewBtnEquipment.setOnClickListener(null);
    viewBtnEquipment = null;
    viewBtnAccessories.setOnClickListener(null);
    viewBtnAccessories = null;
    viewBtnPackingStation.setOnClickListener(null);
    viewBtnPackingStation = null;
    viewLlNewsInformation.setOnClickListener(null);
    viewLlNewsInformation = null;
    viewLlNewsBusinessCard.setOnClickListener(null);
    viewLlNewsBusinessCard = null;
    viewLlNewsEquipment.setOnClickListener(null);
    viewLlNewsEquipment = null;
    viewLlNewsAccessories.setOnClickListener(null);
    viewLlNewsAccessories = null;
    viewLlNewsCircle.setOnClickListener(null);
    viewLlNewsCircle = null;
    viewLlNewsOffer.setOnClickListener(null);
    viewLlNewsOffer = null;
    viewTvNewsSwitchVersion.setOnClickListener(null);
    viewTvNewsSwitchVersion = null;
    viewLlMoreOffer.setOnClickListener(null);
    viewLlMoreOffer = null;
    viewLlMoreBusinessCard.setOnClickListener(null);
    viewLlMoreBusinessCard = null;
    viewLlCustomerService.setOnClickListener(null);
    viewLlCustomerService = null;
    // Last of the sixteen; after this the binding holds no views and cannot be unbound again.
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
  }
}
