/*
 * Shows an ad's target page inside a WebView, with a back button in the title bar. initView reads
 * the page name and address from the launching intent. initData then configures the WebView:
 * JavaScript on, no cache, file and content access off, and a default zoom chosen by screen
 * density. It also starts loading the address and installs the clients. Progress callbacks drive
 * the progress bar, and link clicks stay inside the WebView, except tel: links, which open the
 * dialer.
 */
package com.tellalin.offer.ui.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.view.TitleBuilderView;

public class AdClickActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.progressbar)
    ProgressBar mAboutPb;
    @BindView(R.id.webview)
    WebView mAboutUsWebView;
    /**
     * Page address from the "url" extra; it is read in initView and loaded in initData.
     */
    private String adUrl;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_ad_click;
    }

    @Override
    protected void initTitle() {
    }


    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        adUrl = getIntent().getStringExtra("url");
        // The title shows the "name" extra, and the left image is wired to onClick below, which
        // finishes on title_left_imageview.
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(name)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        mAboutUsWebView.getSettings().setLoadWithOverviewMode(true);
        mAboutUsWebView.getSettings().setUseWideViewPort(true);//表明在WebView中是否要使用一个视图窗体模式
        mAboutUsWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mAboutUsWebView.getSettings().setDisplayZoomControls(false);
        mAboutUsWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mAboutUsWebView.getSettings().setJavaScriptEnabled(true);//对于JS的支持
        // File and content URLs are blocked for the page.
        mAboutUsWebView.getSettings().setAllowFileAccess(false);
        mAboutUsWebView.getSettings().setAllowContentAccess(false);
        mAboutUsWebView.getSettings().setSupportZoom(true);//该方法设置WebView是否支持缩放，这个函数的调用需要setBuildInZoomControls函数的支持。
        mAboutUsWebView.getSettings().setBuiltInZoomControls(true);//设置是否支持手势缩放，设置手势缩放需要将该值设为true。
        mAboutUsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mAboutUsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mAboutUsWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mAboutUsWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // A 30 percent initial scale, together with the wide viewport and overview mode, helps
        // wide pages fit when they first load.
        mAboutUsWebView.setInitialScale(30);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;

        // A densityDpi of 240 gets FAR and 160 gets MEDIUM; any other density, such as 320 or 480,
        // gets CLOSE.
        if (mDensity == 240) {
            mAboutUsWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mAboutUsWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mAboutUsWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }

        mAboutUsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据.
        mAboutUsWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mAboutUsWebView.loadUrl(adUrl);
        mAboutUsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在WebView中而不是默认浏览器中显示页面
                view.loadUrl(url);
                return true;
            }
        });

        mAboutUsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it with that percentage, so a new
                // navigation brings the bar back.
                if (newProgress == 100) {
                    mAboutPb.setVisibility(View.GONE);
                } else {
                    mAboutPb.setVisibility(View.VISIBLE);
                    mAboutPb.setProgress(newProgress);
                }
            }
        });

        mAboutUsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer with the number filled in instead of loading in the
                // page. The view is reloaded, and returning true stops the WebView from handling
                // the tel: URL itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                } else {
                    // Every other URL loads in this same WebView, and returning true keeps the
                    // system from handling it elsewhere.
                    view.loadUrl(url);
                    return true;
                }
            }
        });


    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        // Only the title's back image finishes the activity; other ids are ignored.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            default:
                break;
        }
    }

}
