/*
 * Fills CircleListFragment's eleven view fields from the inflated layout and sends clicks on four
 * views to its onViewClicked. The address and search texts are both fields and click targets, so
 * each is found once and then cast. The return-top and circle views are click targets only. Every
 * clicked view is kept in a private field here, so unbind can remove its listener after nulling
 * the fragment's fields.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.widget.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.ClearWriteEditText;

/**
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 */
public class CircleListFragment_ViewBinding implements Unbinder {
  private CircleListFragment target;

  /**
   * Held only so unbind can detach the listener; the fragment has no field for this view.
   */
  private View viewIdIvReturnTop;

  /**
   * Also listener-only: kept here just to clear its listener on unbind.
   */
  private View viewIdLlCircle;

  /**
   * The same view as the fragment's mTvAddress, kept so its listener can be removed on unbind.
   */
  private View viewIdTvAddress;

  private View viewIdTvSearch;

  /**
   * target is final so the listeners can call onViewClicked on it; any missing id or wrong view
   * type throws here, before the fragment touches its views.
   */
  public CircleListFragment_ViewBinding(final CircleListFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener.
    View view;
    target.mRecyclerViewCircleAdvertisementList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_advertisement_list, "field 'mRecyclerViewCircleAdvertisementList'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.id_iv_advertisement, "field 'bannerView'", BannerView.class);
    target.mLLSearch = Utils.findRequiredViewAsType(source, R.id.id_ll_list_search, "field 'mLLSearch'", LinearLayout.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.id_tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    // Throws if the view under this id is not a TextView.
    target.mTvAddress = Utils.castView(view, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    viewIdTvAddress = view;
    // The debouncing listener drops clicks that come in quick succession and passes the clicked
    // view itself, so one onViewClicked serves all four sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.circle_list_keyword_et, "field 'mEtSearch'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
    viewIdTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewCircleList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_list, "field 'mRecyclerViewCircleList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_circle_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'myScrollView'", MyScrollView.class);
    target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
    target.mRecyclerViewOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mRecyclerViewOldExpressNews'", AutoPollRecyclerView.class);
    // Only the method is named because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.id_iv_return_top, "method 'onViewClicked'");
    viewIdIvReturnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_circle, "method 'onViewClicked'");
    viewIdLlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCircleAdvertisementList = null;
    target.bannerView = null;
    target.mLLSearch = null;
    target.mTvAddress = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mRecyclerViewCircleList = null;
    target.mSmartRefreshLayout = null;
    target.myScrollView = null;
    target.mLlOldExpressNews = null;
    target.mRecyclerViewOldExpressNews = null;

    // Each listener holds target, so removing it drops the views' references to the fragment.
    viewIdTvAddress.setOnClickListener(null);
    viewIdTvAddress = null;
    viewIdTvSearch.setOnClickListener(null);
    viewIdTvSearch = null;
    viewIdIvReturnTop.setOnClickListener(null);
    viewIdIvReturnTop = null;
    viewIdLlCircle.setOnClickListener(null);
    viewIdLlCircle = null;
  }
}
