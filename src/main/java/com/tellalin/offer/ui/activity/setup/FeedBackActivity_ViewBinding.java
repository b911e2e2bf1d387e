/*
 * Binds FeedBackActivity's title and content EditText fields and its call TextView field to their
 * layout views. It also routes clicks on the commit button and on the call row to the activity's
 * onViewClicked. The constructor does every lookup at once and throws if a required view is
 * absent. unbind reverses all of it and may run only once.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View feedbackCommitBtView;

  private View feedbackCallLlView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.feedback_title_et, "field 'mTitleEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'mContentEt'", EditText.class);
    target.mTvFeedbackCallLl = Utils.findRequiredViewAsType(source, R.id.id_tv_feedback_call_ll, "field 'mTvFeedbackCallLl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_commit_bt, "method 'onViewClicked'");
    feedbackCommitBtView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_call_ll, "method 'onViewClicked'");
    feedbackCallLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleEt = null;
    target.mContentEt = null;
    target.mTvFeedbackCallLl = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    feedbackCommitBtView.setOnClickListener(null);
    feedbackCommitBtView = null;
    feedbackCallLlView.setOnClickListener(null);
    feedbackCallLlView = null;
  }
}
