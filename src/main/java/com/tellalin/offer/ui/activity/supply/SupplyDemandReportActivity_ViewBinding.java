/*
 * Butter Knife binding for SupplyDemandReportActivity: the constructor fills the content EditText
 * and report ListView fields from the root view and sends submit-button clicks to the activity's
 * onViewClicked(). unbind() undoes both.
 */
package com.tellalin.offer.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class SupplyDemandReportActivity_ViewBinding implements Unbinder {
    private SupplyDemandReportActivity target;

    /**
     * Kept only so unbind() can detach the listener set below.
     */
    private View view2131231128;

    public SupplyDemandReportActivity_ViewBinding(SupplyDemandReportActivity target) {
        // The decor view is used as the root, so ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyDemandReportActivity_ViewBinding(final SupplyDemandReportActivity target, View source) {
        this.target = target;

        View view;
        target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEtReleaseContent'", EditText.class);
        target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
        // The button itself is not stored on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SupplyDemandReportActivity target = this.target;
        // A second unbind() throws, because target is nulled right after this check on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtReleaseContent = null;
        target.mReportLv = null;

        view2131231128.setOnClickListener(null);
        view2131231128 = null;
    }
}
