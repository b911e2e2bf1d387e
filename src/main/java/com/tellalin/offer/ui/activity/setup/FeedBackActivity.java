/*
 * Collects a feedback title and body, posts them to /feedback/add, and offers a customer-service
 * call. initView shows the service number from the system configuration, or the string-resource
 * fallback when that is empty. onViewClicked either validates and submits through commitFeedback
 * or opens the dialer via CallPhoneUtils. A "000" response closes the screen; any other code
 * leaves the input in place.
 */
package com.tellalin.offer.ui.activity.setup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.utlis.CallPhoneUtils;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈：标题和内容提交到后台，也可拨打客服电话
 */
public class FeedBackActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.feedback_title_et)
    EditText mTitleEt;
    @BindView(R.id.feedback_content_et)
    EditText mContentEt;
    @BindView(R.id.id_tv_feedback_call_ll)
    TextView mTvFeedbackCallLl;

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("意见反馈")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
        // 客服电话：系统配置中的号码，没有时用默认号码
        String phone = JGApplication.getConfigSystem().getData().getCustomerServicePhone();
        if (StringUtils.isEmpty(phone)) {
            phone = getString(R.string.custom_phone);
        }
        // The label is for display only: the call branch in onViewClicked passes only the activity
        // to CallPhoneUtils, not this number.
        mTvFeedbackCallLl.setText(phone);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.feedback_commit_bt, R.id.feedback_call_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_commit_bt:
                //提交
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Values are trimmed before the checks, so a title or content made only of spaces
                // is rejected as empty.
                String title = mTitleEt.getText().toString().trim();
                String content = mContentEt.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showShort(mActivity, "标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mActivity, "内容不能为空！");
                    return;
                }
                commitFeedback(title, content);
                break;
            case R.id.feedback_call_ll:
                //拨打客服电话
                CallPhoneUtils.DIALPhoneCustomerService(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void commitFeedback(String title, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        // Offline, a toast is shown and nothing is sent. An exception from the toast itself is
        // only printed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // Without a token the request is sent with no Authorization header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/feedback/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("意见反馈" + e.toString());
                        // A transport error only reports the failure; the entered text stays so
                        // the user can submit again.
                        ToastUtil.showShort(BaseApplication.getInstance(), "提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("意见反馈" + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The server message is shown for every parsed response. The screen closes
                        // only on "000" and otherwise keeps the text for a retry.
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        if ("000".equals(bean.getCode())) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // 标题栏返回
        finish();
    }
}
