/*
 * Fills a VideoInformationActivity's refresh layout and video list fields from the views with
 * matching ids, and nulls them again on unbind. Both lookups happen in the constructor, so the
 * activity's content view must already be set; a missing or wrongly typed view makes construction
 * throw.
 */
package com.tellalin.offer.video.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

/**
 * Also binds MyVideoActivity and VideoCollectionActivity, which have no binding of their own.
 */
public class VideoInformationActivity_ViewBinding implements Unbinder {
  private VideoInformationActivity target;

  public VideoInformationActivity_ViewBinding(VideoInformationActivity target) {
    // With no source view given, the lookup runs over the window's decor view, which holds the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public VideoInformationActivity_ViewBinding(VideoInformationActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_video, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_video, "field 'mRecyclerViewVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoInformationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerViewVideo = null;
  }
}
