/*
 * Binds the customer-service screen's copy link, phone text, call link and picture into the
 * activity's fields by id. Clicks on the two links are routed to onViewClicked through debounced
 * listeners. Those two views are also kept in their own fields, so that unbind can detach the
 * listeners after clearing the activity's fields. Binding must run after the layout is set,
 * because each view is required and cast to its declared type.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.offer.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    private View view2131231417;
    private View view2131231396;

    /**
     * Searches under the activity window's decor view, so the content view must already be set.
     */
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // The copy link is looked up once and used both as the activity's field and as a click
        // target; castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.id_tv_copy_number, "field 'mTvCopyNumber' and method 'onViewClicked'");
        target.mTvCopyNumber = Utils.castView(view, R.id.id_tv_copy_number, "field 'mTvCopyNumber'", TextView.class);
        view2131231417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_call_now, "field 'mTvCallNow' and method 'onViewClicked'");
        target.mTvCallNow = Utils.castView(view, R.id.id_tv_call_now, "field 'mTvCallNow'", TextView.class);
        view2131231396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.id_iv_customer_service_pic = Utils.findRequiredViewAsType(source, R.id.id_iv_customer_service_pic, "field 'id_iv_customer_service_pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared; a second call throws.
        CustomerServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCopyNumber = null;
        target.mTvPhone = null;
        target.mTvCallNow = null;
        target.id_iv_customer_service_pic = null;

        view2131231417.setOnClickListener(null);
        view2131231417 = null;
        view2131231396.setOnClickListener(null);
        view2131231396 = null;
    }
}
