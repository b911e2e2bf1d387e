/*
 * Connects the four administrator menu rows in the activity's layout to its onViewClicked method,
 * and detaches them again later. The constructor looks up each row by id under a root view and
 * keeps it in a field. It then gives each row a debounced click listener that forwards the tapped
 * view. unbind reverses this and can run only once. Construction must happen after the layout is
 * set, because every row is required.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class AdministratorsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AdministratorsActivity target;

    /**
     * Each of these fields keeps one bound row so that unbind can remove that row's listener
     * later.
     */
    private View view2131231281;
    private View view2131231294;
    private View view2131231241;
    private View view2131231235;

    /**
     * Searches under the activity window's decor view, so it works only once the content view has
     * been set.
     */
    public AdministratorsActivity_ViewBinding(AdministratorsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdministratorsActivity_ViewBinding(final AdministratorsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row is absent; the text names the bound method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.id_ll_offer_administration, "method 'onViewClicked'");
        view2131231281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_seek_administration, "method 'onViewClicked'");
        view2131231294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_circle_administration, "method 'onViewClicked'");
        view2131231241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_acc_administration, "method 'onViewClicked'");
        view2131231235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws rather than doing nothing, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view2131231281.setOnClickListener(null);
        view2131231281 = null;
        view2131231294.setOnClickListener(null);
        view2131231294 = null;
        view2131231241.setOnClickListener(null);
        view2131231241 = null;
        view2131231235.setOnClickListener(null);
        view2131231235 = null;
    }
}
