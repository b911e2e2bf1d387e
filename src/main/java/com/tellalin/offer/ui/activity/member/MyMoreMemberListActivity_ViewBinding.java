/*
 * Finds the six views MyMoreMemberListActivity needs (two hint labels and four list views) in the
 * given root view, assigns them to its fields, and sets those fields back to null on unbind.
 */
package com.tellalin.offer.ui.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.radish.framelibrary.widget.MyListView;
import com.tellalin.offer.R;

public class MyMoreMemberListActivity_ViewBinding implements Unbinder {
  private MyMoreMemberListActivity target;

  @UiThread
  public MyMoreMemberListActivity_ViewBinding(MyMoreMemberListActivity target) {
    // When only the activity is given, the search root is its window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoreMemberListActivity_ViewBinding(MyMoreMemberListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing or the view has
    // another type, so the layout and the field types must match.
    target.mOpenListHint = Utils.findRequiredViewAsType(source, R.id.activity_open_member_list_hint, "field 'mOpenListHint'", TextView.class);
    target.mNoOpenListHint = Utils.findRequiredViewAsType(source, R.id.activity_no_opening_list_hint, "field 'mNoOpenListHint'", TextView.class);
    target.mOpenList = Utils.findRequiredViewAsType(source, R.id.activity_open_member_list, "field 'mOpenList'", MyListView.class);
    target.mNoOpenList = Utils.findRequiredViewAsType(source, R.id.activity_no_opening_list, "field 'mNoOpenList'", MyListView.class);
    target.mFuseOpenList = Utils.findRequiredViewAsType(source, R.id.activity_open_fuse_member_list, "field 'mFuseOpenList'", MyListView.class);
    target.mFuseNoOpenList = Utils.findRequiredViewAsType(source, R.id.activity_no_fuse_opening_list, "field 'mFuseNoOpenList'", MyListView.class);
  }

  @Override
  public void unbind() {
    MyMoreMemberListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenListHint = null;
    target.mNoOpenListHint = null;
    target.mOpenList = null;
    target.mNoOpenList = null;
    target.mFuseOpenList = null;
    target.mFuseNoOpenList = null;
  }
}
