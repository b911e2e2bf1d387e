/*
 * Wires CircleDetailsActivity to its layout: the constructor fills nineteen view fields by id, and
 * four of those rows also get a debounced listener that calls onViewClicked. Each of the four is
 * kept again in a field of this object, so unbind can remove its listener after clearing the
 * activity's fields and dropping the target. Unbind may run only once.
 */
package com.tellalin.offer.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.R;

/**
 * Binds the post's views and routes the collect, comment, delete and share rows to onViewClicked(View).
 * Title bar clicks go through the activity's onClick instead.
 */
public class CircleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; its null value is how a repeated unbind is
   * detected.
   */
  private CircleDetailsActivity target;

  /**
   * This and the next three fields keep the clickable rows for unbind, which removes their
   * listeners; the same views also sit in the activity's mLlDelete, mLlShare, mLlCollect and
   * mLlComment.
   */
  private View viewIdLlDelete;

  private View viewIdLlShare;

  private View viewIdLlCollect;

  private View viewIdLlComment;

  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent of the others; any missing id or wrong view class throws with the
    // quoted field name.
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.id_tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.id_tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.id_tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_comment, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.id_tv_share_num, "field 'mTvShareNum'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.id_ll_main, "field 'mLlMain'", LinearLayout.class);
    // The quoted text names both the field and the method, since this row fills mLlDelete and also
    // takes clicks.
    view = Utils.findRequiredView(source, R.id.id_ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout instead of looking it up a
    // second time.
    target.mLlDelete = Utils.castView(view, R.id.id_ll_delete, "field 'mLlDelete'", LinearLayout.class);
    viewIdLlDelete = view;
    // The debouncing listener ignores taps until it re-enables itself on the main thread, so one
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the layout id differ here (mIvCollect and id_iv_detail_collect); a
    // renamed id must be changed in this lookup too.
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.id_iv_detail_collect, "field 'mIvCollect'", ImageView.class);
    target.mLlGeneral = Utils.findRequiredViewAsType(source, R.id.id_ll_general, "field 'mLlGeneral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.id_ll_share, "field 'mLlShare'", LinearLayout.class);
    viewIdLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.id_ll_collect, "field 'mLlCollect'", LinearLayout.class);
    viewIdLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.id_ll_comment, "field 'mLlComment'", LinearLayout.class);
    viewIdLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_picture, "field 'mRecyclerViewPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleDetailsActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbind; any later use of them from
    // the activity then meets null.
    target.mIvHeadPortrait = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvReleaseTime = null;
    target.mTvContent = null;
    target.mTvAddress = null;
    target.mTvCommentNum = null;
    target.mTvCollectNum = null;
    target.mRecyclerViewComment = null;
    target.mSmartRefreshLayout = null;
    target.mTvShareNum = null;
    target.mLlMain = null;
    target.mLlDelete = null;
    target.mIvCollect = null;
    target.mLlGeneral = null;
    target.mLlShare = null;
    target.mLlCollect = null;
    target.mLlComment = null;
    target.mRecyclerViewPicture = null;

    // Removing the listeners drops the rows' references to listeners that hold the activity.
    viewIdLlDelete.setOnClickListener(null);
    viewIdLlDelete = null;
    viewIdLlShare.setOnClickListener(null);
    viewIdLlShare = null;
    viewIdLlCollect.setOnClickListener(null);
    viewIdLlCollect = null;
    viewIdLlComment.setOnClickListener(null);
    viewIdLlComment = null;
  }
}
