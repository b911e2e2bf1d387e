/*
 * Shows a RadishDialog built from the waiting layout, with the given title in its message view,
 * and returns it so the caller can dismiss it later.
 */
package com.tellalin.offer.view.dialog;

import android.content.Context;

import com.radish.framelibrary.dialog.RadishDialog;
import com.tellalin.offer.R;

public class BaseShowDialog {
    /**
     * 加载等待框
     */
    public static RadishDialog showWaitForDialog(Context mContext,String title) {
        return new RadishDialog.Builder(mContext)
            .setView(R.layout.dialog_layout_wait_for)
            .setText(R.id.id_tv_message, title)
            .show();
    }

}
