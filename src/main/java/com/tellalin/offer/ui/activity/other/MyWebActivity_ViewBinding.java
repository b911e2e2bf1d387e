/*
 * Binds the progress bar and the WebView from MyWebActivity's layout into its fields, searching
 * under the given root view. unbind nulls the fields and throws if called a second time.
 */
package com.tellalin.offer.ui.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class MyWebActivity_ViewBinding implements Unbinder {
  private MyWebActivity target;

  public MyWebActivity_ViewBinding(MyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWebActivity_ViewBinding(MyWebActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ProgressBar; the text names the field in that
    // error.
    target.mClausePb = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mClausePb'", ProgressBar.class);
    target.mClauseWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mClauseWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClausePb = null;
    target.mClauseWebview = null;
  }
}
