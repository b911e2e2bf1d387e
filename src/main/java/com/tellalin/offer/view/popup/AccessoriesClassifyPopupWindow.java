/*
 * Reuses the equipment category drop-down with module "14" and adapts its click listener, so
 * callers receive (classifyId, name) through their own interface.
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 配件辅料分类下拉框：同设备分类，分类取自模块 14。
 */
public class AccessoriesClassifyPopupWindow extends EquipmentClassifyPopupWindow {

    public AccessoriesClassifyPopupWindow(Activity context, ImageView imageView) {
        super(context, imageView, "14");
    }

    public void setAccessoriesClassifyPopClickListener(OnAccessoriesClassifyPopClickListener listener) {
        // Forwards through a method reference, so a null listener throws NullPointerException here
        // instead of clearing the callback.
        setEquipmentClassifyPopClickListener(listener::OnAccessoriesClassifyPopClickListener);
    }

    //设置一个接口回调
    public interface OnAccessoriesClassifyPopClickListener {
        void OnAccessoriesClassifyPopClickListener(String classifyId, String name);
    }
}
