/*
 * Feeds a banner with images given as plain Objects, each handed unchanged to the image loader, so
 * URLs and other sources the loader accepts can be mixed. Each banner page is one inflated picture
 * layout whose ImageView uses the configured scale type.
 */
package com.tellalin.offer.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.radish.framelibrary.banner.IBannerAdapter;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;

public class ManufacturerBannerAdapter implements IBannerAdapter {
    private final Object[] mImages;
    ImageView.ScaleType scaleType;

    private final Context mContext;

    public ManufacturerBannerAdapter(Context context, Object... images) {
        // The application context is kept so the adapter holds no reference to the Activity passed
        // in.
        this.mContext = context.getApplicationContext();
        this.mImages = images;
        // FIT_XY by default, which stretches each image to fill the view.
        this.scaleType = ImageView.ScaleType.FIT_XY;
    }

    public ManufacturerBannerAdapter(Context context, ImageView.ScaleType scaleType, Object... images) {
        this.mContext = context.getApplicationContext();
        this.mImages = images;
        this.scaleType = scaleType;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public View getView(int position, View view) {
        // A recycled view is reused as is, but its scale type and image are set again because it
        // may have shown another position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_manufacturer_details_picture_banner, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_iv_picture);
            imageView.setScaleType(scaleType);
            ImageLoaderManager.loadImage(mContext, mImages[position], imageView);
        } else {
            ImageView imageView = (ImageView) view.findViewById(R.id.id_iv_picture);
            imageView.setScaleType(scaleType);
            ImageLoaderManager.loadImage(mContext, mImages[position], imageView);
        }
        return view;
    }
}
