/*
 * Reuses the equipment category dialog with module "14" and only adapts its listener type, so
 * selecting and confirming behave as in EquipmentClassDialog.
 */
package com.tellalin.offer.view.popup;

import android.content.Context;

/**
 * 发布、修改配件辅料时选择分类的底部弹框：同设备分类弹框，分类取自模块 14。
 */
public class AccessoriesClassDialog extends EquipmentClassDialog {

    public AccessoriesClassDialog(Context context) {
        super(context, "14");
    }

    public void setAccessoriesDialogClickListener(OnAccessoriesDialogClickListener listener) {
        // The listener must be non-null, because building a method reference on null throws
        // NullPointerException here.
        setEquipmentClassDialogClickListener(listener::OnAccessoriesDialogClickListener);
    }

    //设置一个接口回调
    public interface OnAccessoriesDialogClickListener {
        void OnAccessoriesDialogClickListener(String classifyId, String classifyStr);
    }
}
