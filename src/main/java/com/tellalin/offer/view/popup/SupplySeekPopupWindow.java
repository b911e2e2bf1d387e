/*
 * The drop-down from EquipmentTypePopupWindow unchanged, with only its listener adapted to a
 * supply/seek-named interface.
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * 供求类型下拉框（设备管理）：全部/供应/采购 三项。
 */
public class SupplySeekPopupWindow extends EquipmentTypePopupWindow {

    public SupplySeekPopupWindow(Activity context, ImageView imageView) {
        super(context, imageView);
    }

    public void setSupplySeekPopClickListener(OnSupplySeekPopClickListener listener) {
        // A null listener throws NullPointerException when the method reference is built, instead
        // of clearing the callback.
        setEquipmentPopClickListener(listener::OnSupplySeekPopClickListener);
    }

    //设置一个接口回调
    public interface OnSupplySeekPopClickListener {
        void OnSupplySeekPopClickListener(String name, String value);
    }
}
