/*
 * Butter Knife binding for ForgetPasswordActivity: it fills the six view fields from the root
 * view. Clicks on the send-code text, the eye icon and the submit button each go through a
 * debouncing listener to the activity's onViewClicked(View). unbind() nulls those fields, detaches
 * the three listeners and may run only once per binding.
 */
package com.tellalin.offer.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * References to the three clickable views, kept so unbind() can remove their listeners after
     * the activity's fields are nulled.
     */
    private View view2131231056;
    private View view2131231051;
    private View view2131231052;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searching from the decor view covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_phone_et, "field 'mPhoneEt'", ClearWriteEditText.class);
        // The required lookup throws, naming the field and method, when the id is absent; castView
        // then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.forget_psw_send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view, R.id.forget_psw_send_code_tv, "field 'mSendCodeTv'", TextView.class);
        view2131231056 = view;
        // Passing p0 on lets onViewClicked tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_code_et, "field 'mCodeEt'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.forget_password_see_iv, "field 'mSeePwdIv' and method 'onViewClicked'");
        target.mSeePwdIv = Utils.castView(view, R.id.forget_password_see_iv, "field 'mSeePwdIv'", ImageView.class);
        view2131231051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPswEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_new_et, "field 'mPswEt'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.forget_psw_bt, "field 'mCommitBt' and method 'onViewClicked'");
        target.mCommitBt = Utils.castView(view, R.id.forget_psw_bt, "field 'mCommitBt'", Button.class);
        view2131231052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Calling unbind() twice throws, because target is nulled just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEt = null;
        target.mSendCodeTv = null;
        target.mCodeEt = null;
        target.mSeePwdIv = null;
        target.mPswEt = null;
        target.mCommitBt = null;

        // Listeners are removed through the kept references, since the activity's fields were
        // already cleared above.
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131231051.setOnClickListener(null);
        view2131231051 = null;
        view2131231052.setOnClickListener(null);
        view2131231052 = null;
    }
}
