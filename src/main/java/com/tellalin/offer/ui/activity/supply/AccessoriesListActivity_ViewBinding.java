/*
 * Connects AccessoriesListActivity's bound fields and its onViewClicked handler to views in the
 * layout. The constructor looks up each required view by id in the source view, which is the
 * window's decor view when only the activity is given. It assigns each view to the activity's
 * field, then attaches to five clickable views a listener that forwards to onViewClicked. unbind
 * undoes this by nulling those fields and removing the listeners, and it can succeed only once per
 * instance.
 */
package com.tellalin.offer.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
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

public class AccessoriesListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private AccessoriesListActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0802fe;

  private View view7f08027e;

  private View view7f080283;

  private View view7f08027f;

  private View view7f0801e9;

  /**
   * Binds against the activity's decor view, so every id must be found somewhere in the activity's
   * window.
   */
  public AccessoriesListActivity_ViewBinding(AccessoriesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessoriesListActivity_ViewBinding(final AccessoriesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.id_iv_advertisement, "field 'bannerView'", BannerView.class);
    target.mRecyclerViewAccessories = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_accessories, "field 'mRecyclerViewAccessories'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_demand_supply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mWholesearch = Utils.findRequiredViewAsType(source, R.id.id_wholesearch, "field 'mWholesearch'", LinearLayout.class);
    target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
    target.mRecyclerViewOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mRecyclerViewOldExpressNews'", AutoPollRecyclerView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'myScrollView'", MyScrollView.class);
    // For click bindings the description string names the handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    view7f0802fe = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs; most cases
    // of onViewClicked add their own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_type, "method 'onViewClicked'");
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    view7f08027f = view;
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
    AccessoriesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectType = null;
    target.mIvSelectType = null;
    target.mAreaNameTv = null;
    target.mAreaIv = null;
    target.mClassifyNameTv = null;
    target.mClassifyIv = null;
    target.mEtSearch = null;
    target.bannerView = null;
    target.mRecyclerViewAccessories = null;
    target.mSmartRefreshLayout = null;
    target.mWholesearch = null;
    target.mLlOldExpressNews = null;
    target.mRecyclerViewOldExpressNews = null;
    target.myScrollView = null;

    // Removing the listeners means the views no longer reference the activity through the
    // forwarding callbacks.
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
  }
}
