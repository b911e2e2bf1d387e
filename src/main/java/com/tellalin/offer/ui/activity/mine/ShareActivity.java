/*
 * Lets the user share a link to QQ, QQ Zone or WeChat and, when logged in, shows a QR code of that
 * link. initView reads the title, description, URL and type from the intent. initData fills any
 * empty value from server config, then from string resources, and shows or hides the QR block by
 * type. onResume chooses the logged-in or logged-out view each time the screen returns and encodes
 * shareUrl, so it relies on initData having set it. QQ shares report back through ShareListener,
 * including results passed on by onActivityResult, while WeChat shares are recorded and the screen
 * closes at once.
 */
package com.tellalin.offer.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtil;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.RefreshBus;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.utlis.share.SaveShareResultUtil;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;
import com.tellalin.offer.wxapi.WxShareUtils;

import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Image address passed as "imageUrl" in both QQ share bundles.
     */
    public static final String SHARE_IOCN = "https://assets.example/logo/logo.png";
    @BindView(R.id.share_qq_tv)
    TextView mQQTv;
    @BindView(R.id.share_qzone_tv)
    TextView mQZoneTv;
    @BindView(R.id.share_wxcircle_tv)
    TextView mWxCircleTv;
    @BindView(R.id.share_wx_tv)
    TextView mWxTv;
    @BindView(R.id.share_hint_tv)
    TextView mHintTv;
    @BindView(R.id.share_zxing_iv)
    ImageView mZXingIv;
    @BindView(R.id.share_zxing_ll)
    LinearLayout mZXingLl;
    private String mShareType;
    private Tencent mTencent;
    /**
     * Pixel size of the QR bitmap built by createQRImage; at 200 by 200 the pixel array holds
     * 40,000 entries.
     */
    private int QR_WIDTH = 200;
    private int QR_HEIGHT = 200;// 二维码图片大小
    private Bitmap bitmap;
    private String shareUrl;
    private String shareTitle = "";
    private String shareDesc = "";
    private String memberID;

    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Any of these extras may be absent; initData fills the missing text values before they
        // are used.
        mShareType = getIntent().getStringExtra("shareType");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("分享")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The title falls back in two steps: first the server config value, then the bundled
        // string if the config value is also empty. The description follows the same order below.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = JGApplication.getConfigSystem().getData().getShareTitle();
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getResources().getString(R.string.txt_shareTitle);
        }

        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = JGApplication.getConfigSystem().getData().getShareDesc();
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = getResources().getString(R.string.txt_shareDesc);
        }

        // Without a URL extra, a default share page is used, with the stored user name as the
        // query value or an empty value when no name is stored.
        if (TextUtils.isEmpty(shareUrl)) {
            String name = (String) SPUtils.get(JGApplication.context, "name", "");
            if (StringUtils.isNotEmpty(name)) {
                shareUrl = "https://api.example/polyesterapi//appShare.html?name=" + name;
            } else {
                shareUrl = "https://api.example/polyesterapi//appShare.html?name=";
            }
        }

        // A missing type counts as "0", which shows the QR block, and "1" hides it. Any other
        // value leaves the block as the layout defines it.
        if (TextUtils.isEmpty(mShareType)) {
            mShareType = "0";
        }
        switch (mShareType) {
            case "0":
                mZXingLl.setVisibility(View.VISIBLE);
                break;
            case "1":
                mZXingLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000002 makes this screen post a RefreshBus(0) event and close. Any other
        // result is handed to the QQ SDK, so a ShareListener receives the outcome of a QQ share.
        if (requestCode == 1000002) {
            EventBus.getDefault().post(new RefreshBus(0));
            finish();
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareListener());
        }
    }

    @OnClick({R.id.share_qq_tv, R.id.share_qzone_tv, R.id.share_wxcircle_tv, R.id.share_wx_tv, R.id.share_hint_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_hint_tv:
                // Login opens only while the hint shows the logged-out text set in onResume, so
                // both strings must stay identical.
                if ("登录生成专属二维码".equals(mHintTv.getText().toString())) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.share_qq_tv://分享给qq好友
                WXCallBack.shareTarget = "QQ好友";
                qqShare();
                break;
            case R.id.share_qzone_tv://分享到qq空间
                WXCallBack.shareTarget = "QQ空间";
                qzoneShare();
                break;
            case R.id.share_wx_tv://分享到微信朋友
                // Set before wechatShare, which records the share with it.
                WXCallBack.shareTarget = "微信好友";
                wechatShare(0);
                break;
            case R.id.share_wxcircle_tv://分享到微信朋友圈
                WXCallBack.shareTarget = "微信朋友圈";
                wechatShare(1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }

    /**
     * Share to WeChat
     *
     * @param flag target of the share (0 - WeChat friend, 1 - WeChat moments)
     */
    private void wechatShare(int flag) {
        // Share thumbnail decoded from app resources and used for both WeChat targets.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_logo);

        switch (flag) {
            case 0:

                // When moduleType matches "17", the title and description are passed in swapped
                // positions. For moments, "5" does the same.
                if (WXCallBack.moduleType == "17") {
                    WxShareUtils.shareWXSceneSessionWeb(mActivity,"YOUR_WX_APP_ID", shareUrl, shareDesc, shareTitle, bmp);
                } else {
                    WxShareUtils.shareWXSceneSessionWeb(mActivity,"YOUR_WX_APP_ID", shareUrl, shareTitle, shareDesc, bmp);
                }

                break;
            case 1:
                if (WXCallBack.moduleType == "17") {
                    WxShareUtils.shareWXSceneTimelineWeb(mActivity,"YOUR_WX_APP_ID", shareUrl, shareDesc, shareTitle, bmp);
                } else if (WXCallBack.moduleType == "5") {
                    WxShareUtils.shareWXSceneTimelineWeb(mActivity,"YOUR_WX_APP_ID", shareUrl, shareDesc, shareTitle, bmp);
                } else {
                    WxShareUtils.shareWXSceneTimelineWeb(mActivity,"YOUR_WX_APP_ID", shareUrl, shareTitle, shareDesc, bmp);
                }
                break;
        }
        // The share is recorded and the screen closed right after handing off to WeChat, without
        // waiting for a result.
        SaveShareResultUtil.share(this);
        finish();
    }


    /**
     * 分享到QQ好友
     */
    private void qqShare() {
        final Bundle params = new Bundle();
        // A Tencent instance is created for each share and kept in mTencent.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDesc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", SHARE_IOCN);
        mTencent.shareToQQ(this, params, new ShareListener());
    }

    /**
     * 分享到QQ空间
     */
    private void qzoneShare() {
        final Bundle params = new Bundle();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // 自动打开QQ空间分享
        params.putInt("cflag", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDesc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", SHARE_IOCN);
        mTencent.shareToQQ(this, params, new ShareListener());
    }

    // Callback for QQ share results
    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showShort(ShareActivity.this, "分享成功");
            SaveShareResultUtil.share(ShareActivity.this);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort(ShareActivity.this, "分享出错");
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(ShareActivity.this, "分享被取消");
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * create QR_CODE
     *
     * @param content text encoded into the QR code
     */
    public void createQRImage(String content) {
//根据字符串生成二维码图片并显示在界面上
        try {
            // Null or empty content returns early and leaves the image view unchanged.
            if (content == null || "".equals(content) || content.length() < 1) {
                return;
            }
            //配置参数
            Map<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Asks for a matrix of the requested width and height, with UTF-8 set as the character
            // set so non-ASCII content is encoded as UTF-8.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // Fills the pixels row by row: pixel (x, y) goes to index y*200 + x, so (5, 2) lands
            // at 405. Set modules become opaque black and the rest opaque white.
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            mZXingIv.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any encoding or bitmap error is only printed, and the previous image stays in place.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("access token present: " + StringUtils.isNotEmpty(JGApplication.getAccess_token()));
        // This check runs on every resume, so returning from login switches to the QR view and
        // builds the code without restarting the screen.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            mHintTv.setText("扫一扫");
            mZXingIv.setVisibility(View.VISIBLE);
            createQRImage(StringUtil.appand(shareUrl));
        } else {
            mZXingIv.setVisibility(View.GONE);
            mHintTv.setText("登录生成专属二维码");
        }
    }
}
