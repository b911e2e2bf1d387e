/*
 * Shows a contact screen whose phone number and picture come from the app's system configuration,
 * chosen by the "type" intent extra. initView reads the extra. initTitle picks the number and
 * picture URL for that type, fills in fallbacks and calls setView to show them. The resulting
 * phone field feeds both the copy action and the call action.
 */
package com.tellalin.offer.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.framelibrary.utils.CallPhoneUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.view.TitleBuilderView;

public class CustomerServiceActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_tv_copy_number)
    TextView mTvCopyNumber;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_call_now)
    TextView mTvCallNow;
    @BindView(R.id.id_iv_customer_service_pic)
    ImageView id_iv_customer_service_pic;
    /**
     * Compared against "CUSTOMER_SERVICE", "THE_SAME" and "COOPERATE"; any other value, including
     * null, matches no branch.
     */
    String type;
    private String phone;
    String url;
    /**
     * Set only when a type other than customer service has no picture URL; setView loads it when
     * url is empty.
     */
    Integer resourceId;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mTvCallNow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvCopyNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //COOPERATE  CUSTOMER_SERVICE THE_SAME
        type = getIntent().getStringExtra("type");
    }


    /**
     * Reads type, which only initView sets. Each known type reads a matching phone and picture
     * pair from configuration; an unknown or missing type leaves both null, so the fallbacks below
     * apply.
     */
    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("联系客服")
                .setLeftTextOrImageListener(this);
        //联系客服
        if ("CUSTOMER_SERVICE".equals(type)) {
            phone = JGApplication.getConfigSystem().getData().getCustomerServicePhone();
            url = JGApplication.getConfigSystem().getData().getCustomerServicePic();
        } else if ("THE_SAME".equals(type)) {
            phone = JGApplication.getConfigSystem().getData().getSameDevelopPhone();
            url = JGApplication.getConfigSystem().getData().getSameDevelopPic();
        } else if ("COOPERATE".equals(type)) {
            phone = JGApplication.getConfigSystem().getData().getJoinUsPhone();
            url = JGApplication.getConfigSystem().getData().getJoinUsPic();
        }
        // Customer service falls back to a number from string resources and gets no fallback
        // picture. Every other type falls back to a literal number and, when the URL is empty, to
        // the bundled image resource.
        if ("CUSTOMER_SERVICE".equals(type)) {
            if (StringUtils.isEmpty(phone)) {
                phone = getString(R.string.custom_phone);
            }
        } else {
            if (StringUtils.isEmpty(phone)) {
                phone = "12345678901";
            }
            if (StringUtils.isEmpty(url)) {
                resourceId = R.mipmap.icon_we_chat_code;
            }

        }
        setView();
    }

    private void setView() {
        mTvPhone.setText(phone);
        // A non-empty URL takes precedence; otherwise resourceId is loaded.
        if (StringUtils.isNotEmpty(url)) {
            ImageLoaderManager.loadImage(mActivity, url, id_iv_customer_service_pic);
        } else {
            ImageLoaderManager.loadImage(mActivity, resourceId, id_iv_customer_service_pic);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Attached here only to the title bar's left image, so it closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }


    @OnClick({R.id.id_tv_copy_number, R.id.id_tv_call_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_copy_number:
                copyNumber();
                break;
            case R.id.id_tv_call_now:
                // Passes the number currently shown to CallPhoneUtils.DIALPhone.
                CallPhoneUtils.DIALPhone(mActivity, phone);
                break;
        }
    }

    /**
     * Puts the current phone into the clipboard as plain text labelled "text", then confirms with
     * a short toast.
     */
    public void copyNumber() {
        ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
        ClipData mclipData = ClipData.newPlainText("text", phone);
        manager.setPrimaryClip(mclipData);
        Toast.makeText(mActivity, " 已复制", Toast.LENGTH_SHORT).show();
    }
}
