/*
 * Shows a full-width list of strings at the bottom of the screen and reports the tapped row's
 * position to an optional callback. Views and the adapter are built in onCreate, which Android
 * runs on the first show, so the list given to setList is read only at that point. A row tap
 * notifies the callback and then dismisses the dialog; the cancel view only dismisses it.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.DialogAdapter;

import java.util.List;

public class ListBottomDialog extends Dialog implements View.OnClickListener {
    private TextView mTvCancel;
    ListView mListView;
    /**
     * Read once, in setListView; replacing it after the first show does not change the adapter.
     */
    List<String> mStrList;
    private Callback callback;

    public ListBottomDialog(@NonNull Context context) {
        super(context);
    }

    public ListBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns this so the call can be chained. The callback is read at click time, so it may be
     * set before or after show.
     */
    public ListBottomDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setList(List<String> mStrList) {
        this.mStrList = mStrList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_list_bottom);
//        设置点击背景区域可使dialog消失
        setCanceledOnTouchOutside(true);
//        设置dialog背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
//        设置位于底部
        getWindow().setGravity(Gravity.BOTTOM);
//        设置dialog宽度铺满，高度自适应
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
//        禁止返回键关闭dialog
        setCancelable(false);

        // Order matters: init finds the views, and setListView and setListener then use them. All
        // three need the setContentView call above to have run.
        init();
        setListView();
        setListener();
    }

    private void init() {
        mTvCancel = findViewById(R.id.id_tv_cancel);
        mListView = findViewById(R.id.id_list_view);
    }

    private void setListView() {
        mListView.setAdapter(new DialogAdapter(getContext(), mStrList));
    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before dismiss. The position is the zero-based row index, so
                // tapping the second string reports 1.
                if (callback != null) {
                    callback.onItemClick(position);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so no other id reaches this
        // switch.
        switch (v.getId()) {
            case R.id.id_tv_cancel: {
                dismiss();
            }
            break;
        }
    }

    public interface Callback {
        void onItemClick(int position);
    }
}
