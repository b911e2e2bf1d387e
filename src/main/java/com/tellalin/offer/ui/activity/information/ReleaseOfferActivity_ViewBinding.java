/*
 * Looks up four views of the quote form into ReleaseOfferActivity fields and attaches a debouncing
 * click listener to the category row and the release button. Those two views are also kept here so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.tellalin.offer.ui.activity.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

/**
 * Binds the form's fields and routes the category row and the release button to onViewClicked(View).
 */
public class ReleaseOfferActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ReleaseOfferActivity target;

    private View viewIdTvClassification;

    private View viewIdBtnRelease;

    /**
     * Searches the window decor view, so the layout must already be set on the activity.
     */
    public ReleaseOfferActivity_ViewBinding(ReleaseOfferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseOfferActivity_ViewBinding(final ReleaseOfferActivity target, View source) {
        this.target = target;

        View view;
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        target.mLvClassify = Utils.findRequiredViewAsType(source, R.id.id_list_view_classify, "field 'mLvClassify'", ListView.class);
        // The category row is both a field and a click target, found by one lookup. A missing or
        // mistyped view fails here with an exception naming the field.
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        viewIdTvClassification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.id_et_content, "field 'mEtContent'", EditText.class);
        // The button has no field, so the saved view is the only reference to it.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        viewIdBtnRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseOfferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeat call fails at the check above.
        this.target = null;

        target.mEtTitle = null;
        target.mLvClassify = null;
        target.mTvClassification = null;
        target.mEtContent = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        viewIdTvClassification.setOnClickListener(null);
        viewIdTvClassification = null;
        viewIdBtnRelease.setOnClickListener(null);
        viewIdBtnRelease = null;
    }
}
