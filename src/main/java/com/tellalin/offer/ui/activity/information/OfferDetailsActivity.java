/*
 * Shows an offer's detail page in a WebView, with an advertisement banner above it and a share
 * action in the title bar. initView reads the launch extras and configures and loads the WebView
 * at once, so the view binding must already be in place when it runs. initData then asks for one
 * random ad. A "000" response stores the ads in content and fills the banner from their picture
 * URLs. Banner taps index back into content, and tel: links inside the page are confirmed in a
 * dialog before dialing. The share button passes the share texts to ShareActivity and the detail
 * id to static fields of WXCallBack.
 */
package com.tellalin.offer.ui.activity.information;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerAdapter;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.CallPhoneUtils;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.advertisement.RandomAdvertisementListBean;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.utlis.AdClickUitls;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OfferDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_web_view_offer_detail)
    WebView mShowDetailWv;
    @BindView(R.id.id_banner_view_advertisement)
    BannerView mBannerViewAdvertisement;

    private String detailsId;//报价详情id
    private String shareDesc;//分享描述
    private String shareTitle;//分享标题
    private String shareUrl;//分享连接
    private String url;//详情链接
    /**
     * Ads from the last "000" response. The banner position passed on click is used as an index
     * into this list, so its order must match imageList.
     */
    private List<AdvertisementBean> content;// 广告
    /**
     * Picture URLs in the same order as content.
     */
    private ArrayList<String> imageList;//广告图片

    @Override
    protected void initView() {
        detailsId = getIntent().getStringExtra("detailsId");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");
        url = getIntent().getStringExtra("url");
        setWebViewConfig();
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("报价详情")
                .setRightText("分享")
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        getAdvertisement();
    }

    /**
     * 获取广告
     */
    private void getAdvertisement() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for one ad ("size" 1) for ad position "1".
        map.put("adPosition", "1");// 广告位置
        map.put("size", "1");// 取几条

        // Without network a toast is shown and no request is made, so the banner keeps what the
        // layout shows.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            //网络不可用
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/ad/getRandomAd"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("广告列表" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("广告列表" + response);
                        RandomAdvertisementListBean bean = JSON.parseObject(response, RandomAdvertisementListBean.class);
                        // Any other code, or a network error, leaves content null and the banner
                        // untouched.
                        if ("000".equals(bean.getCode())) {
                            content = bean.getData();
                            setHomePageAdvertisement();
                        }
                    }
                });
    }

    /**
     * 设置广告
     */
    private void setHomePageAdvertisement() {
        // An empty ad list hides the banner with GONE, so it takes no space above the page.
        if (content.size()==0){
            mBannerViewAdvertisement.setVisibility(View.GONE);
            return;
        }
        // Rebuilt on each call with one URL per ad in list order, so banner position n shows
        // content.get(n). For example, ads A and B give images [A.pic, B.pic], and a tap on
        // position 1 opens B.
        imageList = new ArrayList<>();
        for (AdvertisementBean adBean : content) {
            imageList.add(adBean.getPic());
        }
        setBannerAdapter(imageList);
    }

    /**
     * 设置banner图
     *
     * @param mList 图片集合
     */
    private void setBannerAdapter(ArrayList<String> mList) {
        // Exceptions from building or attaching the adapter are printed and swallowed rather than
        // passed up.
        try {
            BannerAdapter bannerAdapter = new BannerAdapter(mActivity, mList.toArray());
            mBannerViewAdvertisement.setAdapter(bannerAdapter);
            mBannerViewAdvertisement.setOnItemClickListener((view, pos) -> setOnItemClickListener(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置banner图监听事件
     *
     * @param pos 位置
     */
    private void setOnItemClickListener(int pos) {
        // Rapid repeated taps are dropped by NoDoubleClickUtils before the ad is looked up.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        AdvertisementBean advertisementBean = content.get(pos);
        // The ad's click action is handed to AdClickUitls with the activity as context.
        AdClickUitls.AdvertisementBean(mActivity, advertisementBean);
    }

    /**
     * 设置webView属性
     */
    private void setWebViewConfig() {
        mShowDetailWv.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, so older devices skip this call.
            mShowDetailWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mShowDetailWv.setInitialScale(30);//初始缩放30%
        mShowDetailWv.getSettings().setDisplayZoomControls(true);//显示缩放控件
        mShowDetailWv.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        mShowDetailWv.getSettings().setLoadWithOverviewMode(true);

        mShowDetailWv.getSettings().setUseWideViewPort(true);
        mShowDetailWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //隐藏水平滚动条
        mShowDetailWv.setHorizontalScrollBarEnabled(false);
        // 设置支持javascript脚本
        mShowDetailWv.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        mShowDetailWv.getSettings().setSupportZoom(true);
        //启用内置缩放控件
        mShowDetailWv.getSettings().setBuiltInZoomControls(true);
        //不使用缓存
        mShowDetailWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        //WebView屏幕大小自适应
        int densityDpi = metrics.densityDpi;
        // Same density mapping as the administration screen: 240 gives FAR, 160 gives MEDIUM, and
        // any other density, such as 480, gives CLOSE.
        if (densityDpi == 240) {

            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {

            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {

            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        //设置默认的字符编码,支持中文
        mShowDetailWv.getSettings().setDefaultTextEncodingName("utf-8");
        //加载网页连接
        mShowDetailWv.loadUrl(url);

        //不在浏览器打开
        mShowDetailWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links never open in the WebView. A confirm dialog appears, and on confirm
                // the number is dialed with "tel:" stripped, so "tel:4001234" dials "4001234".
                // Returning true marks the URL as handled.
                if (url.startsWith("tel:")) {
                    final GeneralDialog builder = new GeneralDialog(mActivity,
                            android.R.style.Theme_InputMethod);
                    builder.setContentTxt("是否拨打电话");
                    builder.setYesTxt("确定");
                    builder.setCureTxt("取消");
                    builder.setOnSureButtonClickListener(dialog -> {
                        dialog.dismiss();
                        CallPhoneUtils.DIALPhone(mActivity, url.replace("tel:", ""));
                    });
                    builder.setOnCureButtonClickListener(Dialog::dismiss);
                    builder.show();
                    return true;
                }
                // Any other URL is loaded in this same WebView instead of an external browser.
                // Returning true cancels the original navigation in favor of this explicit load.
                view.loadUrl(url);
                return true;
            }

        });
    }


    @Override
    public void onClick(View v) {
        // Title-bar clicks: the left image closes the screen, the right text shares, and other ids
        // are ignored.
        switch (v.getId()) {

            case R.id.title_left_imageview://返回
                finish();
                break;
            case R.id.title_right_textview://分享
                share();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // The bundle carries the share texts and shareType "1". detailsId and moduleType go into
        // static fields of WXCallBack instead; they are set before ShareActivity starts and keep
        // their values until something overwrites them.
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", shareDesc);
        bundle.putString("shareUrl", shareUrl);//跳转的html
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareType", "1");
        WXCallBack.detailsId=detailsId;
        WXCallBack.moduleType="1";
        UiManager.startActivity(OfferDetailsActivity.this, ShareActivity.class, bundle);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_offer_details;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {

    }
}
