/*
 * Connects SupplyDemandListAdministrationActivity's annotated fields and its onViewClicked handler
 * to the views under a given root. The constructor looks up each id, casts the view and assigns it
 * to the activity. It also attaches debouncing click listeners to the four clickable ids and keeps
 * those views in fields. unbind reverses this by clearing the activity's fields and the listeners,
 * and it may run only once.
 */
package com.tellalin.offer.ui.activity.supply;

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

public class SupplyDemandListAdministrationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call throws.
     */
    private SupplyDemandListAdministrationActivity target;

    /**
     * The four views kept here are the ones given click listeners, held so unbind can remove those
     * listeners.
     */
    private View view7f0802fe;
    private View view7f080283;
    private View view7f08027f;
    private View view7f080282;

    public SupplyDemandListAdministrationActivity_ViewBinding(SupplyDemandListAdministrationActivity target) {
        // Uses the activity's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyDemandListAdministrationActivity_ViewBinding(final SupplyDemandListAdministrationActivity target, View source) {
        this.target = target;

        View view;
        // findRequired calls throw when an id is absent from the layout; the quoted text names the
        // field or method that needed the id.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
        // The search text view is both a bound field and a click target, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
        view7f0802fe = view;
        // DebouncingOnClickListener drops a click that follows too soon after a previous one.
        // Otherwise it forwards the clicked view to onViewClicked, whose switch picks a branch by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelectClassify = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mTvSelectClassify'", TextView.class);
        target.mIvSelectClassify = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mIvSelectClassify'", ImageView.class);
        target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
        target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
        target.mRecyclerViewSupplySeekAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_seek_administration, "field 'mRecyclerViewSupplySeekAdministration'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_supply_seek_administration, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
        target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
        // The three filter rows have no field in the activity; they are looked up only to attach
        // onViewClicked.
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
        view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SupplyDemandListAdministrationActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the layout's views.
        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mTvSelectClassify = null;
        target.mIvSelectClassify = null;
        target.mTvSelectSelectionState = null;
        target.mIvSelectSelectionState = null;
        target.mRecyclerViewSupplySeekAdministration = null;
        target.mSmartRefreshLayout = null;
        target.mTvSelectType = null;
        target.mIvSelectType = null;

        // Listeners are removed so the kept views no longer call back into the activity.
        view7f0802fe.setOnClickListener(null);
        view7f0802fe = null;
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
        view7f08027f.setOnClickListener(null);
        view7f08027f = null;
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
    }
}
