/*
 * Looks up OpenMemberActivity's two list views and its customer-service row in the given root
 * view, stores them in its fields, and clears them on unbind.
 */
package com.tellalin.offer.ui.activity.member;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyListView;
import com.tellalin.offer.R;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  private OpenMemberActivity target;

  @UiThread
  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    // Uses the window's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMemberActivity_ViewBinding(OpenMemberActivity target, View source) {
    this.target = target;

    target.mListViewOpenMember = Utils.findRequiredViewAsType(source, R.id.id_list_view_open_member, "field 'mListViewOpenMember'", MyListView.class);
    target.mListViewOpenMemberFuse = Utils.findRequiredViewAsType(source, R.id.id_list_view_open_member_fuse, "field 'mListViewOpenMemberFuse'", MyListView.class);
    // The customer-service row must be a LinearLayout; a different view type or a missing id makes
    // the lookup throw.
    target.mTvMemberCustomerService = Utils.findRequiredViewAsType(source, R.id.id_ll_member_customer_service, "field 'mTvMemberCustomerService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenMemberActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListViewOpenMember = null;
    target.mListViewOpenMemberFuse = null;
    target.mTvMemberCustomerService = null;
  }
}
