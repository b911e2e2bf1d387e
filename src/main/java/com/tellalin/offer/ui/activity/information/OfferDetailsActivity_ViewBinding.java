/*
 * ButterKnife binding that fills the activity's banner and WebView fields from the layout and
 * clears both on unbind.
 */
package com.tellalin.offer.ui.activity.information;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.tellalin.offer.R;

public class OfferDetailsActivity_ViewBinding implements Unbinder {
  private OfferDetailsActivity target;

  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OfferDetailsActivity_ViewBinding(OfferDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type. Both
    // fields must be set before the activity's initView configures the WebView.
    target.mBannerViewAdvertisement = Utils.findRequiredViewAsType(source, R.id.id_banner_view_advertisement, "field 'mBannerViewAdvertisement'", BannerView.class);
    target.mShowDetailWv = Utils.findRequiredViewAsType(source, R.id.id_web_view_offer_detail, "field 'mShowDetailWv'", WebView.class);
  }

  @Override
  public void unbind() {
    OfferDetailsActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerViewAdvertisement = null;
    target.mShowDetailWv = null;
  }
}
