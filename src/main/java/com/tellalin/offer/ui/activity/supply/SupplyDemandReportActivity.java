/*
 * Lets the user report a supply entry. The entry id and title come from the starting intent, a
 * ListView adapter offers report reasons with the first one preselected, and a text box takes the
 * report content. On submit, text that is empty after trimming only triggers a prompt. Otherwise
 * the content and supplyId are posted to /supply/complain/add, and a "000" reply shows the
 * server's message and closes the screen.
 */
package com.tellalin.offer.ui.activity.supply;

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
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

/**
 * @Describe:举报
 */

public class SupplyDemandReportActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.circle_release_content_et)
    EditText mEtReleaseContent;
    @BindView(R.id.id_list_view_report)
    ListView mReportLv;
    private CircleReportAdapter reportAdapter;
    /**
     * Tag of the last tapped reason row; stays null until a row is tapped.
     */
    private String reportType;
    private String content;
    private String supplyId;
    private String title;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_report;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Both extras are read as strings; supplyId is sent with the report as it arrives.
        supplyId = getIntent().getStringExtra("supplyId");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initTitle() {
        TitleBuilderView titleBuilderView = new TitleBuilderView(this);
        titleBuilderView.setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText(title + "举报");
    }

    @Override
    protected void initData() {
        reportAdapter = new CircleReportAdapter(this);
        mReportLv.setAdapter(reportAdapter);
        // Highlights position 0 at start.
        reportAdapter.setSelectedPosition(0);
    }

    @Override
    protected void initListener() {
        // Tapping a row moves the highlight and redraws the list. The row must carry a tag,
        // because toString is called on it.
        mReportLv.setOnItemClickListener((parent, view, position, id) -> {
            reportAdapter.setSelectedPosition(position);
            reportAdapter.notifyDataSetChanged();
            reportType = view.getTag().toString();
        });
    }

    @OnClick(R.id.id_btn_confirm_submission)
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Content is trimmed first, so whitespace-only input counts as empty and is rejected.
        content = mEtReleaseContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) || "".equals(content)) {
            ToastUtil.showShort(mActivity, "请输入举报内容！");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("supplyId", supplyId);
        // The network check comes after validation, so an empty report is rejected even offline.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder postBuilder = OkHttpUtils.post();
        // The Authorization header is added only when a token is stored.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/complain/add"))
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A transport error shows a toast and keeps the screen open with the typed text.
                ToastUtil.showLong(mActivity, "供应发布失败");
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Only code "000" shows the server's message and closes the screen; other codes
                // leave it open with no message.
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());

                    finish();
                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        // Only the title's back image closes the screen.
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
