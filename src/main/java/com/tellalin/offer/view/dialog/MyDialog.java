/*
 * Shows the caller's view as a window centred on screen, using the given theme style.
 */
package com.tellalin.offer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 以调用方给的View为内容的居中弹框；宽高为 0 时按内容大小。
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Only positive pixel sizes apply; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative,
        // so passing either leaves the size unchanged.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        // The changed params only take effect once they are passed back to the window.
        window.setAttributes(params);
    }
}
