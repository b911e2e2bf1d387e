/*
 * Binds the activity's thumbnail image, description field and counter text to their view ids.
 * Clicks on the thumbnail and the release button go to onViewClicked, each through a debouncing
 * listener. unbind undoes this by nulling the fields and listeners; calling it a second time
 * throws IllegalStateException.
 */
package com.tellalin.offer.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class VideoUpdateActivity_ViewBinding implements Unbinder {
  private VideoUpdateActivity target;

  private View ivVideoUrlView;

  private View btnReleaseView;

  public VideoUpdateActivity_ViewBinding(VideoUpdateActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public VideoUpdateActivity_ViewBinding(final VideoUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The thumbnail view is found once and serves both as the mIvVideoUrl field and as a click
    // source; it is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    ivVideoUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEditText'", EditText.class);
    target.mControlInputTv = Utils.findRequiredViewAsType(source, R.id.circle_release_input_num_tv, "field 'mControlInputTv'", TextView.class);
    // The release button has no field, only a click listener, so its view is stored here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideoUrl = null;
    target.mEditText = null;
    target.mControlInputTv = null;

    ivVideoUrlView.setOnClickListener(null);
    ivVideoUrlView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
