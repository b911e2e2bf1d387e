/*
 * Pages through a list of image paths; each page is inflated fresh with a PhotoView that the image
 * loader fills. The page object is the view itself, so isViewFromObject compares by identity and
 * destroyItem just removes the view.
 */
package com.tellalin.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imgList;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        // Keeps the caller's list itself, so edits to it show after notifyDataSetChanged.
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.img_iv);
        // A failed load is printed, and the page is still added without an image.
        try {
            ImageLoaderManager.loadImage(context, imgList.get(position), imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int viewId) {
        return LayoutInflater.from(context).inflate(viewId, null, false);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
        // rebuilds all pages instead of keeping them.
        return POSITION_NONE;
    }

}
