/*
 * Shows a company introduction web page inside a fragment. The URL arrives through a constructor,
 * and initView sets up the WebView, loads that URL and installs a client that hands tel: links to
 * the phone dialer. When a pager and position are given, the fragment's root view is first
 * registered with that pager. mClauseWebview is assigned by the matching binding class, and every
 * WebView call here goes through it.
 */
package com.tellalin.offer.ui.fragment.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.view.ViewPagerForScrollView;

/**
 * @decInfo 企业介绍
 */
public class CardCompanyProfileDetailsUrlFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView mClauseWebview;

    /**
     * Page to load in initView; stays null when the fragment is built through the no-argument
     * constructor, which Android also uses when it recreates a fragment.
     */
    private String companyProfileDetailsUrl;
    ViewPagerForScrollView mViewPager;
    int position;


    /**
     * Leaves the URL, pager and position unset, so nothing is registered with a pager and loadUrl
     * receives null.
     */
    public CardCompanyProfileDetailsUrlFragment() {
    }

    public CardCompanyProfileDetailsUrlFragment(String companyProfileDetailsUrl) {
        this.companyProfileDetailsUrl = companyProfileDetailsUrl;
    }

    public CardCompanyProfileDetailsUrlFragment(String companyProfileDetailsUrl, ViewPagerForScrollView mViewPager, int position) {
        this.companyProfileDetailsUrl = companyProfileDetailsUrl;
        this.mViewPager = mViewPager;
        this.position = position;
    }

    /**
     * Registers mView with the pager under this fragment's position; constructors that take no
     * pager leave mViewPager null, so this step is skipped.
     */
    private void setViewPagerForScrollView() {
        if (mViewPager != null)
            mViewPager.setObjectForPosition(mView, position);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card_enterprise_introduction;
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
        // Runs before any WebView setup, so the pager gets the view even if a later setting call
        // throws.
        setViewPagerForScrollView();

        //声明WebSettings子类
        WebSettings settings = mClauseWebview.getSettings();
        //以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);

        //开启DOM storage，支持localStorage
        mClauseWebview.getSettings().setDomStorageEnabled(true);
        //设置布局算法为窄列显示，强制WebView重构你的HTML到一个单独的列，以适应屏幕的宽度。
        mClauseWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不显示缩放控件
        mClauseWebview.getSettings().setDisplayZoomControls(false);
        //设置水平滚动条不显示
        mClauseWebview.setHorizontalScrollBarEnabled(false);
        //配置webview支持javascript的window.open方法
        mClauseWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启JavaScript支持
        mClauseWebview.getSettings().setJavaScriptEnabled(true);
        //设置可以缩放
        mClauseWebview.getSettings().setSupportZoom(true);
        //设置可以显示缩放按钮
        mClauseWebview.getSettings().setBuiltInZoomControls(true);
        // 设置缓存模式
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许加载网络图片
        mClauseWebview.getSettings().setBlockNetworkImage(false);
        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mClauseWebview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The argument is a percentage, so the page starts at 30 percent scale until the overview
        // and wide-viewport settings above take over.
        mClauseWebview.setInitialScale(30);
        // 按屏幕密度设置默认缩放
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 240 and 160 are the platform's high and medium density values; every other density,
        // including higher ones such as 320 or 480, falls to CLOSE.
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        // 设置缓存模式
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持中文字符
        mClauseWebview.getSettings().setDefaultTextEncodingName("utf-8");

        // The client is attached right after this call on the same thread, so it is in place when
        // page navigation callbacks arrive.
        mClauseWebview.loadUrl(companyProfileDetailsUrl);
        mClauseWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果调打电话，则跳转到拨打电话界面
                if (url.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in, but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    // Reloads the current page after the dial intent is sent.
                    view.reload();
                    // Returning true stops the WebView from trying to load the tel: URL itself.
                    return true;
                }
                // Every other URL is left to the WebView, so links open inside this fragment and
                // not in a browser.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.i(url);
            }
        });

    }

}
