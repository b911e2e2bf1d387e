/*
 * Lists the membership offers in two list views, with plain member types from one endpoint and
 * fused price templates from another, plus a customer-service row. If the starting intent carries
 * a non-empty foreignId, initBundle forwards all of its extras to OpenMemberFuseActivity and
 * closes this screen. Otherwise initData starts both requests, and each response builds and
 * attaches a new adapter. Only the plain request shows and dismisses a wait dialog.
 */
package com.tellalin.offer.ui.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.member.FuseOpenMemberAdapter;
import com.tellalin.offer.adapter.member.OpenMemberAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.member.MyMemberBean;
import com.tellalin.offer.entity.member.MyMemberListBean;
import com.tellalin.offer.entity.member.PriceTemplateBean;
import com.tellalin.offer.entity.member.PriceTemplateListBean;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.BaseShowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 开通会员
 */

public class OpenMemberActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_list_view_open_member)
    MyListView mListViewOpenMember;
    @BindView(R.id.id_list_view_open_member_fuse)
    MyListView mListViewOpenMemberFuse;
    @BindView(R.id.id_ll_member_customer_service)
    LinearLayout mTvMemberCustomerService;
    OpenMemberAdapter openMemberAdapter;
    FuseOpenMemberAdapter fuseOpenMemberAdapter;
    /**
     * Collects the fused templates that survive filtering; the fused response appends to it and
     * hands it to the adapter.
     */
    List<PriceTemplateBean> templateBeanArrayList = new ArrayList<>();
    /**
     * The wait dialog shown while the plain member list loads; it is dismissed when there is no
     * network, on error, and after a response.
     */
    private RadishDialog radishDialog;

    @Override
    protected void initBundle() {
        // 单条购买：直接购买这一条（memberTypeCode 128 报价 / 328 联系方式，foreignId 为所买的那一条）
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("foreignId"))) {
            // The forwarded intent copies every extra of this one and adds memberTypeDesc, so
            // foreignId and whatever else the caller passed reach the next screen unchanged.
            startActivity(new Intent(mActivity, OpenMemberFuseActivity.class).putExtras(getIntent())
                    .putExtra("memberTypeDesc", "单条购买"));
            finish();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("开通会员");
    }

    @Override
    protected void initData() {

        getMemberList();

        getMemberFuseList();
    }

    private void getMemberList() {
        // The customer-service row gets its click listener here rather than in initListener, so it
        // responds only after initData has run.
        mTvMemberCustomerService.setOnClickListener(this);
        // The dialog is shown before the network check, so the no-network branch below must
        // dismiss it as well.
        radishDialog = BaseShowDialog.showWaitForDialog(mActivity, "加载数据");

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (radishDialog != null) {
                radishDialog.dismiss();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogUtils.i(e.toString());
                            // On failure only the log and the dialog change; the plain list gets
                            // no adapter.
                            radishDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.i("会员信息" + s);
                            // A null data list leaves the plain list without an adapter; a
                            // non-null one gets a new adapter each time this runs.
                            MyMemberListBean bean = JSON.parseObject(s, MyMemberListBean.class);
                            List<MyMemberBean> memberBeanList = bean.getData();
                            if (memberBeanList != null) {
                                setOpenMemberAdapter(memberBeanList);
                            }

                            radishDialog.dismiss();
                        }
                    });

        }

    }

    private void setOpenMemberAdapter(List<MyMemberBean> memberBeanList) {
        openMemberAdapter = new OpenMemberAdapter(this, memberBeanList);
        mListViewOpenMember.setAdapter(openMemberAdapter);
    }


    /**
     * Unlike getMemberList this shows no wait dialog; without a network it only shows a toast and
     * leaves the fused list empty.
     */
    private void getMemberFuseList() {

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/member/fuseModel/getList"))
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A failed fused request is only logged, and no adapter is attached.
                            LogUtils.i(e.toString());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LogUtils.i("融合会员价格模板" + s);
                            PriceTemplateListBean templateListBean = JSON.parseObject(s, PriceTemplateListBean.class);
                            List<PriceTemplateBean> templateBeanList = templateListBean.getData();

                            if (templateBeanList != null) {
                                for (PriceTemplateBean bean : templateBeanList) {
                                    // Every template whose id is "1" is left out. Example: ids
                                    // "1", "2" and "3" put only "2" and "3" into
                                    // templateBeanArrayList.
                                    if(!"1".equals(bean.getId())){
                                        templateBeanArrayList.add(bean);
                                    }
                                }
                            }

                            // Runs even when the data is null, so the fused list then gets an
                            // adapter over an empty list, or over templates already collected.
                            setFuseOpenMemberAdapter(templateBeanArrayList);

                        }
                    });

        }

    }


    /**
     * Replaces any earlier adapter with a new one over the given list.
     */
    private void setFuseOpenMemberAdapter(List<PriceTemplateBean> memberBeanList) {
        fuseOpenMemberAdapter = new FuseOpenMemberAdapter(this, memberBeanList);
        mListViewOpenMemberFuse.setAdapter(fuseOpenMemberAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview://返回
                finish();
                break;
            case R.id.id_ll_member_customer_service://客服
                // Opens the customer-service screen with type CUSTOMER_SERVICE and leaves this
                // screen underneath it.
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
                break;
        }
    }
}
