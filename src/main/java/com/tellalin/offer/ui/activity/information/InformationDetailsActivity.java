/*
 * Shows one news item in a WebView and lets the user share it. initView reads the news id and
 * share text from the intent. initTitle applies the WebView settings and sets up a title bar whose
 * back and share entries call onClick. initData requests /news/getDetail with the news id and the
 * stored user id. When the reply's code is "000", its data field is a page address that is loaded
 * into the WebView and kept in baseBean. Sharing reads that same baseBean, so it does nothing
 * until a successful reply arrives.
 */
package com.tellalin.offer.ui.activity.information;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.MyWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InformationDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_web_view_offer_detail)
    MyWebView mShowDetailWv;

    /**
     * 详情接口返回的数据，data 为网页地址
     */
    private BaseBean baseBean;
    /**
     * Id of the news item. It is sent to the server and is also stored for the share callback.
     */
    String newsId;
    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;
    /**
     * Raw description text. HTML tags are stripped and it is cut to 50 characters only when
     * sharing.
     */
    String shareDesc;
    String shareTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_information_details;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsId");
        shareTitle = intent.getStringExtra("shareTitle");
        shareDesc = intent.getStringExtra("shareDesc");
    }

    @Override
    protected void initTitle() {
        //设置webView参数
        //不屏蔽图片
        mShowDetailWv.getSettings().setBlockNetworkImage(false);

        // Mixed-content modes exist from API level 21. Compatibility mode lets an HTTPS page still
        // load some HTTP content, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            mShowDetailWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //初始缩放比例，相对于原始尺寸进行缩放
        mShowDetailWv.setInitialScale(30);
        //显示缩放控件
        mShowDetailWv.getSettings().setDisplayZoomControls(true);
        //支持自动加载图片
        mShowDetailWv.getSettings().setLoadsImagesAutomatically(true);
        //设置网页在加载的时候以overview mode 方式运行
        mShowDetailWv.getSettings().setLoadWithOverviewMode(true);
        //设置此属性，可任意比例缩放
        mShowDetailWv.getSettings().setUseWideViewPort(true);
        /**
         * 设置页面中元素适应窗口的缩放模式，
         *
         * NARROW_COLUMNS 适合可读的阅读 宽度很小
         */
        mShowDetailWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //去除水平滚动条
        mShowDetailWv.setHorizontalScrollBarEnabled(false);
        //允许支持JS
        mShowDetailWv.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        mShowDetailWv.getSettings().setSupportZoom(true);
        //设置内置缩放控件。若为false，则该webView不可缩放
        mShowDetailWv.getSettings().setBuiltInZoomControls(true);

        // 不使用缓存
        mShowDetailWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //获取屏幕密度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Chooses the zoom level from screen density: 240 dpi gives FAR and 160 dpi gives MEDIUM.
        // Any other value, such as 320 or 480, gives CLOSE.
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) { //不同密度这里不一样，可显示不同大小的缩放控件
            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mShowDetailWv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }

        //网页统一utf-8
        mShowDetailWv.getSettings().setDefaultTextEncodingName("utf-8");

        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("资讯详情")
                .setRightText("分享")
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

        loadData();
    }

    private void loadData() {

        HashMap<String, String> map = new HashMap<>();
        // Read from shared preferences with an empty default, so without a stored id the request
        // sends userId as an empty string.
        String userId = (String) SPUtils.get(JGApplication.context, "userId", "");
        map.put("newsId", newsId);
        map.put("userId", userId);

        // Without network the request is skipped and the page stays blank. Nothing in this class
        // retries it.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        GetBuilder builder = OkHttpUtils
                .get();
        // The token header is sent only when a token exists, so the request can also go out
        // without one.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        builder.url(InterfaceUrl.getInterfaceUrl("/news/getDetail"))
                .params(map)
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // The toast is the only feedback. baseBean keeps its previous value, which
                        // is null on the first load, so sharing stays disabled.
                        ToastUtil.showShort(mActivity, "查看失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        //解析数据
                        baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            setWebViewConfig(baseBean.getData());
                        }
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen, and the right text "分享" starts sharing.
        switch (view.getId()) {
            case R.id.title_left_imageview:
                this.finish();
                break;
            case R.id.title_right_textview:
                //分享功能
                share();
                break;
            default:
                break;
        }
    }

    /**
     * 加载网页
     *
     * @param url
     */
    private void setWebViewConfig(String url) {
        // The argument is the data field of the detail reply, used unchanged.
        mShowDetailWv.loadUrl(url);
    }

    private void share() {
        // Returns quietly before any reply has arrived, or when the last reply had a code other
        // than "000".
        if (baseBean == null || !"000".equals(baseBean.getCode())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("shareUrl", baseBean.getData());
        //描述最多取前50个字符
        String desc = StringUtils.removeHtmlTags(shareDesc);
        // For example, a 120-character cleaned description is cut to its first 50 characters.
        // Shorter text is passed whole.
        if (desc.length() > 50) {
            desc = desc.substring(0, 50);
        }
        bundle.putString("shareDesc", desc);
        LogUtils.i(desc);
        // The same "1" goes into the bundle and into WXCallBack.moduleType.
        bundle.putString("shareType", "1");
        // These static fields are set before ShareActivity starts, so the item id and module type
        // are in place while sharing runs.
        WXCallBack.detailsId = newsId;
        WXCallBack.moduleType = "1";
        UiManager.startActivity(this, ShareActivity.class, bundle);
    }

}
