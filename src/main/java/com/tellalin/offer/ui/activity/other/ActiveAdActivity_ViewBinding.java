/*
 * Binds ActiveAdActivity to its views. The banner and the skip and close labels become fields, and
 * clicks on the skip, close and tvOnclick views all go to onViewClicked. unbind, which may run
 * once, clears those fields and removes the three listeners.
 */
package com.tellalin.offer.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.tellalin.offer.R;

public class ActiveAdActivity_ViewBinding implements Unbinder {
    private ActiveAdActivity target;
    private View view2131231142;
    private View view2131231127;
    private View view2131231941;

    public ActiveAdActivity_ViewBinding(ActiveAdActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ActiveAdActivity_ViewBinding(final ActiveAdActivity target, View source) {
        this.target = target;

        View view;
        // The banner is bound as a field only and gets no listener here; taps on the ad arrive
        // through tvOnclick instead.
        target.mViewPagerSlide = Utils.findRequiredViewAsType(source, R.id.id_view_pager_slide, "field 'mViewPagerSlide'", BannerView.class);
        view = Utils.findRequiredView(source, R.id.id_btn_skip, "field 'mBtnSkip' and method 'onViewClicked'");
        target.mBtnSkip = Utils.castView(view, R.id.id_btn_skip, "field 'mBtnSkip'", TextView.class);
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_btn_close, "field 'mBtnClose' and method 'onViewClicked'");
        target.mBtnClose = Utils.castView(view, R.id.id_btn_close, "field 'mBtnClose'", TextView.class);
        view2131231127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvOnclick is looked up only to attach its listener. The activity has no field for it, so
        // afterwards it is reachable only through view2131231941.
        view = Utils.findRequiredView(source, R.id.tvOnclick, "method 'onViewClicked'");
        view2131231941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActiveAdActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerSlide = null;
        target.mBtnSkip = null;
        target.mBtnClose = null;

        // Listeners are removed through the views held here, because the activity's fields are
        // already null by now.
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231941.setOnClickListener(null);
        view2131231941 = null;
    }
}
