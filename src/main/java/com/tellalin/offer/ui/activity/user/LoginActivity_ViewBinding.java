/*
 * Connects a LoginActivity to the views of its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and routes clicks from five views to the activity's
 * single onViewClicked method. The clickable views are also kept here so that unbind can later
 * detach their listeners and drop every reference. After unbind the binding cannot be used again.
 */
package com.tellalin.offer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewLoginPasswordSeeIv;
    private View viewLoginSendCodeTv;
    private View viewLoginBt;
    private View viewLoginSwitchTv;
    private View viewLoginForgetPswTv;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's view hierarchy when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type, so a layout change surfaces at bind time rather than as a null
        // later.
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mPhoneEt'", ClearWriteEditText.class);
        target.mPswLl = Utils.findRequiredViewAsType(source, R.id.login_psw_ll, "field 'mPswLl'", LinearLayout.class);
        target.mPswEt = Utils.findRequiredViewAsType(source, R.id.login_psw_et, "field 'mPswEt'", ClearWriteEditText.class);
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept in a private reference for unbind.
        view = Utils.findRequiredView(source, R.id.login_password_see_iv, "field 'mSeePwdIv' and method 'onViewClicked'");
        target.mSeePwdIv = Utils.castView(view, R.id.login_password_see_iv, "field 'mSeePwdIv'", ImageView.class);
        viewLoginPasswordSeeIv = view;
        // Debouncing listeners drop further clicks on any debounced view until the current click
        // has been handled, so two quick taps do not both reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCodeLl = Utils.findRequiredViewAsType(source, R.id.login_code_ll, "field 'mCodeLl'", LinearLayout.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'mCodeEt'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.login_send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view, R.id.login_send_code_tv, "field 'mSendCodeTv'", TextView.class);
        viewLoginSendCodeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onViewClicked'");
        target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", Button.class);
        viewLoginBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_switch_tv, "field 'mSwitchTv' and method 'onViewClicked'");
        target.mSwitchTv = Utils.castView(view, R.id.login_switch_tv, "field 'mSwitchTv'", TextView.class);
        viewLoginSwitchTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The forgot-password view has no field on the activity and only gets a listener, so
        // unbind clears its listener but nulls no activity field for it.
        view = Utils.findRequiredView(source, R.id.login_forget_psw_tv, "method 'onViewClicked'");
        viewLoginForgetPswTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the view
        // references already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEt = null;
        target.mPswLl = null;
        target.mPswEt = null;
        target.mSeePwdIv = null;
        target.mCodeLl = null;
        target.mCodeEt = null;
        target.mSendCodeTv = null;
        target.mLoginBt = null;
        target.mSwitchTv = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listeners, so a view that outlives this binding no longer holds the activity.
        viewLoginPasswordSeeIv.setOnClickListener(null);
        viewLoginPasswordSeeIv = null;
        viewLoginSendCodeTv.setOnClickListener(null);
        viewLoginSendCodeTv = null;
        viewLoginBt.setOnClickListener(null);
        viewLoginBt = null;
        viewLoginSwitchTv.setOnClickListener(null);
        viewLoginSwitchTv = null;
        viewLoginForgetPswTv.setOnClickListener(null);
        viewLoginForgetPswTv = null;
    }
}
