/*
 * Builds a wrap-content dialog over a transparent, dimmed window that tells the user how many
 * trial-member days they got. The constructor does all setup through initView, so setContentTxt
 * can be called any time after construction, and the confirm and close views share one click
 * handler that dismisses.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellalin.offer.R;

/**
 * 体验会员提示：告诉用户获得了几天体验会员，点按钮或关闭即消失。
 */
public class TrialMemberDialog extends Dialog
        implements View.OnClickListener {

    View view;
    TextView mTvContent;

    public TrialMemberDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_trial_member_dialog,
                null);
        mTvContent = view.findViewById(R.id.id_tv_dialog_content);
        view.findViewById(R.id.id_iv_dialog_sure).setOnClickListener(this);
        view.findViewById(R.id.id_iv_generality_close).setOnClickListener(this);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested before this call because requesting a window feature
        // after content has been set throws.
        getWindow().setContentView(view);
//        设置点击背景区域可使dialog消失
        setCanceledOnTouchOutside(true);
//        设置dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Plain assignment replaces every existing window flag with FLAG_DIM_BEHIND alone instead
        // of adding to them, and dimAmount 0.4 then darkens what lies behind by 40%.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * @param days 体验会员天数
     */
    public void setContentTxt(String days) {
        // For days "7" this reads 恭喜您获得7天体验会员, and since the value is joined as given, null would
        // show as "null".
        mTvContent.setText("恭喜您获得" + days + "天体验会员");
    }

    @Override
    public void onClick(View v) {
        // Both buttons land here and the view is not checked, so either one just closes the
        // dialog.
        dismiss();
    }
}
