/*
 * Fills CardCircleFragment's card list and its pull-to-refresh layout from the inflated view, then
 * clears both fields again when unbound.
 */
package com.tellalin.offer.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class CardCircleFragment_ViewBinding implements Unbinder {
  private CardCircleFragment target;

  public CardCircleFragment_ViewBinding(CardCircleFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing from the view or its view is not of the
    // given class.
    target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mSmartRefreshLayoutCard = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_card, "field 'mSmartRefreshLayoutCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardCircleFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views once its view is gone.
    target.mRecyclerViewCard = null;
    target.mSmartRefreshLayoutCard = null;
  }
}
