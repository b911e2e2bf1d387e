/*
 * Binds the about-us screen's version TextView into AboutUsActivity.mVersionTv and clears it again
 * in unbind. A second unbind throws because the first one nulls target.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // The lookup starts from the window's decor view, so the activity's content must already
        // be set or the required view is not found.
        this(target, target.getWindow().getDecorView());
    }

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.about_us_version_tv, "field 'mVersionTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersionTv = null;
    }
}
