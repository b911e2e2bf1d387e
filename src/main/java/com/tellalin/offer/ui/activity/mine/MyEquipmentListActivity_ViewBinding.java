/*
 * Finds the equipment list, its refresh layout and the review-state tab strip by id in the given
 * root view, and assigns them to the activity's fields. The root view is the window's decor view
 * by default. unbind clears those three fields and the stored target. Calling it a second time
 * throws IllegalStateException because the target is already null.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class MyEquipmentListActivity_ViewBinding implements Unbinder {
  private MyEquipmentListActivity target;

  public MyEquipmentListActivity_ViewBinding(MyEquipmentListActivity target) {
    // Binding against the decor view needs the activity's content view to be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyEquipmentListActivity_ViewBinding(MyEquipmentListActivity target, View source) {
    this.target = target;

    target.mRecyclerViewMySupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_equipment, "field 'mRecyclerViewMySupply'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyEquipmentListActivity target = this.target;
    // The target is cleared only once, so this check turns a repeated unbind into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMySupply = null;
    target.mSmartRefreshLayout = null;
    target.mTabSupplyDemand = null;
  }
}
