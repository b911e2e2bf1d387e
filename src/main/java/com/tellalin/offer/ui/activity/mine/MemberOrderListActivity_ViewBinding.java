/*
 * Fills the five view fields of MemberOrderListActivity from its layout and clears them again in
 * unbind; no click handlers are set here, as the activity wires its own title listener.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class MemberOrderListActivity_ViewBinding implements Unbinder {
  private MemberOrderListActivity target;

  @UiThread
  public MemberOrderListActivity_ViewBinding(MemberOrderListActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOrderListActivity_ViewBinding(MemberOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these ids fails as soon as the screen opens.
    target.mSmartRefreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_order, "field 'mSmartRefreshLayoutOrder'", SmartRefreshLayout.class);
    target.mTvFuseOrderHint = Utils.findRequiredViewAsType(source, R.id.id_tv_fuse_order_hint, "field 'mTvFuseOrderHint'", TextView.class);
    target.mRecyclerViewFuseOrder = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_fuse_order, "field 'mRecyclerViewFuseOrder'", RecyclerView.class);
    target.mTvOrderHint = Utils.findRequiredViewAsType(source, R.id.id_tv_order_hint, "field 'mTvOrderHint'", TextView.class);
    target.mRecyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_order, "field 'mRecyclerViewOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above.
    this.target = null;

    target.mSmartRefreshLayoutOrder = null;
    target.mTvFuseOrderHint = null;
    target.mRecyclerViewFuseOrder = null;
    target.mTvOrderHint = null;
    target.mRecyclerViewOrder = null;
  }
}
