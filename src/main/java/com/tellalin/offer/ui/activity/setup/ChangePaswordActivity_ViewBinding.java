/*
 * Fills ChangePaswordActivity's old and new password fields and routes clicks on the submit button
 * to onViewClicked through a debouncing listener. The button is held in viewChangePswBt so that
 * unbind can clear its listener. unbind also nulls both fields and throws if the bindings were
 * already cleared.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;
import com.tellalin.offer.view.ClearWriteEditText;

public class ChangePaswordActivity_ViewBinding implements Unbinder {
    private ChangePaswordActivity target;

    private View viewChangePswBt;

    public ChangePaswordActivity_ViewBinding(ChangePaswordActivity target) {
        // Searching from the decor view covers the whole window, so the views must exist in the
        // layout set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePaswordActivity_ViewBinding(final ChangePaswordActivity target, View source) {
        this.target = target;

        View view;
        target.mOldPswEt = Utils.findRequiredViewAsType(source, R.id.change_psw_old_et, "field 'mOldPswEt'", ClearWriteEditText.class);
        target.mNewPswEt = Utils.findRequiredViewAsType(source, R.id.change_psw_new_et, "field 'mNewPswEt'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.change_psw_bt, "method 'onViewClicked'");
        viewChangePswBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePaswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it no longer holds the views after unbinding.
        target.mOldPswEt = null;
        target.mNewPswEt = null;

        viewChangePswBt.setOnClickListener(null);
        viewChangePswBt = null;
    }
}
