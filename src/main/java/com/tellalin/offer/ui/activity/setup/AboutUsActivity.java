/*
 * Shows the about screen; the back arrow in the title closes it, and the version line is filled
 * from the installed package.
 */
package com.tellalin.offer.ui.activity.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.radish.framelibrary.utils.PackageUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.view.TitleBuilderView;

/**
 * 关于我们：应用名称、版本号和简介
 */
public class AboutUsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.about_us_version_tv)
    TextView mVersionTv;

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("关于我们")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The version name is read at runtime from the package, so the text follows the installed
        // build without code changes.
        mVersionTv.setText("当前版本 " + PackageUtils.getVersionName(mActivity));
    }

    @Override
    public void onClick(View v) {
        // 标题栏返回
        finish();
    }
}
