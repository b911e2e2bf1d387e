/*
 * Assigns the fragment's grid RecyclerView from the view with id id_recycler_view_product_pic in
 * the given source view, and clears it on unbind. findRequiredViewAsType fails at bind time when
 * that view is missing or is not a RecyclerView.
 */
package com.tellalin.offer.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class EnterprisePictureFragment_ViewBinding implements Unbinder {
  private EnterprisePictureFragment target;

  public EnterprisePictureFragment_ViewBinding(EnterprisePictureFragment target, View source) {
    this.target = target;

    target.mRecyclerViewProductPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_product_pic, "field 'mRecyclerViewProductPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnterprisePictureFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewProductPic = null;
  }
}
