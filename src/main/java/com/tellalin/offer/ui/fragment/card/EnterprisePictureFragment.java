/*
 * Shows a company's pictures with their captions in a two-column grid. Both come from
 * comma-separated strings on the card data, and tapping a cell opens a full-screen preview.
 * initView sets up the grid, then hands the two strings to setPictureRecyclerAdapter only when
 * both are non-empty. setPictureRecyclerAdapter pairs the pieces by index and passes the whole
 * picture list plus the tapped index to ImagePreActivity.
 */
package com.tellalin.offer.ui.fragment.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.businesscard.ManufacturerPictureRecyclerAdapter;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.businesscard.ManufacturerPictureBean;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.view.HorizontalProgressBarWithNumber;
import com.tellalin.offer.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @decInfo 企业图片
 */
public class EnterprisePictureFragment extends BaseFragment {


    @BindView(R.id.id_recycler_view_product_pic)
    RecyclerView mRecyclerViewProductPic;

    private Object[] split;
    private HorizontalProgressBarWithNumber mProgress;
    private Dialog downloadDialog;
    private GeneralDialog noticeDialog;
    /**
     * Card details; its album and album caption strings feed the grid.
     */
    CardDetailBean.DataBean data;
    ViewPagerForScrollView mViewPager;
    int position;

    public EnterprisePictureFragment() {
    }

    /**
     * data must be non-null for the pictures to be shown.
     */
    public EnterprisePictureFragment(CardDetailBean.DataBean data) {
        this.data = data;
    }

    /**
     * Also takes the pager and position used by setViewPagerForScrollView.
     */
    public EnterprisePictureFragment(CardDetailBean.DataBean data, ViewPagerForScrollView mViewPager, int position) {
        this.data = data;
        this.mViewPager = mViewPager;
        this.position = position;
    }

    /**
     * Registers mView with the pager under this fragment's position; skipped when no pager was
     * given.
     */
    private void setViewPagerForScrollView() {
        if (mViewPager != null)
            mViewPager.setObjectForPosition(mView, position);
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_enterprise_picture;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setViewPagerForScrollView();
        //企业图片视图
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewProductPic.setLayoutManager(gridLayoutManager);

        //判断企业图片和企业图片介绍是否为空
        if (data != null && StringUtils.isNotEmpty(data.getEnterpriseAlbum()) && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            //如果不为空则创建企业图片列表
            setPictureRecyclerAdapter(data.getEnterpriseAlbum(), data.getEnterpriseAlbumIntroduce());
        }
    }

    /**
     * Pairs pictures[i] with captions[i]. Example: "a.jpg,b.jpg" with "x" gives two cells. For the
     * second cell, get(1) on the one-item caption list throws, the catch absorbs it, and the cell
     * keeps its picture with no caption set.
     */
    private void setPictureRecyclerAdapter(String pictures, String pictureIntroduction) {
        // split drops trailing empty pieces, so "a,b," gives two entries while "a,,b" keeps an
        // empty middle one.
        List<String> pictureList = Arrays.asList(pictures.split(","));
        List<String> pictureIntroductionList = Arrays.asList(pictureIntroduction.split(","));
        // Copied from the unfiltered picture list, so an entry's index matches its grid cell and
        // the index sent to the preview points at the tapped image.
        ArrayList<String> imageList = new ArrayList<>(pictureList);
        List<ManufacturerPictureBean> list = new ArrayList<>();
        ManufacturerPictureBean manufacturerPictureBean;
        for (int i = 0; i < pictureList.size(); i++) {
            manufacturerPictureBean = new ManufacturerPictureBean();
            try {
                if (StringUtils.isNotEmpty(pictureList.get(i))) {
                    manufacturerPictureBean.setPic(pictureList.get(i));
                } else {
                    // An empty piece becomes an empty path, so the cell still takes its place and
                    // later cells keep their positions.
                    manufacturerPictureBean.setPic("");
                }
                if (StringUtils.isNotEmpty(pictureIntroductionList.get(i))) {
                    manufacturerPictureBean.setText(pictureIntroductionList.get(i));
                } else {
                    manufacturerPictureBean.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Added even after a caught exception, so the grid always has one cell for each
            // picture piece.
            list.add(manufacturerPictureBean);
        }
        ManufacturerPictureRecyclerAdapter manufacturerPictureRecyclerAdapter = new ManufacturerPictureRecyclerAdapter(mActivity, list);
        mRecyclerViewProductPic.setAdapter(manufacturerPictureRecyclerAdapter);
        manufacturerPictureRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position is the tapped cell, which shadows the field of the same name.
                bundle.putInt("imagePosition", position);
                bundle.putStringArrayList("imageList", imageList);
                UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
            }
        });
    }


}
