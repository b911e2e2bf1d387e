/*
 * Drop-down with a fixed three-entry list 全部/启用/屏蔽 that replaces the adapter
 * EquipmentTypePopupWindow put on the same ListView, and nothing is fetched.
 */
package com.tellalin.offer.view.popup;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.SelectionStateListAdapter;

import java.util.Arrays;

/**
 * 状态下拉框（管理列表）：全部/启用/屏蔽 三项，窗口与显示方式同 EquipmentTypePopupWindow。
 */
public class SelectionStatePopupWindow extends EquipmentTypePopupWindow {
    OnSelectionStatePopClickListener onMyItemClickListener;

    public SelectionStatePopupWindow(Activity context, ImageView imageView) {
        super(context, imageView);
        SelectionStateListAdapter stateAdapter = new SelectionStateListAdapter(context, Arrays.asList("全部", "启用", "屏蔽"));
        ListView listView = getContentView().findViewById(R.id.id_list_popup);
        listView.setAdapter(stateAdapter);
        // The adapter's (msg, data) pair is forwarded unchanged as (name, value), and when no
        // listener is set, taps are dropped.
        stateAdapter.setOnMyItemClickListener((msg, data) -> {
            if (onMyItemClickListener != null) {
                onMyItemClickListener.OnSelectionStatePopClickListener(msg, data);
            }
        });
    }

    public void setSelectionStatePopClickListener(OnSelectionStatePopClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    //设置一个接口回调
    public interface OnSelectionStatePopClickListener {
        void OnSelectionStatePopClickListener(String name, String value);
    }
}
