// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;

/**
 * One picture per page, each item handed to ImageLoaderManager (a URL, a path, a File or a resource id).
 */
public class BannerAdapter implements IBannerAdapter {

    private final Context mContext;
    private final ImageView.ScaleType mScaleType;
    private final Object[] mImages;

    public BannerAdapter(Context context, Object[] images) {
        this(context, ImageView.ScaleType.FIT_XY, images);
    }

    public BannerAdapter(Context context, ImageView.ScaleType scaleType, Object[] images) {
        mContext = context;
        mScaleType = scaleType;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        imageView.setScaleType(mScaleType);
        ImageLoaderManager.loadImage(mContext, mImages[position], imageView);
        return imageView;
    }
}
