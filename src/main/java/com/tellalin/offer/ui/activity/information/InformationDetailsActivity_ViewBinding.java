/*
 * Binds the detail WebView for ButterKnife. The constructor finds it by id in the activity's
 * window and assigns it to mShowDetailWv, and unbind clears that field once.
 */
package com.tellalin.offer.ui.activity.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyWebView;
import com.tellalin.offer.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
    private InformationDetailsActivity target;

    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks this view or the view is not a MyWebView.
        target.mShowDetailWv = Utils.findRequiredViewAsType(source, R.id.id_web_view_offer_detail, "field 'mShowDetailWv'", MyWebView.class);
    }

    @Override
    public void unbind() {
        InformationDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowDetailWv = null;
    }
}
