/*
 * Toggles only the light-status-bar bit of the decor view's system UI flags and keeps the others;
 * below API 23, where that flag first exists, it does nothing.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 状态栏文字和图标：dark 为 true 时深色（浅色状态栏），否则浅色
     */
    public static void setMIUIStatusBarTextMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // &= ~ clears this one bit and leaves the rest.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
