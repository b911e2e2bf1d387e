/*
 * Attaches the activity's view fields and click handlers to a view tree and later detaches them.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * wraps the search text and the two filter rows in debouncing listeners that forward to
 * onViewClicked, and it keeps those three views so that unbind can remove their listeners. unbind
 * nulls every field it set and can succeed only once per binding.
 */
package com.tellalin.offer.ui.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

public class OfferListAdministrationActivity_ViewBinding implements Unbinder {
  private OfferListAdministrationActivity target;

  private View viewTvSearch;

  private View viewRlSelectOfferClassify;

  private View viewRlSelectSelectionState;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public OfferListAdministrationActivity_ViewBinding(OfferListAdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfferListAdministrationActivity_ViewBinding(final OfferListAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    // The search text view is both a bound field and a click target, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSelectOfferClassify = Utils.findRequiredViewAsType(source, R.id.id_tv_select_offer_classify, "field 'mTvSelectOfferClassify'", TextView.class);
    target.mIvSelectOfferClassify = Utils.findRequiredViewAsType(source, R.id.id_iv_select_offer_classify, "field 'mIvSelectOfferClassify'", ImageView.class);
    target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
    target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
    target.mRecyclerViewOfferAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_offer_administration, "field 'mRecyclerViewOfferAdministration'", RecyclerView.class);
    target.mSmartRefreshLayoutAdministration = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_offer_administration, "field 'mSmartRefreshLayoutAdministration'", SmartRefreshLayout.class);
    // The two filter rows are not stored on the activity; only this binding keeps them, so their
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.id_rl_select_offer_classify, "method 'onViewClicked'");
    viewRlSelectOfferClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
    viewRlSelectSelectionState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OfferListAdministrationActivity target = this.target;
    // A second call throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mTvSelectOfferClassify = null;
    target.mIvSelectOfferClassify = null;
    target.mTvSelectSelectionState = null;
    target.mIvSelectSelectionState = null;
    target.mRecyclerViewOfferAdministration = null;
    target.mSmartRefreshLayoutAdministration = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so these views
    // no longer reference it.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewRlSelectOfferClassify.setOnClickListener(null);
    viewRlSelectOfferClassify = null;
    viewRlSelectSelectionState.setOnClickListener(null);
    viewRlSelectSelectionState = null;
  }
}
