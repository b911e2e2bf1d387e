/*
 * Pages through a list of media URLs, building either a zoomable image page or a video player page
 * for each entry, depending on the file type reported for its URL. Each page's root view is both
 * added to the container and returned as the page key. That is what lets destroyItem remove it by
 * a cast and isViewFromObject compare by identity. Callers can reach the player from the latest
 * video page through getJCVideoPlayerStandardView.
 */
package com.tellalin.offer.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.radish.framelibrary.utils.FormatUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
  * @Description: PagerAdapter适配器
 */
public class ImagePreAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> stringList;
    /**
     * Set each time a video page is instantiated and null until the first one is. The pager may
     * build pages ahead of the one shown, so this holds the player built last.
     */
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    public ImagePreAdapter(Context mContext, List<String> stringList) {
        this.mContext = mContext;
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList ==null?0:stringList.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = stringList.get(position);
        String videoType = FormatUtils.getFileType(url);
        //判断是图片还是视频
        if (!"video".equals(videoType)) {//		图片
            PhotoView imageView = new PhotoView(mContext);
            try {
                ImageLoaderManager.loadImage(mContext, stringList.get(position), imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(imageView);
            return imageView;
        } else {//	视频
            // The player receives the address returned by the application's proxy in place of the
            // list entry.
            url = JGApplication.getProxy(mContext).getProxyUrl(url);
            View view = LayoutInflater.from(mContext).inflate(R.layout.itemt_layout_vide_view,container,false);
            jcVideoPlayerStandard = view.findViewById(R.id.id_jzvd_std);
            // The original URL also feeds the thumbnail below, so the video page shows a preview frame
            // before playback.
            jcVideoPlayerStandard.setUp(url,0,"");
            ImageLoaderManager.loadImage(mContext,stringList.get(position),jcVideoPlayerStandard.thumbImageView);
            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object ;
    }

    public JCVideoPlayerStandard getJCVideoPlayerStandardView() {
        return jcVideoPlayerStandard;
    }
}
