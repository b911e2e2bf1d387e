/*
 * Connects NoticeActivity's recycler and refresh-layout fields to their views by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. A missing
 * view or a wrong type is reported with the field name given in the message.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.mRecyclerNotice = Utils.findRequiredViewAsType(source, R.id.id_recycler_notice, "field 'mRecyclerNotice'", RecyclerView.class);
    target.mSmartRefreshLayoutNotice = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_notice, "field 'mSmartRefreshLayoutNotice'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerNotice = null;
    target.mSmartRefreshLayoutNotice = null;
  }
}
