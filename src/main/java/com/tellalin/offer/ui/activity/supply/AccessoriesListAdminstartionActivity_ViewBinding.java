/*
 * Connects the activity's annotated fields to views in the layout and sends clicks on the area
 * label, the state row and the search button to onViewClicked. Its constructor does all lookups at
 * once, failing when a required view is absent. unbind reverses this by clearing the fields and
 * detaching the three click listeners.
 */
package com.tellalin.offer.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

public class AccessoriesListAdminstartionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and set to null there so that a second unbind call is detected.
   */
  private AccessoriesListAdminstartionActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTvSelectArea;

  private View viewRlSelectSelectionState;

  private View viewTvSearch;

  public AccessoriesListAdminstartionActivity_ViewBinding(
      AccessoriesListAdminstartionActivity target) {
    // Without an explicit root, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccessoriesListAdminstartionActivity_ViewBinding(
      final AccessoriesListAdminstartionActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the click listener; the
    // description string is used in the error if the id is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.id_tv_select_area, "field 'mAreaNameTv' and method 'onViewClicked'");
    target.mAreaNameTv = Utils.castView(view, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    viewTvSelectArea = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "field 'mRlSelectSelectionState' and method 'onViewClicked'");
    target.mRlSelectSelectionState = Utils.castView(view, R.id.id_rl_select_selection_state, "field 'mRlSelectSelectionState'", RelativeLayout.class);
    viewRlSelectSelectionState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.id_iv_advertisement, "field 'bannerView'", BannerView.class);
    target.mRecyclerViewAccessories = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_accessories, "field 'mRecyclerViewAccessories'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_demand_supply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mWholesearch = Utils.findRequiredViewAsType(source, R.id.id_wholesearch, "field 'mWholesearch'", LinearLayout.class);
    target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
    target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
    // The search button has no field in the activity, so only its click listener and the reference
    // kept for unbind are set up.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccessoriesListAdminstartionActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind, so code that runs
    // later sees null here.
    target.mAreaNameTv = null;
    target.mAreaIv = null;
    target.mEtSearch = null;
    target.mRlSelectSelectionState = null;
    target.bannerView = null;
    target.mRecyclerViewAccessories = null;
    target.mSmartRefreshLayout = null;
    target.mWholesearch = null;
    target.mTvSelectSelectionState = null;
    target.mIvSelectSelectionState = null;

    // Removing the listeners breaks the link from each view back to the activity.
    viewTvSelectArea.setOnClickListener(null);
    viewTvSelectArea = null;
    viewRlSelectSelectionState.setOnClickListener(null);
    viewRlSelectSelectionState = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
