/*
 * Binds AdClickActivity's progress bar and WebView into its fields from the window's view tree. No
 * click listeners are set, so unbind, which may run once, only clears the two fields.
 */
package com.tellalin.offer.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class AdClickActivity_ViewBinding implements Unbinder {
    private AdClickActivity target;

    public AdClickActivity_ViewBinding(AdClickActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdClickActivity_ViewBinding(AdClickActivity target, View source) {
        this.target = target;

        target.mAboutPb = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mAboutPb'", ProgressBar.class);
        target.mAboutUsWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mAboutUsWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        AdClickActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAboutPb = null;
        target.mAboutUsWebView = null;
    }
}
