/*
 * Connects CouponMemberActivity's RecyclerView field to the layout view with id
 * id_recycler_view_coupon, and clears that field again on unbind.
 */
package com.tellalin.offer.ui.activity.member;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class CouponMemberActivity_ViewBinding implements Unbinder {
  private CouponMemberActivity target;

  @UiThread
  public CouponMemberActivity_ViewBinding(CouponMemberActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponMemberActivity_ViewBinding(CouponMemberActivity target, View source) {
    this.target = target;

    target.mRecyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_coupon, "field 'mRecyclerViewCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponMemberActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCoupon = null;
  }
}
