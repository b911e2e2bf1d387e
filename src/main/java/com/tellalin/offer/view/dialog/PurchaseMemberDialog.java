/*
 * Shows a dimmed purchase dialog with a text field, up to three action buttons, a close icon and
 * an underlined customer-service link. The constructor builds everything, so the text and
 * visibility setters work before show. Sure, cancel, center and close taps each go, with the
 * dialog, to their own optional listener. No tap dismisses the dialog itself, so callers close it
 * from those listeners, or the user taps outside. The customer-service link opens
 * CustomerServiceActivity with a type extra.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellalin.offer.R;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;

public class PurchaseMemberDialog extends Dialog
        implements View.OnClickListener {

    View view;
    /**
     * Declared as an EditText, so getContentTxt can read what the user typed; all of the content
     * setters share it.
     */
    EditText mContentEt;
    Context mContext;

    public PurchaseMemberDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    TextView mTvCustomerService;
    TextView mSure;
    TextView mCenter;
    /**
     * The cancel button; setCure and setCureTxt change its visibility and its label.
     */
    TextView mCure;
    ImageView mClose;

    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_purchase_member,
                null);
        mContentEt = view.findViewById(R.id.id_tv_dialog_content);
        mTvCustomerService = view.findViewById(R.id.id_tv_customer_service);
        mSure = view.findViewById(R.id.id_tv_dialog_sure);
        mCenter = view.findViewById(R.id.id_tv_dialog_center);
        mCure = view.findViewById(R.id.id_tv_dialog_cancel);
        mClose = view.findViewById(R.id.id_iv_generality_close);
        mSure.setOnClickListener(this);
        mCure.setOnClickListener(this);
        mCenter.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mTvCustomerService.setOnClickListener(this);
        // setFlags replaces the text paint's flags with the underline flag, so the link is drawn
        // underlined.
        mTvCustomerService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Placed after requestWindowFeature, because Android rejects feature requests once content
        // is set.
        getWindow().setContentView(view);
//        设置点击背景区域可使dialog消失
        setCanceledOnTouchOutside(true);
//        设置dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
//        修改灰色背景透明度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Overwrites the window flags with only the dim flag; dimAmount 0.4 darkens the background
        // by 40 percent.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Takes a View visibility constant; for example, View.GONE hides the cancel button and leaves
     * sure and center showing.
     */
    public void setCure(int cure) {
        mCure.setVisibility(cure);
    }

    public void setCenter(int center) {
        mCenter.setVisibility(center);
    }

    public void setContentGravity(int contentGravity) {
        mContentEt.setGravity(contentGravity);
    }

    public void setCenterTxt(String txt) {
        mCenter.setText(txt);
    }

    public void setContentEnable(boolean isEnable) {
        mContentEt.setEnabled(isEnable);
    }

    public void setContentHint(String contentHint) {
        mContentEt.setHint(contentHint);
    }

    public String getContentTxt() {
        // Returns the text with leading and trailing spaces and control characters removed, so "
        // 42 " gives "42".
        return mContentEt.getText().toString().trim();
    }

    public void setContentTxt(String txt) {
        mContentEt.setVisibility(View.VISIBLE);
        mContentEt.setText(txt);
        // txt must not be null, because its length is read; the cursor goes after the last
        // character, for example at 5 for "hello".
        mContentEt.setSelection(txt.length());
    }

    public void setCloseVisible(int closeVisible) {
        mClose.setVisibility(closeVisible);
    }

    public void setContentInputType(int inputType) {
        // Takes an InputType constant; for example, InputType.TYPE_CLASS_NUMBER limits entry to
        // digits.
        mContentEt.setInputType(inputType);
    }

    public void setCureTxt(String txt) {
        mCure.setText(txt);
    }

    public void setYesTxt(String txt) {
        mSure.setText(txt);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each listener receives this dialog, so it can read getContentTxt or dismiss it. A tap
        // does nothing while its listener is unset.
        if (id == R.id.id_tv_dialog_sure) {
            if (OnSureButtonClickListener != null) {
                OnSureButtonClickListener.OnSureButtonClickListener(this);
            }
        } else if (id == R.id.id_tv_dialog_cancel) {
            if (OnCureButtonClickListener != null) {
                OnCureButtonClickListener.OnCureButtonClickListener(this);
            }
        } else if (id == R.id.id_tv_dialog_center) {
            if (OnCenterButtonClickListener != null) {
                OnCenterButtonClickListener.OnCenterButtonClickListener(this);
            }
        } else if (id == R.id.id_iv_generality_close) {
            if (OnCloseButtonClickListener != null) {
                OnCloseButtonClickListener.OnCloseButtonClickListener(this);
            }
        }  else if (id == R.id.id_tv_customer_service) {
            // Starts the activity from the stored context with a fixed type extra, and the dialog
            // stays open behind it.
            mContext.startActivity(new Intent(mContext, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
        }
    }


    /**
     * Each listener field is null until its setter is called, and onClick checks for that before
     * calling it.
     */
    OnSureButtonClickListener OnSureButtonClickListener;

    public void setOnSureButtonClickListener(OnSureButtonClickListener OnSureButtonClickListener) {
        this.OnSureButtonClickListener = OnSureButtonClickListener;
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(PurchaseMemberDialog PurchaseMemberDialog);
    }

    OnCureButtonClickListener OnCureButtonClickListener;

    public void setOnCureButtonClickListener(OnCureButtonClickListener OnCureButtonClickListener) {
        this.OnCureButtonClickListener = OnCureButtonClickListener;
    }

    public interface OnCureButtonClickListener {
        void OnCureButtonClickListener(PurchaseMemberDialog PurchaseMemberDialog);
    }

    OnCenterButtonClickListener OnCenterButtonClickListener;

    public void setOnCenterButtonClickListener(OnCenterButtonClickListener OnCenterButtonClickListener) {
        this.OnCenterButtonClickListener = OnCenterButtonClickListener;
    }

    public interface OnCenterButtonClickListener {
        void OnCenterButtonClickListener(PurchaseMemberDialog PurchaseMemberDialog);
    }

    OnCloseButtonClickListener OnCloseButtonClickListener;

    public void setOnCloseButtonClickListener(OnCloseButtonClickListener OnCloseButtonClickListener) {
        this.OnCloseButtonClickListener = OnCloseButtonClickListener;
    }

    public interface OnCloseButtonClickListener {
        void OnCloseButtonClickListener(PurchaseMemberDialog PurchaseMemberDialog);
    }

}
