/*
 * Connects EquipmentListActivity's annotated fields to views found under a root view, and routes
 * five clickable views to onViewClicked through debouncing listeners. The activity constructor
 * uses the window's decor view as that root. Each lookup is required, so a missing view or a view
 * of the wrong type fails during binding instead of leaving the field null. unbind reverses the
 * work: it clears every bound field and removes the click listeners from the views kept for that
 * purpose.
 */
package com.tellalin.offer.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.ClearWriteEditText;

/**
 * One instance per bound activity; it keeps the target until unbind so that a second unbind can be
 * detected.
 */
public class EquipmentListActivity_ViewBinding implements Unbinder {
    private EquipmentListActivity target;

    /**
     * These fields keep each clickable view only so unbind can remove its listener; they are not
     * read anywhere else.
     */
    private View view2131231359;
    private View view2131231363;
    private View view2131231358;
    private View view2131231209;
    private View view2131231486;

    @UiThread
    public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
        // Binds against the activity's whole decor view, so any view in its layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the view and checks its class, failing with the quoted field name if the view
        // is absent or of another type.
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
        target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
        target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
        target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
        target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
        target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'myScrollView'", MyScrollView.class);
        // The search view is found once and then used for two things: it is cast into the
        // mSearchTv field, and it serves as a click target.
        view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mSearchTv' and method 'onViewClicked'");
        target.mSearchTv = Utils.castView(view, R.id.id_tv_search, "field 'mSearchTv'", TextView.class);
        view2131231486 = view;
        // Drops rapid repeat clicks before they reach onViewClicked; the activity's own
        // NoDoubleClickUtils checks are applied afterwards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerViewSeek = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_accessories, "field 'mRecyclerViewSeek'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_demand_supply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
        target.mRecyclerViewOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mRecyclerViewOldExpressNews'", AutoPollRecyclerView.class);
        // The area row is only a click target, so no field is assigned; the same holds for the
        // type, classification and return-to-top views below.
        view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
        view2131231358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The type row has no NoDoubleClickUtils check in onViewClicked, so this debouncing
        // listener is its only repeat-click filter.
        view = Utils.findRequiredView(source, R.id.id_rl_select_type, "method 'onViewClicked'");
        view2131231363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
        view2131231359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_iv_return_top, "method 'onViewClicked'");
        view2131231209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EquipmentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from reaching views of a layout it no longer uses.
        target.mTvSelectType = null;
        target.mIvSelectType = null;
        target.mAreaNameTv = null;
        target.mAreaIv = null;
        target.mClassifyNameTv = null;
        target.mClassifyIv = null;
        target.mEtSearch = null;
        target.myScrollView = null;
        target.mSearchTv = null;
        target.mRecyclerViewSeek = null;
        target.mSmartRefreshLayout = null;
        target.mLlOldExpressNews = null;
        target.mRecyclerViewOldExpressNews = null;

        // Removes each stored listener and drops the view reference, so none of the listeners
        // still holds the activity.
        view2131231486.setOnClickListener(null);
        view2131231486 = null;
        view2131231358.setOnClickListener(null);
        view2131231358 = null;
        view2131231363.setOnClickListener(null);
        view2131231363 = null;
        view2131231359.setOnClickListener(null);
        view2131231359 = null;
        view2131231209.setOnClickListener(null);
        view2131231209 = null;
    }
}
