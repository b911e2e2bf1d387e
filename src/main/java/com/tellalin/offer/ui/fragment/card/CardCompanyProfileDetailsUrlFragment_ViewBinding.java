/*
 * Assigns the fragment's WebView field from the view with id webview in the given source view and
 * clears it on unbind. findRequiredViewAsType fails at bind time when that view is missing or is
 * not a WebView.
 */
package com.tellalin.offer.ui.fragment.card;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class CardCompanyProfileDetailsUrlFragment_ViewBinding implements Unbinder {
  private CardCompanyProfileDetailsUrlFragment target;

  public CardCompanyProfileDetailsUrlFragment_ViewBinding(
      CardCompanyProfileDetailsUrlFragment target, View source) {
    this.target = target;

    target.mClauseWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mClauseWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    CardCompanyProfileDetailsUrlFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClauseWebview = null;
  }
}
