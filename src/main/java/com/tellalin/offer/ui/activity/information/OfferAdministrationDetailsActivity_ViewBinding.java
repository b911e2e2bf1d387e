/*
 * ButterKnife binding that assigns the activity's WebView field from the layout and clears it
 * again on unbind.
 */
package com.tellalin.offer.ui.activity.information;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class OfferAdministrationDetailsActivity_ViewBinding implements Unbinder {
  private OfferAdministrationDetailsActivity target;

  public OfferAdministrationDetailsActivity_ViewBinding(
      OfferAdministrationDetailsActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OfferAdministrationDetailsActivity_ViewBinding(
      OfferAdministrationDetailsActivity target, View source) {
    this.target = target;

    // Fails at bind time if no view with this id exists or if that view is not a WebView.
    target.mShowDetailWv = Utils.findRequiredViewAsType(source, R.id.id_web_view_offer_detail, "field 'mShowDetailWv'", WebView.class);
  }

  @Override
  public void unbind() {
    OfferAdministrationDetailsActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowDetailWv = null;
  }
}
