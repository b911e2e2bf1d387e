/*
 * Connects OpenMemberFuseActivity to its layout: the constructor fills five view fields of the
 * activity and routes coupon-row and pay-button clicks to its onViewClicked, and unbind clears
 * both again. Build it on the UI thread once the content view exists, and unbind it only once.
 */
package com.tellalin.offer.ui.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class OpenMemberFuseActivity_ViewBinding implements Unbinder {
  private OpenMemberFuseActivity target;

  private View viewIdLlCoupon;
  private View viewIdTvPay;

  @UiThread
  public OpenMemberFuseActivity_ViewBinding(OpenMemberFuseActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMemberFuseActivity_ViewBinding(final OpenMemberFuseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.id_tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mRecyclerViewPrice = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_price, "field 'mRecyclerViewPrice'", RecyclerView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_real_price, "field 'mTvRealPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_ll_coupon, "method 'onViewClicked'");
    viewIdLlCoupon = view;
    // Both listeners call the same onViewClicked with the clicked view, so that method must tell
    // the coupon row from the pay button by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.id_tv_pay, "field 'mTvPay'", TextView.class);
    viewIdTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMemberFuseActivity target = this.target;
    // target is nulled first, so a second unbind call fails here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMemberName = null;
    target.mRecyclerViewPrice = null;
    target.mTvCoupon = null;
    target.mTvRealPrice = null;
    target.mTvPay = null;

    viewIdLlCoupon.setOnClickListener(null);
    viewIdLlCoupon = null;
    viewIdTvPay.setOnClickListener(null);
    viewIdTvPay = null;
  }
}
