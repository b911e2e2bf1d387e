/*
 * Shows an offer's detail page in a WebView and lets the user switch the offer between an enabled
 * and a blocked state. Launch extras fill the fields. initTitle builds the title bar, and initData
 * configures and loads the WebView and then sets the title icon from status, so the title view
 * must already exist when initData runs. Tapping the right title icon opens a confirmation dialog.
 * Confirming posts the offer id to the disable or the enable endpoint, chosen by status. When the
 * server answers with code "000", loadData flips status, updates the icon and posts an
 * OfferRefreshBus event on EventBus.
 */
package com.tellalin.offer.ui.activity.information;

import android.app.Dialog;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.OfferRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OfferAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_web_view_offer_detail)
    WebView mShowDetailWv;

    private TitleBuilderView mTitleView;
    private String category;//分类id
    private String shareDesc;//分享描述
    private String shareTitle;//分享标题
    private String shareUrl;//分享连接
    private String url;//详情链接
    /**
     * Sent as the "ids" form parameter by both startUp and shield.
     */
    private String priceId;
    /**
     * Current state of the offer. 1 means enabled: icon_start_up is shown and the dialog offers to
     * block. Any other value, including the default 0 when the extra is missing, is treated as
     * blocked.
     */
    private int status;
    @Override
    protected void initView() {
        category = getIntent().getStringExtra("category");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");
        url = getIntent().getStringExtra("url");
        priceId = getIntent().getStringExtra("priceId");
        status = getIntent().getIntExtra("status", 0);
    }

    @Override
    protected void initTitle() {
        // Kept in a field because setStatus later swaps the second right image. The icon set here
        // is only visible until setStatus runs.
        mTitleView=new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("报价详情")
                .setRightImageRes2(R.mipmap.icon_already_start_up)
                .setLeftTextOrImageListener(this)
                .setRightImage2Listener(this);
    }

    @Override
    protected void initData() {
        setWebViewConfig();
    }

    private void setWebViewConfig() {
        mShowDetailWv.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, so older devices skip this call and keep
            // their platform default.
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
        // Picks the default zoom from screen density. 240 and 160 match Android's high and medium
        // density buckets and get FAR and MEDIUM. Every other value, such as 320 or 480, falls
        // through to CLOSE.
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
        // loadUrl returns without waiting for the page, so the icon is set at once. This call
        // needs mTitleView from initTitle.
        setStatus();
    }

    private void setStatus() {
        if (status == 1) {
            mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
        } else {
            mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview://返回
                finish();
                break;
            case R.id.title_right_imageview2://屏蔽或启动
                showDialog();
                break;

        }
    }
    /**
     * Builds the warning text from status when the dialog opens. With status 1 the dialog offers
     * to block and confirming calls shield; otherwise it offers to start and confirming calls
     * startUp. Cancel only dismisses.
     */
    private void showDialog() {
        final GeneralDialog builder = new GeneralDialog(mActivity,
                android.R.style.Theme_InputMethod);
        builder.setTitleTxt("警告");
        if (status == 1) {
            builder.setContentTxt("您将要屏蔽该条报价，是否继续");
            builder.setYesTxt("屏蔽");
        } else {
            builder.setContentTxt("您将要启动该条报价，是否继续");
            builder.setYesTxt("启动");
        }
        builder.setCureTxt("取消");
        builder.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            // status is read again when the button is pressed, not when the dialog was built.
            if (status == 1) {
                shield();
            } else {
                startUp();
            }
        });
        builder.setOnCureButtonClickListener(Dialog::dismiss);
        builder.show();
    }

    /**
     * 启动
     */
    private void startUp() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", priceId);
        // With no network the method shows a toast and returns before building any request, so
        // status and the icon stay unchanged.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            //网络不可用
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The Authorization header is added only when an access token is present; otherwise the
        // request goes out without it.
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/price/enable"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; no toast is shown and status is not changed.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The status != 1 check keeps this one-way: only a blocked offer becomes
                        // enabled, so a repeated or late response cannot toggle it back. Example:
                        // with status 0 and response code "000", loadData sets status to 1 and
                        // shows icon_start_up.
                        if ("000".equals(bean.getCode()) && status != 1) {
                            loadData();
                        }
                    }
                });
    }

    /**
     * 屏蔽
     */
    private void shield(){
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", priceId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            //网络不可用
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/price/disable"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // Mirror of startUp: only an enabled offer (status 1) is flipped, to 0,
                        // after a "000" response, and the title then shows icon_shield.
                        if ("000".equals(bean.getCode()) && status == 1) {
                            loadData();
                        }
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void loadData() {
        if (status == 1) {
            status=0;
        } else {
            status=1;
        }
        setStatus();
        EventBus.getDefault().post(new OfferRefreshBus());
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_offer_administration_details;
    }
}
