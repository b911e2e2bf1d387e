/*
 * Lets a signed-in user write a report about one circle and posts it to the server. The circle id
 * arrives as an intent extra in initView. initData fills the ListView with selectable report
 * reasons, and initListener tracks which row is picked. The confirm handler, wired through
 * ButterKnife, checks in turn for a repeated tap, login, non-blank text and network before it
 * sends a form POST. The screen closes only when the server answers with code "000".
 */
package com.tellalin.offer.ui.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import com.tellalin.offer.adapter.circle.CircleReportAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

public class CircleReportActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.circle_release_content_et)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;

    /**
     * Tag of the last clicked reason row. It stays null until the user taps a row, because
     * initData only highlights row 0.
     */
    private String reportType;
    private String content;
    /**
     * Id of the reported circle, read from the "circleId" extra. It is null if the caller did not
     * supply that extra.
     */
    String circleId;
    private CircleReportAdapter reportAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_report_circle;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        circleId = intent.getStringExtra("circleId");
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("圈子举报");

    }

    @Override
    protected void initData() {
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // Highlights the first reason so the list never appears with no choice marked.
        reportAdapter.setSelectedPosition(0);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {
        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            // notifyDataSetChanged redraws the rows so the highlight moves to the tapped one.
            reportAdapter.notifyDataSetChanged();
            reportType = view.getTag().toString();
        });
    }

    @OnClick(R.id.id_btn_confirm_submission)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // When the login check returns false, the report is not sent.
        if (!CheckLoginDialog.againJudgeLogin(mActivity)){

            return;
        }

        // Trimming makes whitespace-only text count as empty, so "   " becomes "" and triggers the
        // prompt below.
        content = mEtReleaseContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && "".equals(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("circleId", circleId);

        // This is checked before the request is built, so a tap while offline only shows a long
        // toast and sends nothing.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when a token is stored. Its value is "bearer"
        // joined directly to the token.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/circle/complain/add"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showLong(mActivity, "供应发布失败");
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only code "000" counts as success: the server message is shown and the
                        // activity finishes. Any other code leaves the screen open with the text
                        // intact and shows no message.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                        }
                    }
                });

    }

    /**
     * Receives the title bar's back arrow, which initTitle registers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview:
                this.finish();
                break;
            default:
                break;
        }
    }
}
