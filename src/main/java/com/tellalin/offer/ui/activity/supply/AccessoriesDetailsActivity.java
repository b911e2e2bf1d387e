/*
 * Shows one accessory supply or demand listing, fetched by the "supplyId" intent extra, and offers
 * actions on it that depend on the "detailsType" mode: show, edit or admin. initView sets up the
 * title bar and list, then calls loadData; a successful detail response stores entity and split,
 * fills the banner, and calls setSupplySeekDetails, which may fetch recommendations into
 * supplyDemandBeanList. Click handlers and the POST helpers read entity, so they depend on a
 * detail having loaded first. Shield and start-up reload the detail in place, while delete, sold
 * and enable close the page and post EquipmentRefreshBus; an AccessoryRefreshBus event also
 * reloads the detail.
 */
package com.tellalin.offer.ui.activity.supply;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.AccessoryRefreshBus;
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.offer.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.CallPhoneUtils;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应模块 配件详情
 */
public class AccessoriesDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Views are injected by ButterKnife from the layout returned by initLayout, using the ids in
     * the annotations.
     */
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_detail_content)
    TextView mDtailContent;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    /**
     * Cover over the contact details; every detail load shows it and hides mLlContact, and a
     * successful getShelterContact swaps the two.
     */
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_specs)
    TextView mTvSpecs;
    @BindView(R.id.id_tv_classification)
    TextView mTvclassification;
    /**
     * Shows one of two collect icons, picked from entity.isCollect() after each detail load or
     * collect toggle.
     */
    @BindView(R.id.id_iv_detail_collect)
    ImageView mIvDetailCollect;
    /**
     * Visible only when the locally stored "userId" equals the listing owner's id, as checked in
     * setSupplySeekDetails.
     */
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    /**
     * Sold/enable button; initView hides it in TYPEEDIT mode.
     */
    @BindView(R.id.id_ll_supply_demand_sold)
    LinearLayout mvLinearLayoutSold;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_recycler_view_accessories)
    RecyclerView mRecyclerViewSeek;
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;
    /**
     * Created in initData and, as a fallback, in getRecommendList; it renders
     * supplyDemandBeanList.
     */
    private SupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    /**
     * Assigned only in TYPEADMIN mode, so loadData dereferences it only when detailsType is
     * TYPEADMIN.
     */
    private TitleBuilderView mTitleView;
    private View viewMore;
    /**
     * Set only by a successful detail response. The click handlers that read it depend on the
     * detail having loaded first; all but the delete click check it for null.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * 配件详情类型
     */
    int detailsType;
    /**
     * Whole parsed detail response, kept so supplyDemandEdit can pass it on serialized.
     */
    SupplyDemandDetailsBean supplyDetailsBean;
    /**
     * Listing id from the intent; loadData, collection, startUp and shield send this, while
     * delete, enable, sold and contact requests send entity.getId().
     */
    String supplyId = "";
    /**
     * Banner media URLs produced by String.split, video URL first when one exists;
     * setBannerAdapter and setOnItemClickListener both read it, so their indexes match.
     */
    private Object[] split;
    /**
     * 类型：展示、编辑、管理（屏蔽/启动）
     */
    public static final int TYPESHOW = 0, TYPEEDIT = 1, TYPEADMIN = 2;
    /**
     * 是否显示编辑
     */
    boolean isShowEdit;
    /**
     * Single list instance handed to the adapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same reference.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    public final static int REQUEST_CODE_PREVIEW = 101;

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_accessories_details;
    }

    @Override
    protected void initView() {
        // The mode arrives as a String extra; a missing or non-numeric value makes
        // Integer.parseInt throw, and a number outside 0..2 matches no case, so no title bar is
        // built. Example: "2" selects TYPEADMIN.
        detailsType = Integer.parseInt(getIntent().getStringExtra("detailsType"));
        switch (detailsType) {
            case TYPESHOW:
                // Passing this as listener routes the back icon and the report text to onClick.
                new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("配件详情")
                        .setRightText("举报").setLeftTextOrImageListener(this).setRightTextListener(this);
                break;
            case TYPEEDIT:
                new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("配件详情")
                        .setLeftTextOrImageListener(this);
                // Edit mode hides the sold/enable button.
                mvLinearLayoutSold.setVisibility(View.GONE);
                break;
            case TYPEADMIN:
                // Reference kept so loadData can later swap the right icon according to the
                // listing status.
                mTitleView = new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("配件详情")
                        .setRightImageRes2(R.mipmap.icon_already_start_up).setLeftTextOrImageListener(this).
                                setRightImage2Listener(this);
                break;
        }
        isShowEdit = getIntent().getBooleanExtra("isShowEdit", false);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mActivity);
        // LinearLayout.VERTICAL has the same value as the RecyclerView vertical orientation, so
        // the list scrolls vertically.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        mRecyclerViewSeek.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSeek.setLayoutManager(linearLayout);
        // Read before loadData, since the detail request sends it as its only parameter.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();
    }

    /**
     * Sends a GET for the listing detail. With no network it only shows a toast and returns;
     * request errors are only logged, and a response whose code is not "000" changes nothing on
     * screen.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when a token exists, so logged-out users still
        // get the detail.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getDetail")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                supplyDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                if ("000".equals(supplyDetailsBean.getCode())) {
                    entity = supplyDetailsBean.getData();
                    // In admin mode, status 1 shows the start-up icon and any other status the
                    // shield icon; showDialog uses the same status test to choose the action.
                    if (detailsType == TYPEADMIN) {
                        if (entity.getStatus() == 1) {
                            mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                        } else {
                            mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                        }
                    }
                    String pic = entity.getPic();
                    String videoUrl = entity.getVideoUrl();
                    // The banner is hidden first and shown again only by setBannerAdapter, so a
                    // listing with no media leaves it hidden.
                    mBannerViewSupplyDemand.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(videoUrl)) {
                        // The video URL is put at the front of the list. Example: videoUrl "v.mp4"
                        // and pic "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg", a split of length 3 with
                        // the video at index 0.
                        pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;
                        // The return value of getProxyUrl is not used here.
                        JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                    }
                    if (StringUtils.isNotEmpty(pic)) {
                        split = pic.split(",");
                        setBannerAdapter();
                    }
                    // Each load hides the contact again, so a reload after shield or start-up
                    // shows the cover until the number is fetched again.
                    mIvShelterContact.setVisibility(View.VISIBLE);
                    mLlContact.setVisibility(View.GONE);
                    setSupplySeekDetails();
                }
            }
        });
    }

    private void setSupplySeekDetails() {
        // supplyType "14", "15" and "16" choose the title prefix, and only "14" shows the price.
        // Any other value leaves both the title text and the price visibility as they were.
        if ("14".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
            mTvTotalPrice.setVisibility(View.VISIBLE);
        } else if ("15".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
            mTvTotalPrice.setVisibility(View.GONE);
        } else if ("16".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供求】" + entity.getTitle());
            mTvTotalPrice.setVisibility(View.GONE);
        }
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mDtailContent.setText("详情：" + entity.getRemark());
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
        // An empty price shows "价格：电议". Otherwise price and unit are joined, e.g. "120" and "元"
        // give "价格：120元".
        if (StringUtils.isEmpty(entity.getTotalPrice())) {
            mTvTotalPrice.setText("价格：电议");
        } else {
            mTvTotalPrice.setText("价格：" + entity.getTotalPrice() + entity.getPriceUnit());
        }
        mTvAddress.setText(entity.getDistrict());
        // An empty count shows the label alone; otherwise count and unit are joined the same way
        // as the price.
        if (StringUtils.isEmpty(entity.getCount())) {
            mTvSpecs.setText("数量：");
        } else {
            mTvSpecs.setText("数量：" + entity.getCount() + entity.getUnit());
        }
        if (StringUtils.isEmpty(entity.getCategoryDesc())) {
            mTvclassification.setText("分类：");
        } else {
            mTvclassification.setText("分类：" + entity.getCategoryDesc());
        }
        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvDetailCollect);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvDetailCollect);
        }
        // The stored id defaults to "", and equals returns false for a null owner id, so the
        // owner-only buttons stay hidden in that case.
        if (SPUtils.get(JGApplication.context, "userId", "").equals(entity.getUserId())) {
            mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandEditButton.setVisibility(View.GONE);
        }
        // Recommendations are requested only when the stored preference is true; otherwise the
        // section is hidden and no request is made.
        if (SPUtils.get(mActivity, "personalizedRecommendationStatus", false)) {
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * 获取产品推荐列表
     */
    private void getRecommendList() {
        // Asks for four listings of the same supplyType as the current one; entity must already be
        // set, which setSupplySeekDetails guarantees by calling this last.
        Map<String, String> params = new HashMap<>();
        params.put("supplyType", "" + entity.getSupplyType());
        params.put("number", "4");
        LogUtils.i(params.toString());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("猜您喜欢" + response);
                SupplyDemandRecommendBean supplyDemandRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                if ("000".equals(supplyDemandRecommendBean.getCode())) {
                    List<SupplyDemandBean> listDemandBean = supplyDemandRecommendBean.getData();
                    // initData normally creates the adapter already; this check rebuilds it only
                    // if it is still missing.
                    if (supplyRecyclerAdapter == null) {
                        setCircleRecyclerAdapter();
                    }
                    // The list is cleared and refilled in place, then notifyDataSetChanged redraws
                    // it, so a repeated load replaces the old recommendations rather than
                    // appending to them.
                    supplyDemandBeanList.clear();
                    supplyDemandBeanList.addAll(listDemandBean);
                    supplyRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Only reached after split has been assigned. Any exception from the banner setup is caught
     * and printed, so a banner failure does not stop the rest of the detail from showing.
     */
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.FIT_XY, split);
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(bannerAdapter);
                // Tapping a banner item opens the full-screen preview at that index.
                mBannerViewSupplyDemand.setOnItemClickListener((view, i) -> setOnItemClickListener(i));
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
     * Copies split into an ArrayList<String> for the Bundle; the cast is needed because split is
     * declared Object[]. The position counts the video entry, so index 0 is the video when one
     * exists.
     */
    private void setOnItemClickListener(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add((String) split[i]);
        }
        bundle.putStringArrayList("imageList", list);
        UiManager.startActivity(AccessoriesDetailsActivity.this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initData() {
        // Creates the adapter before any recommendation response arrives.
        setCircleRecyclerAdapter();
    }

    /**
     * Tapping a recommendation finishes this page and opens a new detail page for that item,
     * always in TYPESHOW mode ("0"), whatever the current mode is.
     */
    private void setCircleRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSeek.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener((v, position) -> {
            String supplyId = supplyDemandBeanList.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyId);
            finish();
            bundle.putString("detailsType", "0");
            UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class, bundle);
        });
    }

    /**
     * Asks before removing the collect mark; confirming calls collection(true), which hits the
     * cancel endpoint.
     */
    private void cancelCollection() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setContentTxt("您已收藏，是否取消！");
        generalDialog.setYesTxt("取消收藏");
        generalDialog.setCureTxt("关闭");
        generalDialog.setOnSureButtonClickListener(dialog -> {
            collection(true);
            dialog.dismiss();
        });
        generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
        generalDialog.show();
    }

    /**
     * true calls the cancel endpoint and false the add endpoint. On code "000" the local collect
     * flag is flipped and the icon redrawn without reloading the detail; other codes and errors
     * change nothing.
     */
    private void collection(boolean isCollection) {
        String url = "";
        if (isCollection) {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/add");
        }
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        postFormBuilder.url(url).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    // Flipping the flag locally keeps the next collect tap choosing the right
                    // branch in onViewClicked.
                    entity.setCollect(!entity.isCollect());
                    if (entity.isCollect()) {
                        ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvDetailCollect);
                    } else {
                        ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvDetailCollect);
                    }
                }
            }
        });
    }

    /**
     * Builds the share bundle from entity; the title prefix follows the same supplyType mapping as
     * the detail title, and other types send no "shareTitle".
     */
    private void share() {
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        if ("14".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else if ("15".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        } else if ("16".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【供求】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        // These static WXCallBack fields are written before ShareActivity starts, so they hold
        // this listing's id and module type while that screen is open.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "16";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initBundle() {

    }

    /**
     * Every case first drops rapid repeated taps through NoDoubleClickUtils.
     */
    @OnClick({R.id.id_iv_shelter_contact, R.id.id_ll_detail_collect, R.id.id_ll_detail_service, R.id.id_ll_detail_share, R.id.id_tv_phone, R.id.id_ll_supply_demand_edit,
            R.id.id_ll_supply_demand_sold, R.id.id_ll_supply_demand_close})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Contact, collect and share need a login check; the other actions here do not.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_ll_detail_collect:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // Removing a collect mark asks for confirmation, while adding one is sent at once.
                if (entity.isCollect()) {
                    cancelCollection();
                } else {
                    collection(false);
                }
                break;
            case R.id.id_ll_detail_service:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
                break;
            case R.id.id_ll_detail_share:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                share();
                break;
            case R.id.id_ll_supply_demand_close:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deletion runs only after the user confirms, and the dialog is dismissed before
                // the request is sent.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();
                break;
            case R.id.id_ll_supply_demand_edit:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                supplyDemandEdit();
                break;
            case R.id.id_ll_supply_demand_sold:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // The same button enables a listing with status 2 and marks any other status as
                // sold.
                if (entity.getStatus() == 2) {
                    supplyDemandEnable();
                } else {
                    supplyDemandSold();
                }
                break;
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // Dials the number held in entity, which getShelterContact replaces with the
                // fetched number on success.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
        }
    }

    /**
     * 供求-删除
     */
    private void supplyDemandClose() {
        // Deletes by entity id. On code "000" it toasts, closes the page and posts
        // EquipmentRefreshBus so list screens subscribed to it can refresh; other results only
        // log.
        Map<String, String> params = new HashMap<>();
        params.put("ids", "" + entity.getId());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    // This activity subscribes only to AccessoryRefreshBus, so the
                    // EquipmentRefreshBus it posts does not reload this page.
                    finish();
                    EventBus.getDefault().post(new EquipmentRefreshBus());
                }
            }
        });
    }


    /**
     * 供求-启用
     */
    private void supplyDemandEnable() {
        // Enables by entity id and, like delete and sold, closes the page on success. startUp
        // calls the same endpoint but sends supplyId and reloads in place instead.
        Map<String, String> params = new HashMap<>();
        params.put("ids", "" + entity.getId());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/enable")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    finish();
                    EventBus.getDefault().post(new EquipmentRefreshBus());
                }
            }
        });
    }

    /**
     * 供求-编辑
     */
    private void supplyDemandEdit() {
        // Passes the whole response bean, not just entity, to the modification screen; it is null
        // if the detail has not loaded yet.
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyDetailsBean", supplyDetailsBean);
        UiManager.startActivity(mActivity, AccessoryModificationActivity.class, bundle);
    }

    /**
     * 供求-标记已售
     */
    private void supplyDemandSold() {
        // Marks the listing sold by entity id; on code "000" it closes the page and posts
        // EquipmentRefreshBus.
        Map<String, String> params = new HashMap<>();
        params.put("ids", "" + entity.getId());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/sold")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    finish();
                    EventBus.getDefault().post(new EquipmentRefreshBus());
                }
            }
        });
    }

    /**
     * 供求-获取手机号
     */
    private void getShelterContact() {
        // Requests the owner's phone number for this listing and the stored user. On code "000" it
        // shows the number, stores it in entity for the dial action and swaps the cover for the
        // contact row; any other code is handed with entity to SetViewPermissionDialogUtils.
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        // Concatenating with "" turns the stored value into a String for the params map.
        params.put("userId", "" + SPUtils.get(JGApplication.context, "userId", ""));
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("供求-详情获取手机号" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    mTvContactInformation.setText("联系电话：" + baseBean.getData());
                    entity.setUserPhone(baseBean.getData());
                    mLlContact.setVisibility(View.VISIBLE);
                    mIvShelterContact.setVisibility(View.GONE);
                } else {
                    SetViewPermissionDialogUtils dialogUtils = new SetViewPermissionDialogUtils(mActivity);
                    dialogUtils.setSupplyDemandDetailsContactInformation(entity, baseBean);
                }
            }
        });
    }

    /**
     * Handles the title bar: back finishes, and the right-side controls act by mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.title_right_imageview2: // the admin mode's shield/start-up icon
            // Both right-side controls share one branch, and detailsType picks the action: report
            // page in TYPESHOW, the shield/start-up dialog in TYPEADMIN, nothing in TYPEEDIT.
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (detailsType == TYPESHOW) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "配件辅料");
                    bundle.putString("supplyId", supplyId);
                    UiManager.startActivity(mActivity, SupplyDemandReportActivity.class, bundle);
                }
                if (detailsType == TYPEADMIN) {
                    showDialog();
                }
                break;
        }
    }

    /**
     * 展示启用和停用dialog
     */
    private void showDialog() {
        // The status picks both the dialog wording and, on confirm, the request: status 1 leads to
        // shield and anything else to startUp.
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setTitleTxt("警告");
        if (entity.getStatus() == 1) {
            generalDialog.setContentTxt("您将要屏蔽该条配件辅料，是否继续");
            generalDialog.setYesTxt("屏蔽");
        } else {
            generalDialog.setContentTxt("您将要启动该条配件辅料，是否继续");
            generalDialog.setYesTxt("启动");
        }
        generalDialog.setCureTxt("取消");
        generalDialog.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            LogUtils.i("status=" + entity.getStatus());
            // Status is read again at confirm time, so a reload that finishes while the dialog is
            // open changes which request is sent.
            if (entity.getStatus() == 1) {
                shield();
            } else {
                startUp();
            }
        });
        generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
        generalDialog.show();
    }

    /**
     * Enables the listing by supplyId and, on code "000", reloads the detail so the admin icon and
     * status update while the page stays open.
     */
    private void startUp() {
        Map<String, String> params = new HashMap<>();
        params.put("ids", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/enable")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    loadData();
                }
            }
        });
    }

    /**
     * 屏蔽配件辅料
     */
    private void shield() {
        // Disables the listing by supplyId; on code "000" loadData refreshes the admin icon, and
        // the new status changes the next dialog's action.
        Map<String, String> params = new HashMap<>();
        params.put("ids", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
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
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/disable")).
                params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    loadData();
                }
            }
        });
    }


    /**
     * 收到配件刷新事件后重新加载详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccessoryRefreshBus event) {
        // Delivered on the main thread, so loadData and its view updates run there.
        loadData();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this activity into EventBus delivery, which onEvent needs to receive
        // refresh events.
        return true;
    }
}
