/*
 * Shows a centered notice dialog around an editable text field, with one confirm view and several
 * close targets, and dims what lies behind it. The constructor inflates the layout and sets up the
 * window at once, so the content setters work straight after construction. A confirm tap passes
 * the dialog to an optional listener and leaves it open, so the listener can read getContentTxt
 * before closing it. Every other wired view closes the dialog directly.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellalin.offer.R;

public class NoticeNewsDialog extends Dialog
        implements View.OnClickListener {

    View view;
    /**
     * The content field that all of the content setters and getContentTxt share.
     */
    EditText mContentEt;
    Context mContext;

    public NoticeNewsDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    TextView mTvDialogSure;
    ImageView mClose;

    public void initView(Context context) {
        // Inflated without a parent; width and height come from window.setLayout below instead.
        view = LayoutInflater.from(context).inflate(R.layout.layout_notice_news_dialog,
                null);
        mContentEt = view.findViewById(R.id.id_tv_dialog_content);
        mTvDialogSure = view.findViewById(R.id.id_tv_dialog_sure);
        view.findViewById(R.id.id_tv_dialog_cancel).setOnClickListener(this);
        mClose = view.findViewById(R.id.id_iv_generality_close);
        mTvDialogSure.setOnClickListener(this);
        mClose.setOnClickListener(this);
        view.findViewById(R.id.id_rl_generality_close).setOnClickListener(this);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature, which Android refuses once content is present.
        getWindow().setContentView(view);
//        设置点击背景区域可使dialog消失
        setCanceledOnTouchOutside(true);
//        设置dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
//        修改灰色背景透明度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assignment replaces the window's flags with the dim flag alone; dimAmount 0.4 sets a 40
        // percent dim.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public void setContentGravity(int contentGravity) {
        mContentEt.setGravity(contentGravity);
    }

    public void setContentEnable(boolean isEnable) {
        mContentEt.setEnabled(isEnable);
    }

    public void setContentHint(String contentHint) {
        mContentEt.setHint(contentHint);
    }

    public String getContentTxt() {
        // trim removes only characters up to U+0020, so the full-width indent that setContentTxt
        // writes is kept. After setContentTxt("abc"), this returns the two indent characters
        // followed by "abc".
        return mContentEt.getText().toString().trim();
    }

    /**
     * Shows the field and writes txt after a two-char full-width indent. A null txt is written
     * as the text "null".
     */
    public void setContentTxt(String txt) {
        mContentEt.setVisibility(View.VISIBLE);
        mContentEt.setText("　　" + txt);
        // The cursor index counts the 2-char prefix. For "abc" the field holds 5 chars and the
        // cursor lands at 5.
        mContentEt.setSelection(mContentEt.getText().length());
    }

    public void setCloseVisible(int closeVisible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mClose.setVisibility(closeVisible);
    }

    public void setContentInputType(int inputType) {
        mContentEt.setInputType(inputType);
    }

    @Override
    public void onClick(View v) {
        // Cancel, the close icon and its container all fall to the else branch and dismiss the
        // dialog. With no confirm listener set, a confirm tap does nothing.
        if (v.getId() == R.id.id_tv_dialog_sure) {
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
        void OnSureButtonClickListener(NoticeNewsDialog NoticeNewsDialog);
    }
}
