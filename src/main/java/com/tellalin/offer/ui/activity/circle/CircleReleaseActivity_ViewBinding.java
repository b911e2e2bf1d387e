/*
 * Looks up the circle form's views under a root view, stores six of them in CircleReleaseActivity
 * fields and gives five a click listener that forwards to the same handler. The five clickable
 * views are also kept here so that unbind can detach their listeners. Construction binds once and
 * unbind undoes it once, and a null target marks the binding as spent.
 */
package com.tellalin.offer.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

/**
 * Binds the release form and routes the area pickers, the video tile and the release button to
 * onViewClicked(View). CircleModificationActivity has no binding of its own, so ButterKnife uses this one.
 */
public class CircleReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to tell whether the bindings are
     * still live.
     */
    private CircleReleaseActivity target;

    /**
     * Kept only so unbind can remove the listener; the city, district, video and button views
     * below follow the same pattern.
     */
    private View viewIdTvProvince;

    private View viewIdTvCity;

    private View viewIdTvDistrict;

    private View viewIdIvVideoUrl;

    private View viewIdBtnRelease;

    /**
     * Searches the whole window decor view, so the layout must already be set on the activity when
     * this runs.
     */
    public CircleReleaseActivity_ViewBinding(CircleReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CircleReleaseActivity_ViewBinding(final CircleReleaseActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is absent from
        // the tree or the view has another type, so a layout change shows up at bind time.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.id_et_circle_content, "field 'mEtContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup feeds both the typed field and the click listener, and the description names
        // both so a failure points at both uses.
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        viewIdIvVideoUrl = view;
        // ButterKnife's debouncer drops a click that comes before the main thread has run the
        // reset posted by an earlier click. That flag is shared by all such listeners, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mSelectProvinceTv' and method 'onViewClicked'");
        target.mSelectProvinceTv = Utils.castView(view, R.id.id_tv_province, "field 'mSelectProvinceTv'", TextView.class);
        viewIdTvProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mSelectCityTv' and method 'onViewClicked'");
        target.mSelectCityTv = Utils.castView(view, R.id.id_tv_city, "field 'mSelectCityTv'", TextView.class);
        viewIdTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mSelectCountyTv' and method 'onViewClicked'");
        target.mSelectCountyTv = Utils.castView(view, R.id.id_tv_district, "field 'mSelectCountyTv'", TextView.class);
        viewIdTvDistrict = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The release button gets no field, so this saved reference is the only handle unbind has
        // on it.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        viewIdBtnRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CircleReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // touching nulled views.
        this.target = null;

        target.mEtContent = null;
        target.recyclerView = null;
        target.mIvVideoUrl = null;
        target.mSelectProvinceTv = null;
        target.mSelectCityTv = null;
        target.mSelectCountyTv = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views stop
        // referencing the activity.
        viewIdIvVideoUrl.setOnClickListener(null);
        viewIdIvVideoUrl = null;
        viewIdTvProvince.setOnClickListener(null);
        viewIdTvProvince = null;
        viewIdTvCity.setOnClickListener(null);
        viewIdTvCity = null;
        viewIdTvDistrict.setOnClickListener(null);
        viewIdTvDistrict = null;
        viewIdBtnRelease.setOnClickListener(null);
        viewIdBtnRelease = null;
    }
}
