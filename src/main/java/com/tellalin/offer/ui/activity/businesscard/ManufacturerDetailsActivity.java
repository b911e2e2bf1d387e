/*
 * Shows a manufacturer's details screen from a CardDetailBean passed in the launching Intent.
 * initView reads the bean, builds two or three tabs depending on whether enterprise album data
 * exists, then fills the header views and advertising banner. The tab listener swaps one shared
 * area between a two-column picture grid and a WebView, keyed on the tab's text. The picture grid
 * pairs comma-separated picture URLs with comma-separated captions by index, and tapping an item
 * opens a full-screen preview. Clicks on share, telephone and the title's back image lead to
 * sharing, dialing or closing.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.offer.adapter.businesscard.ManufacturerPictureRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.businesscard.ManufacturerPictureBean;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.CallPhoneUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManufacturerDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_iv_company_pic)
    ImageView mIvCompanyPic;
    @BindView(R.id.id_iv_manufacturer_head)
    ImageView mIvManufacturerHead;
    @BindView(R.id.id_ll_main_products)
    LinearLayout mLlMainProducts;
    @BindView(R.id.id_ll_manufacturer_share)
    LinearLayout mLlManufacturerShare;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.id_tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_main_products)
    TextView mTvMainProducts;
    @BindView(R.id.id_banner_view_enterprise_map)
    BannerView mBannerViewEnterpriseMap;
    @BindView(R.id.id_rl_enterprise_map)
    RelativeLayout mRlEnterpriseMap;
    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_recycler_view_product_pic)
    RecyclerView mRecyclerViewProductPic;
    @BindView(R.id.webview)
    WebView mClauseWebview;
    /**
     * Tab titles, appended by whichever tab setup method runs; the same literals are matched again
     * in initListener.
     */
    List<String> mTitleDatas = new ArrayList<>();
    /**
     * Deserialized from the "cardDetailBean" Intent extra; initView requires it to be present with
     * non-null data.
     */
    CardDetailBean cardDetailBean;
    private CardDetailBean.DataBean data;
    private ArrayList<TabLayout.Tab> mTabList;
    private String adPic;
    /**
     * Pieces of adPic split on commas, fed to the banner adapter.
     */
    private Object[] adPicArray;
    private String userId;

    @Override
    protected int initLayout() {
        // Translucent status bar is only requested from API 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_manufacturer_details;
    }

    @Override
    protected void initView() {
        // Two columns, vertical, shared by the product and enterprise album grids.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerViewProductPic.setLayoutManager(gridLayoutManager);
        cardDetailBean = (CardDetailBean) getIntent().getSerializableExtra("cardDetailBean");
        data = cardDetailBean.getData();
        // The three-tab layout with the middle album tab is used only when both the album URLs and
        // their captions are non-empty; otherwise only the product and introduction tabs exist.
        if (StringUtils.isNotEmpty(data.getEnterpriseAlbum())
                && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            setTabLayout();
        } else {
            setTabLayout1();
        }
        setView();
    }

    /**
     * Two-tab variant; it appends to mTitleDatas without clearing it, so it runs once per
     * activity.
     */
    private void setTabLayout1() {
        mTitleDatas.add("公司产品");
        mTitleDatas.add("企业简介");
        mTabList = new ArrayList<>();
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        // Selects the first tab and then shows the product pictures directly, so the grid is
        // filled on entry.
        mTabClassification.selectTab(mTabList.get(0));
        setProductPicture();
    }

    /**
     * Three-tab variant; the middle title is the only one that routes to setEnterprisePicture in
     * initListener.
     */
    private void setTabLayout() {
        mTitleDatas.add("公司产品");
        mTitleDatas.add("原料采购");
        mTitleDatas.add("企业简介");
        mTabList = new ArrayList<>();
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        mTabClassification.selectTab(mTabList.get(0));
        setProductPicture();
    }

    private void setView() {
        // An empty company picture or avatar falls back to a bundled image, so the header never
        // stays blank.
        if (StringUtils.isNotEmpty(data.getCompanyPic())) {
            ImageLoaderManager.loadImage(mActivity, data.getCompanyPic(), mIvCompanyPic);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_manufacturer_bg_top, mIvCompanyPic);
        }
        if (StringUtils.isNotEmpty(data.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, data.getAvatarUrl(), mIvManufacturerHead, 150);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvManufacturerHead, 150);
        }
        mTvCorporateName.setText(data.getCompanyName());
        // Selecting the name view lets a marquee-style TextView scroll long names.
        mTvCorporateName.setSelected(true);
        mTvTelephone.setText(data.getPhone());
        // setFlags replaces all paint flags with only the underline flag, so anti-aliasing is
        // added back on the next line.
        mTvTelephone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvTelephone.getPaint().setAntiAlias(true);
        // Contact name, address and main business each hide their row when empty instead of
        // showing a bare label.
        if (StringUtils.isNotEmpty(data.getName())) {
            mTvMemberName.setText("联系人：" + data.getName());
            mTvMemberName.setVisibility(View.VISIBLE);
        } else {
            mTvMemberName.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getDistrict())) {
            mTvAddress.setText("地址：" + data.getDistrict());
            mTvAddress.setVisibility(View.VISIBLE);
        } else {
            mTvAddress.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getMainBusiness())) {
            mTvMainProducts.setText(data.getMainBusiness());
            mLlMainProducts.setVisibility(View.VISIBLE);
        } else {
            mLlMainProducts.setVisibility(View.GONE);
        }
        adPic = data.getAdPic();
        if (StringUtils.isNotEmpty(adPic)) {
            // String.split drops trailing empty pieces, so an adPic of "," gives an empty array
            // and setBannerAdapter hides the banner.
            adPicArray = adPic.split(",");
            setBannerAdapter();
        } else {
            mBannerViewEnterpriseMap.setVisibility(View.GONE);
            mRlEnterpriseMap.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the auto-scrolling banner when adPicArray has items and hides both the banner and its
     * container otherwise; any exception from the adapter or banner is only printed.
     */
    private void setBannerAdapter() {
        try {
            if (adPicArray.length > 0) {
                ManufacturerBannerAdapter mAdapter = new ManufacturerBannerAdapter(mActivity, adPicArray);
                // The two arguments are passed to BannerView's scroll timing; their exact meaning
                // lives in that library.
                mBannerViewEnterpriseMap.setScrollDuration(3000, 1000);
                mBannerViewEnterpriseMap.setAdapter(mAdapter);
                mBannerViewEnterpriseMap.start();
                mBannerViewEnterpriseMap.setVisibility(View.VISIBLE);
                mRlEnterpriseMap.setVisibility(View.VISIBLE);
            } else {
                mBannerViewEnterpriseMap.setVisibility(View.GONE);
                mRlEnterpriseMap.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        // Only the back image gets a listener; its clicks land in onClick, which finishes the
        // activity.
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back_return)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the grid, hides the WebView, and rebinds the grid with product pictures; if either the
     * product URLs or their captions are empty, the grid keeps whatever adapter it had before.
     */
    private void setProductPicture() {
        mRecyclerViewProductPic.setVisibility(View.VISIBLE);
        mClauseWebview.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(data.getProductPic())
                && StringUtils.isNotEmpty(data.getProductPicIntroduce())) {
            setPictureRecyclerAdapter(data.getProductPic(), data.getProductPicIntroduce());
        }
    }

    /**
     * Runs on every selection of the introduction tab, so settings are reapplied and the profile
     * URL is loaded again each time.
     */
    private void setEnterpriseIntroduction() {
        mRecyclerViewProductPic.setVisibility(View.GONE);
        mClauseWebview.setVisibility(View.VISIBLE);
        mClauseWebview.getSettings().setLoadWithOverviewMode(true);
        mClauseWebview.getSettings().setUseWideViewPort(true);    //将图片调整到适合webview的大小
        mClauseWebview.getSettings().setDomStorageEnabled(true);
        //适配
        mClauseWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mClauseWebview.getSettings().setDisplayZoomControls(false);
        mClauseWebview.setHorizontalScrollBarEnabled(false);
        mClauseWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mClauseWebview.getSettings().setJavaScriptEnabled(true);
        mClauseWebview.getSettings().setSupportZoom(true);          //支持缩放
        mClauseWebview.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mClauseWebview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting HTTPS pages load HTTP
            // resources; the setter exists only from API 21.
            mClauseWebview.getSettings().setMixedContentMode(0);
        }
        //网页自适应屏幕大小
        mClauseWebview.setInitialScale(30);
        DisplayMetrics metrics = getResources().getDisplayMetrics();    //获得屏幕分辨率
        int mDensity = metrics.densityDpi;
        // 240 and 160 dpi are the hdpi and mdpi densities; anything else, for example 480 dpi,
        // falls to CLOSE.
        if (mDensity == 240) {   //根据分辨率来设置缩放大小
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        //关闭webvie中缓存
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mClauseWebview.getSettings().setDefaultTextEncodingName("utf-8");//设置编码
        mClauseWebview.loadUrl(data.getCompanyProfileDetailsUrl());
        LogUtils.d(data.getCompanyProfileDetailsUrl());
        mClauseWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the system dialer with the number instead of being loaded in the
                // WebView; returning true marks the URL as handled, and other URLs return false so
                // the WebView loads them itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i(url);
            }
        });
    }

    /**
     * Same as setProductPicture but bound to the enterprise album; reachable only from the
     * three-tab layout, where the album data is already known to be non-empty.
     */
    private void setEnterprisePicture() {
        mRecyclerViewProductPic.setVisibility(View.VISIBLE);
        mClauseWebview.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(data.getEnterpriseAlbum())
                && StringUtils.isNotEmpty(data.getEnterpriseAlbumIntroduce())) {
            setPictureRecyclerAdapter(data.getEnterpriseAlbum(), data.getEnterpriseAlbumIntroduce());
        }
    }

    /**
     * Builds one grid item per picture URL, taking the caption at the same index. If there are
     * fewer captions, for example "a.jpg,b.jpg" with "x", get(1) on the caption list throws, the
     * catch prints it, and the second item keeps pic "b.jpg" with its text never set. Empty pieces
     * such as the middle of "a,,b" become "".
     */
    private void setPictureRecyclerAdapter(String companyPicture, String companyPicIntroduce) {
        List<String> mPicList = Arrays.asList(companyPicture.split(","));
        List<String> mTextList = Arrays.asList(companyPicIntroduce.split(","));
        List<ManufacturerPictureBean> manufacturerPictureBeanList = new ArrayList<>();
        // The picture list drives the count, so extra captions are ignored.
        for (int i = 0; i < mPicList.size(); i++) {
            ManufacturerPictureBean manufacturerPictureBean = new ManufacturerPictureBean();
            try {
                if (StringUtils.isNotEmpty(mPicList.get(i))) {
                    manufacturerPictureBean.setPic(mPicList.get(i));
                } else {
                    manufacturerPictureBean.setPic("");
                }
                if (StringUtils.isNotEmpty(mTextList.get(i))) {
                    manufacturerPictureBean.setText(mTextList.get(i));
                } else {
                    manufacturerPictureBean.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            manufacturerPictureBeanList.add(manufacturerPictureBean);
        }
        ManufacturerPictureRecyclerAdapter manufacturerPictureRecyclerAdapter = new ManufacturerPictureRecyclerAdapter(mActivity, manufacturerPictureBeanList);
        mRecyclerViewProductPic.setAdapter(manufacturerPictureRecyclerAdapter);
        //创建一个要传的ArrayList对象
        final ArrayList<String> pictureList = new ArrayList<>(mPicList);
        manufacturerPictureRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Bundle bundle = new Bundle();
                // The preview gets the tapped position plus every picture URL, empty ones
                // included, so positions line up with the grid.
                bundle.putInt("imagePosition", postion);
                bundle.putStringArrayList("imageList", pictureList);
                UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatch is by tab text, so these literals must stay identical to the titles
                // added in setTabLayout and setTabLayout1.
                switch (tab.getText().toString()) {
                    case "公司产品":
                        setProductPicture();
                        break;
                    case "原料采购":
                        setEnterprisePicture();
                        break;
                    case "企业简介":
                        setEnterpriseIntroduction();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Bound by ManufacturerDetailsActivity_ViewBinding, which calls this for both views.
     */
    @OnClick({R.id.id_ll_manufacturer_share, R.id.id_tv_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_manufacturer_share:
                share();
                break;
            case R.id.id_tv_telephone:
                // Dials the same phone value shown in mTvTelephone.
                CallPhoneUtils.DIALPhone(mActivity, data.getPhone());
                break;
            default:
                break;
        }
    }

    /**
     * Sets the static WXCallBack fields before starting ShareActivity, so the share result can be
     * tied to this manufacturer's id and module type "13"; these are process-wide fields that each
     * later share overwrites.
     */
    private void share() {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", data.getCompanyName());
        bundle.putString("shareDesc", data.getMainBusiness());
        bundle.putString("shareType", "1");
        bundle.putString("shareUrl", data.getManufacturerDetailsShareUrl());
        WXCallBack.detailsId = data.getId();
        WXCallBack.moduleType = "13";
        UiManager.startActivity(ManufacturerDetailsActivity.this, ShareActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            default:
                break;
        }
    }


}
