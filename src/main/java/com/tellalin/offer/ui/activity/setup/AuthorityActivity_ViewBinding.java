/*
 * Wires AuthorityActivity's views: it fills the two label TextViews and the power switch, and
 * routes clicks on the push-authority and permission rows to onViewClicked. The two row views are
 * kept in fields so that unbind can detach their listeners. unbind also nulls the bound fields and
 * throws if called a second time.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class AuthorityActivity_ViewBinding implements Unbinder {
    private AuthorityActivity target;

    private View viewIdRlPushAuthority;
    private View viewIdRlPermission;

    public AuthorityActivity_ViewBinding(AuthorityActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AuthorityActivity_ViewBinding(final AuthorityActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPushAuthority = Utils.findRequiredViewAsType(source, R.id.id_tv_push_authority, "field 'mTvPushAuthority'", TextView.class);
        target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.id_tv_permission, "field 'mTvPermission'", TextView.class);
        target.mSwitchPowerPermission = Utils.findRequiredViewAsType(source, R.id.id_switch_power_permission, "field 'mSwitchPowerPermission'", Switch.class);
        view = Utils.findRequiredView(source, R.id.id_rl_push_authority, "method 'onViewClicked'");
        viewIdRlPushAuthority = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick. onViewClicked then
        // applies its own NoDoubleClickUtils check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_permission, "method 'onViewClicked'");
        viewIdRlPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthorityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPushAuthority = null;
        target.mTvPermission = null;
        target.mSwitchPowerPermission = null;

        // Listeners are cleared so the row views no longer call back into the activity after
        // unbinding.
        viewIdRlPushAuthority.setOnClickListener(null);
        viewIdRlPushAuthority = null;
        viewIdRlPermission.setOnClickListener(null);
        viewIdRlPermission = null;
    }
}
