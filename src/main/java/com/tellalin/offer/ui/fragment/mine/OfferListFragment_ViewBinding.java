/*
 * Binds the fragment's view fields and its search and back-to-top click handlers from an inflated
 * layout, and undoes that binding. The constructor looks up each required view by id, casting it
 * to the field type, and routes both clicks through DebouncingOnClickListener to onViewClicked.
 * unbind clears every field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.AutoPollRecyclerView;

public class OfferListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private OfferListFragment target;

  /**
   * Kept so that unbind can remove the listener from this view.
   */
  private View tvSearchView;

  private View ivReturnTopView;

  public OfferListFragment_ViewBinding(final OfferListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without that id fails here with the quoted field name
    // in the message.
    target.mRecyclerViewOffer = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_offer, "field 'mRecyclerViewOffer'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_offer, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.leftImageview = Utils.findRequiredViewAsType(source, R.id.title_left_imageview, "field 'leftImageview'", ImageView.class);
    target.mTabInformation = Utils.findRequiredViewAsType(source, R.id.id_tab_information, "field 'mTabInformation'", TabLayout.class);
    target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
    target.mRecyclerViewOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mRecyclerViewOldExpressNews'", AutoPollRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; this adds to the
    // fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_return_top, "method 'onViewClicked'");
    ivReturnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfferListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewOffer = null;
    target.mEtSearch = null;
    target.mSmartRefreshLayout = null;
    target.leftImageview = null;
    target.mTabInformation = null;
    target.mLlOldExpressNews = null;
    target.mRecyclerViewOldExpressNews = null;

    // Listeners are detached so the views no longer refer to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivReturnTopView.setOnClickListener(null);
    ivReturnTopView = null;
  }
}
