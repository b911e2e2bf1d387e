/*
 * Lets the user crop an image file and returns the result to the caller. initView decodes the File
 * from the "fileNews" extra into the BitmapClippingView. Confirming takes the clipped bitmap,
 * saves it through BitmapUtil using the "news" extra, and returns the save result as "news" with
 * result code 666. Cancelling finishes without setting a result.
 */
package com.tellalin.offer.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.widget.badge.BitmapClippingView;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.utlis.BitmapUtil;
import com.tellalin.offer.view.TitleBuilderView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ClippingViewActivity extends MyBaseActivity {
    
    @BindView(R.id.my_cavas)
    BitmapClippingView my_cavas;
    /**
     * File to crop. It is required: a missing extra fails at getAbsolutePath.
     */
    File fileNews;
    /**
     * Passed to BitmapUtil.saveBitmap and replaced by its return value, which is then sent back to
     * the caller.
     */
    String news;
    
    @Override
    protected void initBundle() {
    
    }
    
    @Override
    protected int initLayout() {
        return R.layout.activity_clipping_view;
    }
    
    @Override
    protected void initView() {
        fileNews = (File) getIntent().getSerializableExtra("fileNews");
        news = getIntent().getStringExtra("news");
        LogUtils.i(fileNews.getAbsolutePath());
        Uri uri = Uri.fromFile(fileNews);
        // try-with-resources closes the stream after decoding; a failed open is only printed and
        // leaves the view without a bitmap.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            my_cavas.setBitmap(bitmap, 4, 4);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("裁剪图片")
                .setLeftTextOrImageListener(view1 -> finish());
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void initListener() {
    
    }
    
    @OnClick({R.id.mTvDetermine, R.id.mTvCancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvDetermine:
                Bitmap bitmap = my_cavas.getBitmap(mActivity, 1, 1);
                news = BitmapUtil.saveBitmap(mActivity, bitmap, news);
                LogUtils.i(news);
                Intent intent = new Intent();
                intent.putExtra("news", news);
                // The caller receives 666 only on confirm; cancel leaves the activity's default
                // result, RESULT_CANCELED.
                setResult(666, intent);
                finish();
                break;
            case R.id.mTvCancellation:
                finish();
                break;
            default:
                break;
        }
    }
}
