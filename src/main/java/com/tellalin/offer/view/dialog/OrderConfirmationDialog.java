/*
 * Shows a dimmed order-confirmation dialog. Its confirm button hands the dialog to an optional
 * listener, and the close icon and its surrounding container dismiss it. The constructor builds
 * the view and window at once, so setCloseVisible may be called before show.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tellalin.offer.R;

public class OrderConfirmationDialog extends Dialog
        implements View.OnClickListener {

    View view;
    Context mContext;

    public OrderConfirmationDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    Button mIvDialogSure;
    ImageView mClose;

    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_order_confirmation_dialog,
                null);
        mIvDialogSure = view.findViewById(R.id.id_iv_dialog_sure);
        mClose = view.findViewById(R.id.id_iv_generality_close);
        mIvDialogSure.setOnClickListener(this);
        mClose.setOnClickListener(this);
        view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Comes after requestWindowFeature, because Android refuses window features once content
        // is set.
        getWindow().setContentView(view);
//        设置点击背景区域可使dialog消失
        setCanceledOnTouchOutside(true);
//        设置dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
//        修改灰色背景透明度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The flags field is overwritten, leaving only the dim flag; dimAmount 0.4 dims the
        // content behind by 40 percent.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setCloseVisible(int closeVisible) {
        // Expects a View visibility constant; for example, View.GONE hides the close icon.
        mClose.setVisibility(closeVisible);
    }

    @Override
    public void onClick(View v) {
        // The confirm branch does not dismiss, so the listener decides whether the dialog closes.
        // Without a listener, the tap has no effect.
        if (v.getId() == R.id.id_iv_dialog_sure) {
            if (OnSureButtonClickListener != null) {
                OnSureButtonClickListener.OnSureButtonClickListener(this);
            }
        } else {
            dismiss();
        }
    }

    OnSureButtonClickListener OnSureButtonClickListener;

    public void setOnSureButtonClickListener(OnSureButtonClickListener OnSureButtonClickListener) {
        this.OnSureButtonClickListener = OnSureButtonClickListener;
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(OrderConfirmationDialog orderConfirmationDialog);
    }
}
