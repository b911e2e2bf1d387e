// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellalin.offer.R;

/**
 * A dialog with a title (shown once set), a content text, a yes button and a cure (cancel)
 * button. A button without a listener dismisses the dialog.
 */
public class GeneralDialog extends Dialog {

    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mYesTv;
    private final TextView mCureTv;
    private OnSureButtonClickListener mOnSureButtonClickListener;
    private OnCureButtonClickListener mOnCureButtonClickListener;

    public GeneralDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.radish_dialog_general);
        mTitleTv = findViewById(R.id.radish_tv_title);
        mContentTv = findViewById(R.id.radish_tv_content);
        mYesTv = findViewById(R.id.radish_btn_yes);
        mCureTv = findViewById(R.id.radish_btn_cure);
        mYesTv.setOnClickListener(v -> {
            if (mOnSureButtonClickListener != null) {
                mOnSureButtonClickListener.OnSureButtonClickListener(this);
            } else {
                dismiss();
            }
        });
        mCureTv.setOnClickListener(v -> {
            if (mOnCureButtonClickListener != null) {
                mOnCureButtonClickListener.OnCureButtonClickListener(this);
            } else {
                dismiss();
            }
        });
    }

    public void setTitleTxt(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
    }

    public void setContentTxt(String content) {
        mContentTv.setText(content);
    }

    public void setYesTxt(String yes) {
        mYesTv.setText(yes);
    }

    public void setCureTxt(String cure) {
        mCureTv.setText(cure);
    }

    public void setCure(int visibility) {
        mCureTv.setVisibility(visibility);
    }

    public void setOnSureButtonClickListener(OnSureButtonClickListener listener) {
        mOnSureButtonClickListener = listener;
    }

    public void setOnCureButtonClickListener(OnCureButtonClickListener listener) {
        mOnCureButtonClickListener = listener;
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(GeneralDialog dialog);
    }

    public interface OnCureButtonClickListener {
        void OnCureButtonClickListener(GeneralDialog dialog);
    }
}
