/*
 * Explains the storage and camera permissions, hiding the explanation row for any group the check
 * reports as already granted. Each constructor builds the layout and window right away, so the
 * rows reflect the permission state at construction time, not at show. Decline only dismisses;
 * agree dismisses first and then notifies an optional listener. Tapping outside does not close the
 * dialog.
 */
package com.tellalin.offer.view.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.radish.framelibrary.utils.permissions.Permissions;
import com.tellalin.offer.R;

public class PermissionDialog extends Dialog
        implements View.OnClickListener {

    private Context mContext;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);
    }

    protected PermissionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with no parent, so the window.setLayout call below decides the size.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_permission, null);
        TextView id_tv_no_agree = rootView.findViewById(R.id.id_tv_no_agree);
        TextView id_tv_agree = rootView.findViewById(R.id.id_tv_agree);
        id_tv_no_agree.setOnClickListener(this);
        id_tv_agree.setOnClickListener(this);
//        隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Follows requestWindowFeature, because Android rejects window features once content is
        // set.
        getWindow().setContentView(rootView);
//        点击背景区域不关闭dialog
        setCanceledOnTouchOutside(false);
//        修改灰色背景透明度
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assignment keeps only the dim flag on the window; dimAmount 0.4 dims what is behind by
        // 40 percent.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        // Both storage permissions go through one check, and the storage row is hidden only when
        // it returns true. The lookup uses the dialog's findViewById, which needs the content view
        // set above.
        boolean hasStorage = Permissions.isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasStorage) {
            findViewById(R.id.id_ll_storage).setVisibility(View.GONE);
        }
        // The camera row follows the same rule; when both checks return true, both rows are
        // hidden.
        boolean hasCamera = Permissions.isHasPermission(context, Manifest.permission.CAMERA);
        if (hasCamera) {
            findViewById(R.id.id_ll_camera).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_no_agree:
                dismiss();
                break;
            case R.id.id_tv_agree:
                // dismiss runs before the listener, so the dialog is already closing by the time
                // the listener runs.
                dismiss();
                if (onPermissionClickListener != null) {
                    onPermissionClickListener.OnPermissionClickListener();
                }
                break;
        }
    }

    public interface OnPermissionClickListener {
        void OnPermissionClickListener();
    }

    private OnPermissionClickListener onPermissionClickListener;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PermissionDialog setOnPermissionClickListener(OnPermissionClickListener onPermissionClickListener) {
        this.onPermissionClickListener = onPermissionClickListener;
        return this;
    }

}
