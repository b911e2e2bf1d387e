/*
 * The drop-down from EquipmentTypePopupWindow unchanged, with only its click listener adapted to
 * an accessories-named interface.
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 配件辅料类型下拉框：与设备相同的 全部/供应/采购 三项。
 */
public class AccessoriesTypePopupWindow extends EquipmentTypePopupWindow {

    public AccessoriesTypePopupWindow(Activity context, ImageView imageView) {
        super(context, imageView);
    }

    public void setAccessoriesPopClickListener(OnAccessoriesPopClickListener listener) {
        // Each (type1, type2) pair passes on unchanged, and a null listener throws
        // NullPointerException when the method reference is made.
        setEquipmentPopClickListener(listener::OnAccessoriesPopClickListener);
    }

    //设置一个接口回调
    public interface OnAccessoriesPopClickListener {
        void OnAccessoriesPopClickListener(String type1, String type2);
    }
}
