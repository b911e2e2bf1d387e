/*
 * Shows a full-width coupon dialog whose price view shows the amount of the first coupon in a list
 * the caller supplies. The constructor builds the view and creates an empty coupon list, so
 * setCouponsBeanList can be called at any time to refresh the price. The confirm view hands the
 * dialog to an optional listener, and the customer-service link opens CustomerServiceActivity. The
 * remaining close targets dismiss the dialog.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class ReceiveCouponsDialog extends Dialog
        implements View.OnClickListener {

    View view;
    Context mContext;

    public ReceiveCouponsDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    TextView mIvDialogSure;
    TextView mTvCustomerService;
    ImageView mClose;
    TextView mTvPrice;
    /**
     * Never null after construction, because initView ends by creating an empty list here.
     */
    List<CouponsBean> couponsBeanArrayList;

    public void setCouponsBeanList(List<CouponsBean> couponsBeanArrayList) {
        // When a list is already held, the given items are copied into it, so the caller's list
        // object is not kept. The argument must not be null, because addAll reads it.
        if (this.couponsBeanArrayList == null) {
            this.couponsBeanArrayList = couponsBeanArrayList;
        } else {
            this.couponsBeanArrayList.clear();
            this.couponsBeanArrayList.addAll(couponsBeanArrayList);
        }
        // Refreshes the price at once, so the dialog can be updated while it is showing.
        setReceiveCouponsRecyclerAdapter();
    }

    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_receive_coupons_dialog,
                null);
        mIvDialogSure = view.findViewById(R.id.id_iv_dialog_sure);
        mTvCustomerService = view.findViewById(R.id.id_tv_customer_service);
        mClose = view.findViewById(R.id.id_iv_generality_close);
        mTvPrice = view.findViewById(R.id.id_tv_price);
        mTvCustomerService.setOnClickListener(this);
        mTvCustomerService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mIvDialogSure.setOnClickListener(this);
        mClose.setOnClickListener(this);
        view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setContentView(view);
//        设置点击背景区域可使dialog消失
        setCanceledOnTouchOutside(true);
//        设置dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is set to fill the screen; the height is left unchanged.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度铺满
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Runs at construction, before any coupons are set, so it creates the empty list and
        // leaves the price text as the layout has it.
        setReceiveCouponsRecyclerAdapter();
    }

    private void setReceiveCouponsRecyclerAdapter() {
        // Makes sure the list exists, so the size check below never meets null.
        if (couponsBeanArrayList == null) {
            couponsBeanArrayList = new ArrayList<>();
        }
        if (couponsBeanArrayList.size() > 0) {
            // Only the first coupon is shown. Adding "" turns the amount into text, so an amount
            // of 20 shows as "20". An empty list leaves the previous price text in place.
            mTvPrice.setText(couponsBeanArrayList.get(0).getAmountOfMoney() + "");
        }


    }

    public void setCloseVisible(int closeVisible) {
        mClose.setVisibility(closeVisible);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon and its container fall to the else branch and dismiss the dialog. The
        // confirm tap leaves the dialog open for the listener to close.
        if (id == R.id.id_iv_dialog_sure) {
            if (OnSureButtonClickListener != null) {
                OnSureButtonClickListener.OnSureButtonClickListener(this);
            }
        } else if (id == R.id.id_tv_customer_service) {
            mContext.startActivity(new Intent(mContext, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
        } else {
            dismiss();
        }
    }

    OnSureButtonClickListener OnSureButtonClickListener;

    public void setOnSureButtonClickListener(OnSureButtonClickListener OnSureButtonClickListener) {
        this.OnSureButtonClickListener = OnSureButtonClickListener;
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(ReceiveCouponsDialog ReceiveCouponsDialog);
    }
}
