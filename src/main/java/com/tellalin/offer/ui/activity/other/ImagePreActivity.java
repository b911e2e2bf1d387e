/*
 * Shows a swipeable preview of a list of media entries passed in through the launching Intent,
 * opening at a given index and showing a "current/total" counter in the action bar. initView reads
 * the list and start index. initTitle, the page listener and initData then use them for the
 * counter, the adapter and the first page shown. Back presses and pausing first check whether the
 * adapter holds a video player view; if it does, the player may take the back press and all
 * playback is released on pause.
 */
package com.tellalin.offer.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.framelibrary.widget.HackyViewPager;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.other.ImagePreAdapter;
import com.tellalin.offer.base.MyBaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

public class ImagePreActivity extends MyBaseActivity {

    @BindView(R.id.tv_actionBar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.vp_main_preImage)
    HackyViewPager mMainPreImage;

    /**
     * Zero-based index of the page to open first, read from "imagePosition" and defaulting to 0
     * when the extra is absent.
     */
    private int mPosition;
    /**
     * Same list given to the adapter, so its size is the total shown in the counter.
     */
    private ArrayList<String> mMediaFileList;
    private ImagePreAdapter mImagePreViewAdapter;


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pre;
    }

    @Override
    protected void initView() {

        // Null if the launcher sent no "imageList" extra, in which case the size() calls in
        // initTitle would throw.
        mMediaFileList = getIntent().getStringArrayListExtra("imageList");
        mPosition = getIntent().getIntExtra("imagePosition", 0);

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("图片预览");
        // With exactly one item the counter is hidden, but its text is still set below so it reads
        // correctly if shown.
        if (mMediaFileList.size() == 1) {
            tvActionBarTitle.setVisibility(View.GONE);
        } else {
            tvActionBarTitle.setVisibility(View.VISIBLE);
        }
        // The index is zero-based, so a start index of 2 in a list of 5 shows "3/5".
        tvActionBarTitle.setText(String.format("%d/%d", mPosition + 1, mMediaFileList.size()));
    }

    @Override
    protected void initListener() {
        mMainPreImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvActionBarTitle.setText(String.format("%d/%d", position+1, mMediaFileList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {

        mImagePreViewAdapter = new ImagePreAdapter(this, mMediaFileList);
        mMainPreImage.setAdapter(mImagePreViewAdapter);
        // Must follow setAdapter, because the pager can only move to a page its adapter provides.
        mMainPreImage.setCurrentItem(mPosition);

    }

    @Override
    public void onBackPressed() {
        // The short-circuit calls backPress only when a player view exists; a true result means
        // the player took the press and the activity stays open.
        if (mImagePreViewAdapter.getJCVideoPlayerStandardView() != null && JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video the player library holds, so playback does not continue while this
        // screen is not in the foreground.
        if (mImagePreViewAdapter.getJCVideoPlayerStandardView() != null) {
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }
}
