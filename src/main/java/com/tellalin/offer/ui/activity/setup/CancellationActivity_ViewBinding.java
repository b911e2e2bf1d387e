/*
 * Connects the single commit button of CancellationActivity to onViewClicked through a debouncing
 * click listener. The button is kept in a field so that unbind can remove the listener. A second
 * unbind throws because target is already null.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class CancellationActivity_ViewBinding implements Unbinder {
    private CancellationActivity target;

    private View viewCancellationCommitBt;

    public CancellationActivity_ViewBinding(CancellationActivity target) {
        // The decor view serves as the search root, so the button can sit anywhere in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancellation_commit_bt, "method 'onViewClicked'");
        viewCancellationCommitBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancellationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener stops later clicks from reaching the unbound activity.
        viewCancellationCommitBt.setOnClickListener(null);
        viewCancellationCommitBt = null;
    }
}
