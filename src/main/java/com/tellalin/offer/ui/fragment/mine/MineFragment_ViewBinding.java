/*
 * Connects the views inside a MineFragment's layout to that fragment's fields and routes clicks on
 * them to its single onViewClicked(View) handler, then undoes both on request. The constructor
 * looks up each view by resource id in the given source view, casts the view to the field's
 * declared widget type and stores it on the fragment. Every clickable view is also kept in a
 * private field of this binder, so that unbind() can later remove its listener. The constructor
 * has to run once the layout exists. unbind() is meant to be called at most once afterwards.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release all
 * bindings with one unbind() call.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind() sets it to null. A null value marks the bindings as
     * already cleared.
     */
    private MineFragment target;

    /**
     * Each of these View fields keeps one view that was given a click listener. Without them,
     * unbind() would have no way to reach those views to detach the listeners. Views that are only
     * assigned to fragment fields and never get a listener have no entry here.
     */
    private View view2131231105;
    private View view2131230993;
    private View view2131231186;
    private View view2131231036;
    private View view2131231038;
    private View view2131230969;
    private View view2131231063;
    private View view2131231062;
    private View view2131231040;
    private View view2131231060;
    private View view2131231039;
    private View view2131231044;
    private View view2131231042;
    private View view2131231041;
    private View view2131231046;
    private View view2131231043;
    private View view2131231047;
    private View view2131231045;
    private View view2131231048;
    private View view2131231099;
    private View view2131231049;
    private View view2131231103;
    private View view2131231101;
    private View view2131231050;

    /**
     * Both arguments must be non-null: source is the root that every id is searched under. If any
     * id below is missing from the layout, the constructor throws part-way through. The fields
     * assigned before that point stay set on the target.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused scratch variable that holds each looked-up view while it is cast, stored and
        // given a listener.
        View view;
        // findRequiredView throws if the id is not found under source. The description string
        // names the field and method that need the view, and it is used in that error message.
        view = Utils.findRequiredView(source, R.id.id_rl_my_administrators, "field 'mRlMyAdministrators' and method 'onViewClicked'");
        // castView checks the view against the given class and fails with the same kind of
        // descriptive message if the view is of another type. The id is passed again only so the
        // message can name it.
        target.mRlMyAdministrators = Utils.castView(view, R.id.id_rl_my_administrators, "field 'mRlMyAdministrators'", LinearLayout.class);
        // Kept so that unbind() can clear this view's listener.
        view2131231105 = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // finished dispatching. This keeps a quick double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor forwards to the same method with the clicked
                // view. The fragment must therefore tell the cases apart itself, for example by
                // the view's id. These anonymous listeners capture the constructor's final target
                // parameter, not this.target. Clearing this.target alone would leave the fragment
                // reachable from the views.
                target.onViewClicked(clicked);
            }
        });
        // Display-only view: it is bound with one combined lookup-and-cast call and gets no
        // listener, so no binder field is kept for it.
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_version_tv, "field 'mVersionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
        target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        view2131230993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_mine_exit, "field 'mExitTv' and method 'onViewClicked'");
        target.mExitTv = Utils.castView(view, R.id.id_tv_mine_exit, "field 'mExitTv'", TextView.class);
        view2131231186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_mine_name, "field 'mNameTv' and method 'onViewClicked'");
        target.mNameTv = Utils.castView(view, R.id.id_tv_mine_name, "field 'mNameTv'", TextView.class);
        view2131231036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_me_phone, "field 'mPhoneTv' and method 'onViewClicked'");
        target.mPhoneTv = Utils.castView(view, R.id.id_tv_me_phone, "field 'mPhoneTv'", TextView.class);
        view2131231038 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_close, "field 'mLlClose' and method 'onViewClicked'");
        target.mLlClose = Utils.castView(view, R.id.id_ll_close, "field 'mLlClose'", LinearLayout.class);
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is cast to RelativeLayout while its neighbours are cast to LinearLayout.
        // Changing the element type in the layout would make castView throw here.
        view = Utils.findRequiredView(source, R.id.id_ll_open, "field 'mLlOpen' and method 'onViewClicked'");
        target.mLlOpen = Utils.castView(view, R.id.id_ll_open, "field 'mLlOpen'", RelativeLayout.class);
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_video_collection, "field 'mRlMineVideoCollection' and method 'onViewClicked'");
        target.mRlMineVideoCollection = Utils.castView(view, R.id.id_rl_mine_video_collection, "field 'mRlMineVideoCollection'", LinearLayout.class);
        view2131231062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_video, "field 'mRlMineVideo' and method 'onViewClicked'");
        target.mRlMineVideo = Utils.castView(view, R.id.id_rl_mine_video, "field 'mRlMineVideo'", LinearLayout.class);
        view2131231040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field is bound to the view with id id_tv_news_number as an ImageView. Both the id
        // and the type must keep matching the layout.
        target.mRlMineNews = Utils.findRequiredViewAsType(source, R.id.id_tv_news_number, "field 'mRlMineNews'", ImageView.class);
        target.mGradenameTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_gradename_tv, "field 'mGradenameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_mine_introduction, "field 'mIntroductionTv' and method 'onViewClicked'");
        target.mIntroductionTv = Utils.castView(view, R.id.id_tv_mine_introduction, "field 'mIntroductionTv'", TextView.class);
        view2131231060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The next two views are display-only, like the earlier ones, and are set directly on the
        // fragment with no listener.
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_starttime_tv, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_endtime_tv, "field 'mEndTv'", TextView.class);
        // From here on, the views have no fragment field. The description names only the method,
        // and the view is kept solely in this binder for listener removal.
        view = Utils.findRequiredView(source, R.id.id_rl_open_member, "method 'onViewClicked'");
        // Without this reference, unbind() could not detach the listener from this view, because
        // the fragment holds no field for it.
        view2131231039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_order, "method 'onViewClicked'");
        view2131231044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_coupon, "method 'onViewClicked'");
        view2131231042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_data, "method 'onViewClicked'");
        view2131231041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_equipment, "method 'onViewClicked'");
        view2131231046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_accessories, "method 'onViewClicked'");
        view2131231043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_collection, "method 'onViewClicked'");
        view2131231047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_circle, "method 'onViewClicked'");
        view2131231045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_share, "method 'onViewClicked'");
        view2131231048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as above: a click-only view whose listener also calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.id_rl_my_set, "method 'onViewClicked'");
        view2131231099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_customer_service, "method 'onViewClicked'");
        view2131231049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_my_the_same, "method 'onViewClicked'");
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_my_cooperate, "method 'onViewClicked'");
        view2131231101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last binding. If any earlier lookup threw, this listener and the ones before it that
        // were not reached are never attached.
        view = Utils.findRequiredView(source, R.id.id_rl_mine_msg, "method 'onViewClicked'");
        view2131231050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Releases the fragment's view fields and detaches every listener set in the constructor. The
     * views and listeners then no longer keep the fragment reachable, and the fragment no longer
     * keeps them reachable.
     */
    @Override
    public void unbind() {
        // Reads the target into a local first, because the field is cleared before the fragment's
        // fields are nulled.
        MineFragment target = this.target;
        // A second call finds target already null and throws instead of failing later on the view
        // fields. These are null by then, so setOnClickListener(null) would otherwise throw a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so that a repeated call is rejected at the check
        // above.
        this.target = null;

        // Nulls every field the constructor assigned, including the display-only views. After
        // this, fragment code that touches these fields sees null and must check for it.
        target.mRlMyAdministrators = null;
        target.mVersionTv = null;
        target.mIvHeadPortrait = null;
        target.mExitTv = null;
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.mLlClose = null;
        target.mLlOpen = null;
        target.mRlMineVideoCollection = null;
        target.mRlMineVideo = null;
        target.mRlMineNews = null;
        target.mGradenameTv = null;
        target.mIntroductionTv = null;
        target.mStartTv = null;
        target.mEndTv = null;

        // Removing each listener matters because the anonymous listener refers to the fragment
        // through the captured constructor parameter. Leaving it attached would keep the fragment
        // reachable for as long as the view lives. The stored reference is nulled straight after.
        view2131231105.setOnClickListener(null);
        view2131231105 = null;
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        view2131231186.setOnClickListener(null);
        view2131231186 = null;
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131231038.setOnClickListener(null);
        view2131231038 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231062.setOnClickListener(null);
        view2131231062 = null;
        view2131231040.setOnClickListener(null);
        view2131231040 = null;
        view2131231060.setOnClickListener(null);
        view2131231060 = null;
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131231044.setOnClickListener(null);
        view2131231044 = null;
        view2131231042.setOnClickListener(null);
        view2131231042 = null;
        view2131231041.setOnClickListener(null);
        view2131231041 = null;
        view2131231046.setOnClickListener(null);
        view2131231046 = null;
        view2131231043.setOnClickListener(null);
        view2131231043 = null;
        view2131231047.setOnClickListener(null);
        view2131231047 = null;
        view2131231045.setOnClickListener(null);
        view2131231045 = null;
        view2131231048.setOnClickListener(null);
        view2131231048 = null;
        view2131231099.setOnClickListener(null);
        view2131231099 = null;
        view2131231049.setOnClickListener(null);
        view2131231049 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        // This is the last listener removed, matching the last binding in the constructor. Any
        // view added to the constructor needs a matching pair of lines here.
        view2131231050.setOnClickListener(null);
        view2131231050 = null;
    }
}
