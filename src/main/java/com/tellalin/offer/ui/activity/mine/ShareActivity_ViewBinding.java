/*
 * Wires a ShareActivity to its layout. The constructor finds seven views by id and stores them in
 * the activity's fields. Clicks on five of those views all go to the activity's single
 * onViewClicked handler, and this object also keeps those five views so unbind can detach their
 * listeners later. unbind may run only once after construction; it clears the activity's view
 * fields and the listeners, so the activity no longer holds the views or receives their clicks.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View view2131231806;
    private View view2131231807;
    private View view2131231804;
    private View view2131231805;
    private View view2131231803;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // The one-argument form searches the whole window, using its decor view as the root for
        // every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails rather than returning null when the id is absent, so a layout
        // missing any of these views stops binding at that point. The description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.share_wx_tv, "field 'mWxTv' and method 'onViewClicked'");
        target.mWxTv = Utils.castView(view, R.id.share_wx_tv, "field 'mWxTv'", TextView.class);
        view2131231806 = view;
        // Each clickable view gets its own debouncing listener, but every listener calls the same
        // onViewClicked, which must tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wxcircle_tv, "field 'mWxCircleTv' and method 'onViewClicked'");
        target.mWxCircleTv = Utils.castView(view, R.id.share_wxcircle_tv, "field 'mWxCircleTv'", TextView.class);
        view2131231807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'mQQTv' and method 'onViewClicked'");
        target.mQQTv = Utils.castView(view, R.id.share_qq_tv, "field 'mQQTv'", TextView.class);
        view2131231804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qzone_tv, "field 'mQZoneTv' and method 'onViewClicked'");
        target.mQZoneTv = Utils.castView(view, R.id.share_qzone_tv, "field 'mQZoneTv'", TextView.class);
        view2131231805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The QR-code container and image are bound as fields only. They get no listener, so
        // nothing is stored for them below.
        target.mZXingLl = Utils.findRequiredViewAsType(source, R.id.share_zxing_ll, "field 'mZXingLl'", LinearLayout.class);
        target.mZXingIv = Utils.findRequiredViewAsType(source, R.id.share_zxing_iv, "field 'mZXingIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_hint_tv, "field 'mHintTv' and method 'onViewClicked'");
        target.mHintTv = Utils.castView(view, R.id.share_hint_tv, "field 'mHintTv'", TextView.class);
        view2131231803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWxTv = null;
        target.mWxCircleTv = null;
        target.mQQTv = null;
        target.mQZoneTv = null;
        target.mZXingLl = null;
        target.mZXingIv = null;
        target.mHintTv = null;

        // Listeners are removed through the views held here, because the activity's own fields are
        // already null at this point.
        view2131231806.setOnClickListener(null);
        view2131231806 = null;
        view2131231807.setOnClickListener(null);
        view2131231807 = null;
        view2131231804.setOnClickListener(null);
        view2131231804 = null;
        view2131231805.setOnClickListener(null);
        view2131231805 = null;
        view2131231803.setOnClickListener(null);
        view2131231803 = null;
    }
}
