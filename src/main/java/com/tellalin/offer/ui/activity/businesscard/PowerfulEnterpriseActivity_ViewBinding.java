/*
 * Binds PowerfulEnterpriseActivity's annotated views and clicks. The constructor looks up each
 * required view under a root view, assigns it to the activity's field, and routes taps on three
 * views to onViewClicked. unbind clears those fields, detaches the listeners and may run only
 * once.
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

public class PowerfulEnterpriseActivity_ViewBinding implements Unbinder {
  private PowerfulEnterpriseActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f0802ff;

  private View view7f0802fe;

  private View view7f0801e9;

  public PowerfulEnterpriseActivity_ViewBinding(PowerfulEnterpriseActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PowerfulEnterpriseActivity_ViewBinding(final PowerfulEnterpriseActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout; the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.id_tv_select_area, "field 'mAreaNameTv' and method 'onViewClicked'");
    target.mAreaNameTv = Utils.castView(view, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    view7f0802ff = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only, with no click handling.
    target.mRecyclerViewHomeBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_business_car, "field 'mRecyclerViewHomeBusinessCard'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The search button is bound only for its click and gets no field.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_return_top, "method 'onViewClicked'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PowerfulEnterpriseActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaNameTv = null;
    target.mRecyclerViewHomeBusinessCard = null;
    target.mEtSearch = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners stops the views from holding on to the activity through them.
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
  }
}
