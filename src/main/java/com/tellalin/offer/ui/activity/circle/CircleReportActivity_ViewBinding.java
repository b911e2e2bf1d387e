/*
 * Binds CircleReportActivity's views for ButterKnife. It finds the report text field and the
 * reason list by id, assigns them to the activity's fields, and wires the confirm button to
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.tellalin.offer.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class CircleReportActivity_ViewBinding implements Unbinder {
    private CircleReportActivity target;

    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View viewConfirmSubmission;

    public CircleReportActivity_ViewBinding(CircleReportActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CircleReportActivity_ViewBinding(final CircleReportActivity target, View source) {
        this.target = target;

        View view;
        target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEtReleaseContent'", EditText.class);
        target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
        // findRequiredView throws if the layout lacks this id, so a missing button fails at bind
        // time rather than on click.
        view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
        viewConfirmSubmission = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. This adds to the activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CircleReportActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtReleaseContent = null;
        target.mReportLv = null;

        // Clearing the listener stops the button from holding a reference to the activity.
        viewConfirmSubmission.setOnClickListener(null);
        viewConfirmSubmission = null;
    }
}
