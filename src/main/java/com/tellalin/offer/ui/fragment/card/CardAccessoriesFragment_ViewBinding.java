/*
 * Binds the fragment's two annotated views by looking each one up by id and type in the inflated
 * root view, and clears them again on unbind.
 */
package com.tellalin.offer.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class CardAccessoriesFragment_ViewBinding implements Unbinder {
  private CardAccessoriesFragment target;

  public CardAccessoriesFragment_ViewBinding(CardAccessoriesFragment target, View source) {
    this.target = target;

    target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mSmartRefreshLayoutCard = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_card, "field 'mSmartRefreshLayoutCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardAccessoriesFragment target = this.target;
    // unbind may run only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to views after unbind.
    target.mRecyclerViewCard = null;
    target.mSmartRefreshLayoutCard = null;
  }
}
