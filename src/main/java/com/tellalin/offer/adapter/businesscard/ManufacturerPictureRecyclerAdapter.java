/*
 * Shows manufacturer pictures with captions in a RecyclerView. The context and
 * ManufacturerPictureBean list go to BaseRecyclerViewAdapter, and each row is
 * item_layout_manufacturer_picture wrapped in a ManufacturerPictureViewHolder.
 */
package com.tellalin.offer.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.businesscard.ManufacturerPictureBean;

import java.util.List;

/**
 * @Description: 展示图片
 */
public class ManufacturerPictureRecyclerAdapter extends BaseRecyclerViewAdapter<ManufacturerPictureViewHolder, ManufacturerPictureBean> {
    public ManufacturerPictureRecyclerAdapter(Context context, List<ManufacturerPictureBean> data) {
        super(context, data);
    }

    @Override
    public ManufacturerPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the RecyclerView's layout params without
        // adding the row, which the RecyclerView does itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_manufacturer_picture, parent, false);
        ManufacturerPictureViewHolder viewHolder = new ManufacturerPictureViewHolder(inflate);
        return viewHolder;
    }
}
