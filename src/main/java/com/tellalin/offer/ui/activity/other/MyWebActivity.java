/*
 * Shows a web page in a WebView, taking the URL from the "url" extra and the title from the "name"
 * extra. initData sets JavaScript, zoom, wide-viewport and no-cache options, then loads the page.
 * A progress bar follows loading, and tel: links open the dialer instead of loading. The title
 * bar's back icon and the hardware back key both step back through the WebView history first. When
 * no history is left, the icon finishes the activity and the key falls through to the default
 * handling.
 */
package com.tellalin.offer.ui.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.radish.framelibrary.utils.LogUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.view.TitleBuilderView;

public class MyWebActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.progressbar)//网页进度条
    ProgressBar mClausePb;
    @BindView(R.id.webview)
    WebView mClauseWebview;
    /**
     * Set from the "url" extra in initView and loaded in initData.
     */
    private String adUrl;// 广告链接


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        // Null when the extra is absent; the value is passed to loadUrl unchanged.
        adUrl = getIntent().getStringExtra("url");
        // Title bar with a back icon; clicks on it arrive in onClick below.
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(name)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Overview mode together with a wide viewport zooms the page out so its full width fits
        // the screen.
        mClauseWebview.getSettings().setLoadWithOverviewMode(true);
        mClauseWebview.getSettings().setUseWideViewPort(true);
        mClauseWebview.getSettings().setDomStorageEnabled(true);

        mClauseWebview.getSettings().setLayoutAlgorithm
                (WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mClauseWebview.getSettings().setDisplayZoomControls(false);

        mClauseWebview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mClauseWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mClauseWebview.getSettings().setJavaScriptEnabled(true);

        //手势缩放
        mClauseWebview.getSettings().setSupportZoom(true);
        mClauseWebview.getSettings().setBuiltInZoomControls(true);

        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mClauseWebview.getSettings().setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_NEVER_ALLOW: HTTPS pages may not load HTTP resources. The API 21
            // guard matches where this setting exists.
            mClauseWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Sets the starting scale to 30 percent.
        mClauseWebview.setInitialScale(30);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        // Picks the default zoom by screen density: 240 dpi gets FAR, 160 dpi gets MEDIUM, and any
        // other value, such as 320 or 480, gets CLOSE.
        if (mDensity == 240) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mClauseWebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        mClauseWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mClauseWebview.getSettings().setDefaultTextEncodingName("utf-8");

        mClauseWebview.loadUrl(adUrl);
        //设置进度条
        mClauseWebview.setWebChromeClient(new WebChromeClient() {
            //设置进度gone
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100, and any lower value shows it again, so a new
                // navigation brings the bar back.
                if (newProgress == 100) {
                    mClausePb.setVisibility(View.GONE);
                } else {
                    mClausePb.setVisibility(View.VISIBLE);
                    mClausePb.setProgress(newProgress);
                }
            }
        });

        mClauseWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call. Returning true stops the WebView from trying to load the tel: URL itself,
                // and reload refreshes the current page.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                } else {
                    // False lets the WebView load every other URL itself.
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Logs each URL whose load has finished.
                LogUtils.i(url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left image is handled; other clicks are ignored.
        if (v.getId() == R.id.title_left_imageview) {
            //返回上一页，如果web没有上一页就结束当前Activity
            if (mClauseWebview.canGoBack()) {
                mClauseWebview.goBack();
            } else {
                finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is used here only when there is history; otherwise it goes to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mClauseWebview.canGoBack()) {
            mClauseWebview.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
