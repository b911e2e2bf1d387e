/*
 * Looks up the activity's four views by id under a root view, fails if any is missing or of the
 * wrong type, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class MyAccessoriesListActivity_ViewBinding implements Unbinder {
  private MyAccessoriesListActivity target;

  public MyAccessoriesListActivity_ViewBinding(MyAccessoriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccessoriesListActivity_ViewBinding(MyAccessoriesListActivity target, View source) {
    this.target = target;

    target.mRecyclerViewMyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_my_demand, "field 'mRecyclerViewMyDemand'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_my_demand, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTabType = Utils.findRequiredViewAsType(source, R.id.id_tab_type, "field 'mTabType'", TabLayout.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyAccessoriesListActivity target = this.target;
    // unbind works only once, because target is set to null on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMyDemand = null;
    target.mSmartRefreshLayout = null;
    target.mTabType = null;
    target.mTabSupplyDemand = null;
  }
}
