/*
 * Connects a PersonalInfoActivity to its layout. Each required view is looked up by id under the
 * source root and assigned to the activity's fields, and four views forward clicks to the
 * activity's onViewClicked. Those four views are also kept here so that unbind can remove their
 * listeners and drop all references. Unbind works once and throws if it is called again.
 */
package com.tellalin.offer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    private View viewPersonalAvatarRl;
    private View viewPersonalIdentityTv;
    private View viewPersonalDistrictTv;
    private View viewPersonalSaveBt;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be in place
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The avatar row only forwards clicks and has no field on the activity, so unbind nulls no
        // activity field for it.
        view = Utils.findRequiredView(source, R.id.personal_avatar_rl, "method 'onViewClicked'");
        viewPersonalAvatarRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing id or a view of another type fails here with an exception naming the field.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.personal_avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.personal_name_et, "field 'mNameEt'", EditText.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.personal_phone_tv, "field 'mPhoneTv'", TextView.class);
        // The identity and district text views are both fields and click targets that open their
        // pickers.
        view = Utils.findRequiredView(source, R.id.personal_identity_tv, "field 'mIdentityTv' and method 'onViewClicked'");
        target.mIdentityTv = Utils.castView(view, R.id.personal_identity_tv, "field 'mIdentityTv'", TextView.class);
        viewPersonalIdentityTv = view;
        // Debouncing listeners ignore further clicks until the current one has been handled, on
        // top of the activity's own double-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.personal_company_et, "field 'mCompanyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.personal_district_tv, "field 'mDistrictTv' and method 'onViewClicked'");
        target.mDistrictTv = Utils.castView(view, R.id.personal_district_tv, "field 'mDistrictTv'", TextView.class);
        viewPersonalDistrictTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_save_bt, "field 'mSaveBt' and method 'onViewClicked'");
        target.mSaveBt = Utils.castView(view, R.id.personal_save_bt, "field 'mSaveBt'", Button.class);
        viewPersonalSaveBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching the view
        // references already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNameEt = null;
        target.mPhoneTv = null;
        target.mIdentityTv = null;
        target.mCompanyEt = null;
        target.mDistrictTv = null;
        target.mSaveBt = null;

        // Removing the listeners drops each view's hold on the activity, which the anonymous
        // listeners capture.
        viewPersonalAvatarRl.setOnClickListener(null);
        viewPersonalAvatarRl = null;
        viewPersonalIdentityTv.setOnClickListener(null);
        viewPersonalIdentityTv = null;
        viewPersonalDistrictTv.setOnClickListener(null);
        viewPersonalDistrictTv = null;
        viewPersonalSaveBt.setOnClickListener(null);
        viewPersonalSaveBt = null;
    }
}
