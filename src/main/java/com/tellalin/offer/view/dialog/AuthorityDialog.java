/*
 * Builds a consent dialog from a layout, dims what lies behind it, and passes its agree and
 * decline taps to optional caller listeners. Every constructor stores the context and runs
 * initView, so the view tree, window settings and click handlers exist before show. Neither button
 * dismisses the dialog here, and tapping outside does not close it, so closing is left to the
 * caller's listeners. A third text view opens an in-app web page, and the address it sends is that
 * view's own displayed text.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.ui.activity.other.MyWebActivity;

public class AuthorityDialog extends Dialog
        implements View.OnClickListener {

    /**
     * Kept so the privacy link's click handler can start the web activity.
     */
    private Context mContext;
    private OnAuthorityClickListener onAuthorityClickListener;

    public AuthorityDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public AuthorityDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);
    }

    protected AuthorityDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with no parent, so the layout root's own size params are not applied;
        // window.setLayout below sets the size instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_authority, null);
        TextView id_tv_no_agree = rootView.findViewById(R.id.id_tv_no_agree);
        TextView id_tv_agree = rootView.findViewById(R.id.id_tv_agree);
        id_tv_no_agree.setOnClickListener(this);
        id_tv_agree.setOnClickListener(this);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature, because Android rejects window feature requests once
        // content has been set.
        getWindow().setContentView(rootView);
//        点击背景区域不关闭dialog
        setCanceledOnTouchOutside(false);
//        修改灰色背景透明度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Plain assignment, so the window keeps only the dim flag and loses any flags it had
        // before; dimAmount 0.4 darkens the content behind by 40 percent.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Looked up on the dialog rather than on rootView, which works only because the content
        // view was set above.
        TextView id_tv_privacy = findViewById(R.id.id_tv_privacy);
        id_tv_privacy.setOnClickListener(view -> {
            // Repeated taps that NoDoubleClickUtils reports are dropped, so a quick burst of taps
            // opens the page once.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            // The privacy view's displayed text becomes the url extra, sent alongside a fixed page
            // title.
            mContext.startActivity(new Intent(mContext, MyWebActivity.class)
                    .putExtra("name","阿里云隐私政策")
                    .putExtra("url", id_tv_privacy.getText().toString()));
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch does nothing when its listener is unset, and the dialog stays open in every
        // case.
        switch (v.getId()) {
            case R.id.id_tv_no_agree:
                if (onNoButtonClickListener != null) {
                    onNoButtonClickListener.OnNoButtonClickListener();
                }
                break;
            case R.id.id_tv_agree:
                if (onAuthorityClickListener != null) {
                    onAuthorityClickListener.OnAuthorityClickListener();
                }
                break;
        }
    }

    public interface OnAuthorityClickListener {
        void OnAuthorityClickListener();
    }

    public void setOnAuthorityClickListener(OnAuthorityClickListener onAuthorityClickListener) {
        this.onAuthorityClickListener = onAuthorityClickListener;
    }

    OnNoButtonClickListener onNoButtonClickListener;

    public interface OnNoButtonClickListener {
        void OnNoButtonClickListener();
    }

    public void setOnNoButtonClickListener(OnNoButtonClickListener onNoButtonClickListener) {
        this.onNoButtonClickListener = onNoButtonClickListener;
    }

}
