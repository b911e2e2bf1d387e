// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tellalin.offer.R;

/**
 * A comment box: an EditText and a send button; sending hands the typed text to the listener.
 */
public class ShowCommentPopupWindows extends PopupWindow {

    private final EditText mEtComment;
    private OnItemClickListener mOnItemClickListener;

    public ShowCommentPopupWindows(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.radish_popup_comment, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        mEtComment = view.findViewById(R.id.radish_et_comment);
        // The send button is the popup's only item, at position 0.
        view.findViewById(R.id.radish_btn_send).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, mEtComment.getText().toString(), 0);
            }
        });
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setHint(String hint) {
        mEtComment.setHint(hint);
    }

    public void show(View anchor, int gravity, int x, int y) {
        showAtLocation(anchor, gravity, x, y);
        mEtComment.requestFocus();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String content, int position);
    }
}
