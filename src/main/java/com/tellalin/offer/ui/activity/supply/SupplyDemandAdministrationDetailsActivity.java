/*
 * Loads one supply or demand listing by the "supplyId" intent extra, shows its text, pictures and
 * video in a banner, and lets the user enable or disable it from the title bar. loadData is the
 * hub: initView calls it first, and it runs again after a successful enable or disable post and on
 * every EquipmentRefreshBus event, so the screen always redraws from server data. A successful
 * response sets entity and status, which the title icon, the confirm dialog and the phone lookup
 * all read. The phone number stays behind a cover image until getShelterContact fetches it, and
 * each reload covers it again. mTitleView must be built by initTitle before a detail response
 * arrives, since onResponse sets its icon.
 */
package com.tellalin.offer.ui.activity.supply;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerAdapter;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备资讯-详情
 */
public class SupplyDemandAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Listing id from the intent; sent as "supplyId" to the detail and phone queries and as "ids"
     * to the enable and disable posts.
     */
    String supplyId = "";
    /**
     * Whole parsed detail response from the latest load.
     */
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    public static final int REQUEST_CODE_PREVIEW = 101;//图片浏览
    /**
     * Banner URLs, with the video first when there is one; the banner adapter and the preview list
     * both read this array, so a banner position indexes the same URL in both.
     */
    private Object[] split;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;//供应-求购标题
    @BindView(R.id.id_tv_detail_content)
    TextView mDtailContent;//供应-求购详情
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;//联系人
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;//联系人信息
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;//企业名称
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;//地址
    @BindView(R.id.id_tv_time)
    TextView mTvTime;//时间
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;//轮播-图片
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;//遮挡-联系方式
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;//特点描述
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;//分类
    @BindView(R.id.id_tv_specs)
    TextView mTvSpecs;//规格
    @BindView(R.id.id_tv_grade)
    TextView mTvGrade;//等级
    @BindView(R.id.id_tv_colour)
    TextView mTvColour;//颜色
    /**
     * Title bar built in initTitle; its second right image shows the current status and opens the
     * confirm dialog.
     */
    private TitleBuilderView mTitleView;
    /**
     * Data of the latest successful detail response; it stays null until the first one arrives,
     * which is why onViewClicked checks it.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Copied from entity on each load; the icon and the dialog treat 1 as enabled and any other
     * value as disabled.
     */
    private int status;//状态 0不启用 1启用

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_administration_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();
    }

    /**
     * GETs /supply/getDetail; only code "000" updates the screen, while other codes and network
     * errors are just logged and leave the current view unchanged.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyId", supplyId);
        JGApplication.getAccess_token();
        // When offline it shows a toast and sends nothing; the toast call is wrapped so a failure
        // there cannot escape.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is sent only when a token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        getBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                if ("000".equals(supplyDemandDetailsBean.getCode())) {
                    entity = supplyDemandDetailsBean.getData();
                    status = entity.getStatus();//状态 0不启用 1启用
                    // Switches the title icon away from the default set in initTitle, by status: 1
                    // shows the start-up icon, anything else the shield icon.
                    if (status == 1) {//1 启用 0 屏蔽
                        mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                    } else {
                        mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                    }
                    String picList = entity.getPic();
                    String videoPic = entity.getVideoUrl();
                    // The banner is hidden first, so a reload that has no media leaves it hidden.
                    mBannerViewSupplyDemand.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(videoPic)) {
                        // Puts the video first: videoUrl "v.mp4" with pic "a.jpg,b.jpg" gives
                        // "v.mp4,a.jpg,b.jpg"; with no pictures the list is the video alone.
                        picList = StringUtils.isNotEmpty(picList) ? videoPic + "," + picList : videoPic;
                        JGApplication.getProxy(mActivity).getProxyUrl(videoPic);
                    }
                    if (StringUtils.isNotEmpty(picList)) {
                        // When picList is empty this is skipped, so split keeps any earlier value
                        // and the banner stays hidden.
                        split = picList.split(",");
                        setBannerAdapter();
                    }
                    // Every reload covers the phone again and hides the contact row, even after an
                    // earlier reveal.
                    mIvShelterContact.setVisibility(View.VISIBLE);
                    mLlContact.setVisibility(View.GONE);
                    setSupplySeekDetails();//设置设备资讯详情界面信息
                }
            }
        });
    }

    /**
     * 设置设备资讯详情界面信息
     */
    private void setSupplySeekDetails() {
        // Type "2" gets the supply label and a shipping address; any other value, null included,
        // gets the purchase label and a receiving address.
        if ("2".equals(entity.getSupplyType())) {//供求类型 1求购 2供应
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
            mTvAddress.setText("发货地址：" + entity.getDistrict());
        } else {
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
            mTvAddress.setText("收货地址：" + entity.getDistrict());
        }
        // Only the date part of the update time is shown.
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mDtailContent.setText("供应详情：" + entity.getRemark());
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
        // An empty total price shows "电议"; otherwise price and unit are joined directly, e.g.
        // "120" and "元" give "供应价格:120元".
        if (StringUtils.isEmpty(entity.getTotalPrice())) {
            mTvClassification.setText("供应价格:电议");
        } else {
            mTvClassification.setText("供应价格:" + entity.getTotalPrice() + entity.getPriceUnit());
        }
        // An empty count leaves the label with no value; otherwise count and unit are joined the
        // same way.
        if (StringUtils.isEmpty(entity.getCount())) {
            mTvSpecs.setText("供应数量:");
        } else {
            mTvSpecs.setText("供应数量:" + entity.getCount() + entity.getUnit());
        }
    }

    //轮播-数据
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter sildImageAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(sildImageAdapter);
                // A tap passes the banner position on to the image preview.
                mBannerViewSupplyDemand.setOnItemClickListener((v, position) -> setOnItemClickListener(position));
                mBannerViewSupplyDemand.start();
                mBannerViewSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupplyDemand.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ImagePreActivity with the tapped index as "imagePosition" and the URLs in split order
     * as "imageList", so a video URL at index 0 is in the list too.
     */
    private void setOnItemClickListener(int position) {
        LogUtils.i("position=" + position);
        Bundle mBundle = new Bundle();
        mBundle.putInt("imagePosition", position);
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            // The elements are Strings because split comes from String.split.
            imageList.add((String) split[i]);
        }
        mBundle.putStringArrayList("imageList", imageList);
        UiManager.startActivity(SupplyDemandAdministrationDetailsActivity.this, ImagePreActivity.class, mBundle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        // Shows the already-started icon until the first load replaces it; the back and
        // right-image clicks both go to onClick.
        mTitleView = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("设备详情")
                .setRightImageRes2(R.mipmap.icon_already_start_up)
                .setLeftTextOrImageListener(this)
                .setRightImage2Listener(this);
    }

    @OnClick(R.id.id_iv_shelter_contact)
    public void onViewClicked(View view) {
        // Reached through the debounced listener set by the view binding; isDoubleClick adds a
        // second guard.
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Before the first successful load entity is null, so a tap on the cover does
                // nothing.
                if (entity != null) {
                    getShelterContact();
                }
                break;
        }
    }

    /**
     * 获取供求手机号
     */
    private void getShelterContact() {
        // GETs /supply/getUserPhone for this listing and the stored user; code "000" shows the
        // phone, keeps it on entity and swaps the cover for the contact row, and any other code
        // goes to SetViewPermissionDialogUtils with the listing and the response.
        HashMap map = new HashMap<>();
        map.put("supplyId", entity.getId());
        // userId comes from SharedPreferences with "" as the default and is sent as a string.
        map.put("userId", SPUtils.get(JGApplication.context, "userId", "") + "");
        if(!NetUtils.isNetAvailable(BaseApplication.getInstance())){
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供求-详情获取手机号" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    mTvContactInformation.setText("联系电话：" + baseBean.getData());
                    // Stays on entity until the next loadData replaces entity.
                    entity.setUserPhone(baseBean.getData());
                    mLlContact.setVisibility(View.VISIBLE);
                    mIvShelterContact.setVisibility(View.GONE);
                } else {
                    SetViewPermissionDialogUtils setViewPermissionDialogUtils = new SetViewPermissionDialogUtils(mActivity);
                    setViewPermissionDialogUtils.setSupplyDemandDetailsContactInformation(entity, baseBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back image finishes the activity behind a double-click guard; the right image opens
        // the dialog with no such guard.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.title_right_imageview2:
                showDialog();
                break;
        }
    }

    /**
     * The dialog text and the confirm action both depend on status: 1 offers to shield and calls
     * shield(); any other value offers to start and calls startUp(). The confirm lambda reads
     * status when it is tapped.
     */
    private void showDialog() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setTitleTxt("警告");
        LogUtils.i("status=" + status);
        if (status == 1) {
            generalDialog.setContentTxt("您将要屏蔽该条报价，是否继续");
            generalDialog.setYesTxt("屏蔽");
        } else {
            generalDialog.setContentTxt("您将要启动该条报价，是否继续");
            generalDialog.setYesTxt("启动");
        }
        generalDialog.setCureTxt("取消");
        generalDialog.setOnSureButtonClickListener(currencyModuleDialog -> {
            currencyModuleDialog.dismiss();
            LogUtils.i("status=" + status);
            if (status == 1) {
                shield();
            } else {
                startUp();
            }
        });
        generalDialog.setOnCureButtonClickListener(currencyModuleDialog -> currencyModuleDialog.dismiss());
        generalDialog.show();
    }

    /**
     * 启动-供求
     */
    private void startUp() {
        // POSTs the id as "ids" to /supply/enable; on "000" it reloads, so the icon and status
        // come from the server, and other codes are only logged.
        HashMap<String, String> map = new HashMap();
        map.put("ids", supplyId);
        if(!NetUtils.isNetAvailable(BaseApplication.getInstance())){
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/enable")).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            loadData();
                        }
                    }
                });
    }

    /**
     * 屏蔽-供求
     */
    private void shield() {
        // Same as startUp but posts to /supply/disable.
        HashMap<String, String> map = new HashMap();
        map.put("ids", supplyId);
        if(!NetUtils.isNetAvailable(BaseApplication.getInstance())){
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/disable")).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            loadData();
                        }
                    }

                });
    }
    /**
     * 接收EventBus推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus equipmentRefreshBus) {
        // Delivered on the main thread, so the reload and its view updates start there.
        loadData();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
