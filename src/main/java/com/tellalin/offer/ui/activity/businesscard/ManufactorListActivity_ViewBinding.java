/*
 * Connects ManufactorListActivity's annotated fields and its onViewClicked handler to views found
 * under a root view, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a layout without one of these ids
 * fails at bind time with the quoted field or method description. The three clickable views are
 * kept in fields so unbind can remove their listeners, and titleBuilder is not touched here.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

/**
 * description: 实力企业
 */

public class ManufactorListActivity_ViewBinding implements Unbinder {

  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ManufactorListActivity target;

  private View areaNameTvView;
  private View searchView;
  private View returnTopView;

  public ManufactorListActivity_ViewBinding(ManufactorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManufactorListActivity_ViewBinding(final ManufactorListActivity target, View source) {
    this.target = target;

    View view;

    // One view fills the mAreaNameTv field and also gets the click handler, so the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.id_tv_select_area,
        "field 'mAreaNameTv' and method 'onViewClicked'");
    target.mAreaNameTv = Utils.castView(view, R.id.id_tv_select_area,
        "field 'mAreaNameTv'", TextView.class);
    areaNameTvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, in
    // addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mRecyclerViewHomeBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_business_car,
        "field 'mRecyclerViewHomeBusinessCard'", RecyclerView.class);

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search,
        "field 'mEtSearch'", ClearWriteEditText.class);

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout,
        "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

    // The search view is only clicked, never stored on the activity, so only the method is named.
    view = Utils.findRequiredView(source, R.id.id_tv_search,
        "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.id_iv_return_top,
        "method 'onViewClicked'");
    returnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

  }

  @Override
  public void unbind() {
    ManufactorListActivity target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaNameTv = null;
    target.mRecyclerViewHomeBusinessCard = null;
    target.mEtSearch = null;
    target.mSmartRefreshLayout=null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    areaNameTvView.setOnClickListener(null);
    areaNameTvView = null;

    searchView.setOnClickListener(null);
    searchView = null;

    returnTopView.setOnClickListener(null);
    returnTopView = null;
  }
}
