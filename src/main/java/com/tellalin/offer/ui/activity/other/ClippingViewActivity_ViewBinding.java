/*
 * Binds the clipping view into ClippingViewActivity's my_cavas field and sends clicks from the
 * confirm view (mTvDetermine) and the cancel view (mTvCancellation) to onViewClicked. The activity
 * has no fields for those two views, so they are kept only here, letting unbind remove their
 * listeners. unbind may run only once.
 */
package com.tellalin.offer.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.badge.BitmapClippingView;
import com.tellalin.offer.R;

public class ClippingViewActivity_ViewBinding implements Unbinder {
    private ClippingViewActivity target;
    private View view2131231595;
    private View view2131231594;

    public ClippingViewActivity_ViewBinding(ClippingViewActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ClippingViewActivity_ViewBinding(final ClippingViewActivity target, View source) {
        this.target = target;

        View view;
        target.my_cavas = Utils.findRequiredViewAsType(source, R.id.my_cavas, "field 'my_cavas'", BitmapClippingView.class);
        // A required view: binding fails if the layout lacks it, and the string names the handler
        // for that error.
        view = Utils.findRequiredView(source, R.id.mTvDetermine, "method 'onViewClicked'");
        view2131231595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCancellation, "method 'onViewClicked'");
        view2131231594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClippingViewActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_cavas = null;

        // Listeners are removed through the views held here, since the activity keeps no
        // references to them.
        view2131231595.setOnClickListener(null);
        view2131231595 = null;
        view2131231594.setOnClickListener(null);
        view2131231594 = null;
    }
}
