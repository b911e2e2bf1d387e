/*
 * Connects MainActivity to its layout. The constructor looks up twelve views and stores them in
 * the activity's fields. It then finds five tab containers and gives each a click listener that
 * forwards to onViewClicked. unbind may run only once: it clears every field the constructor set
 * and detaches those five listeners.
 */
package com.tellalin.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * The tab containers are held only so unbind can remove their click listeners. llBusinessCard,
   * llHomePage, llNews and llMine play the same role.
   */
  private View llCircle;

  private View llBusinessCard;

  private View llHomePage;

  private View llNews;

  private View llMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.id_vp_fragment, "field 'mVpFragment'", ViewPager.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.id_iv_circle, "field 'mIvCircle'", ImageView.class);
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.id_tv_circle, "field 'mTvCircle'", TextView.class);
    target.mIvNews = Utils.findRequiredViewAsType(source, R.id.id_iv_news, "field 'mIvNews'", ImageView.class);
    target.mTvNews = Utils.findRequiredViewAsType(source, R.id.id_tv_news, "field 'mTvNews'", TextView.class);
    target.mIvHomePage = Utils.findRequiredViewAsType(source, R.id.id_iv_home_page, "field 'mIvHomePage'", ImageView.class);
    target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.id_tv_home_page, "field 'mTvHomePage'", TextView.class);
    target.mIvBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_iv_business_card, "field 'mIvBusinessCard'", ImageView.class);
    target.mTvBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_tv_business_card, "field 'mTvBusinessCard'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.id_iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.id_tv_mine, "field 'mTvMine'", TextView.class);

    // All five containers call the same onViewClicked with the view that was clicked, so the
    // activity must tell the tabs apart by that view, for example by its id.
    View view;
    view = Utils.findRequiredView(source, R.id.id_ll_circle, "method 'onViewClicked'");
    llCircle = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_business_card, "method 'onViewClicked'");
    llBusinessCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_home_page, "method 'onViewClicked'");
    llHomePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_news, "method 'onViewClicked'");
    llNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_mine, "method 'onViewClicked'");
    llMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding counts as unbound even if a later step throws.
    this.target = null;

    target.mVpFragment = null;
    target.mainView = null;
    target.mIvCircle = null;
    target.mTvCircle = null;
    target.mIvNews = null;
    target.mTvNews = null;
    target.mIvHomePage = null;
    target.mTvHomePage = null;
    target.mIvBusinessCard = null;
    target.mTvBusinessCard = null;
    target.mIvMine = null;
    target.mTvMine = null;

    // Removing the listener releases the anonymous listener, which reaches the activity through
    // the captured target.
    llCircle.setOnClickListener(null);
    llCircle = null;
    llBusinessCard.setOnClickListener(null);
    llBusinessCard = null;
    llHomePage.setOnClickListener(null);
    llHomePage = null;
    llNews.setOnClickListener(null);
    llNews = null;
    llMine.setOnClickListener(null);
    llMine = null;
  }
}
