/*
 * Subclasses LinearLayoutManager without overriding anything, so it behaves exactly like a default
 * vertical LinearLayoutManager.
 */
package com.tellalin.offer.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表的LinearLayoutManager；RecyclerView 为 wrap_content 时按内容量高。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
