/*
 * Shows one equipment supply-or-purchase listing and lets the viewer act on it, in one of three
 * modes picked by the "detailsType" intent extra. initView builds the title bar for that mode and
 * calls loadData, which fetches the listing, stores it in entity and split, fills the banner, and
 * then calls setSupplydemandDetails to fill the text fields and optionally fetch recommendations.
 * Every later action reads entity, so click handlers that need it return early until the first
 * successful load. The owner actions (sold, enable, remove) post EquipmentRefreshBus and close the
 * screen. The admin actions (shield, start-up) call loadData again so the title icon follows the
 * new status.
 */
package com.tellalin.offer.ui.activity.supply;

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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Mode values compared against detailsType, which is parsed from the intent string extra. 0
     * adds a report text on the right, 1 has only the back arrow, and 2 adds a status toggle icon.
     */
    public static final int TYPESHOW = 0;
    public static final int TYPEEDIT = 1;
    public static final int TYPEADMIN = 2;

    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_detail_content)
    TextView mDtailContent;
    @BindView(R.id.id_recycler_view_equipment)
    RecyclerView mRecyclerViewSupply;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_tv_price)
    TextView mTvPrice;
    @BindView(R.id.id_tv_specs)
    TextView mTvSpecs;
    @BindView(R.id.id_tv_grade)
    TextView mTvGrade;
    @BindView(R.id.id_tv_colour)
    TextView mTvColour;
    @BindView(R.id.id_iv_sold)
    ImageView mDtailSoldIV;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_iv_detail_collect)
    ImageView mIvDetailCollect;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;

    /**
     * Assigned only in the TYPEADMIN branch of initView. The load callback dereferences it only
     * under the same TYPEADMIN check.
     */
    private TitleBuilderView mTitleView;
    /**
     * The full parsed response, kept so that supplyDemandEdit can pass it whole to the edit screen
     * as a Serializable.
     */
    SupplyDemandDetailsBean supplyDemandDetailsBean;
    /**
     * Listing id read from the intent. It is sent as "supplyId" on load and on collect calls, and
     * as "ids" on start-up and shield.
     */
    String supplyId = "";
    int detailsType;
    /**
     * Shared by reference with the recommendation adapter, so getRecommendList refills it in place
     * instead of replacing it.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    SupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    /**
     * Null until the first response with code "000", and replaced on every reload. Handlers that
     * use it either check for null or run only after a load.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Media URLs for the banner and the image preview, with the video URL first when there is one.
     */
    private Object[] split;
    boolean isShowEdit;


    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_details;
    }

    @Override
    protected void initBundle() {

    }


    @Override
    protected void initTitle() {

    }

    /**
     * Returning true subscribes this screen to EquipmentRefreshBus, which onEvent handles by
     * reloading.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The extra must hold a numeric string such as "0". The recommendation click passes "0",
        // and Integer.parseInt throws on null or non-numeric text.
        detailsType = Integer.parseInt(getIntent().getStringExtra("detailsType"));
        switch (detailsType) {
            case TYPESHOW:
                // The title builder is not kept in show and edit modes, because nothing changes
                // the title after this point.
                new TitleBuilderView(mActivity)
                        .setLeftImageRes(R.mipmap.icon_back)
                        .setMiddleTitleText("设备详情")
                        .setRightText("举报")
                        .setLeftTextOrImageListener(this)
                        .setRightTextListener(this);
                break;
            case TYPEEDIT:
                new TitleBuilderView(mActivity)
                        .setLeftImageRes(R.mipmap.icon_back)
                        .setMiddleTitleText("设备详情")
                        .setLeftTextOrImageListener(this);
                break;
            case TYPEADMIN:
                // Kept so that the load callback can swap the second right icon to match the
                // listing status.
                mTitleView = new TitleBuilderView(mActivity)
                        .setLeftImageRes(R.mipmap.icon_back)
                        .setMiddleTitleText("设备详情")
                        .setRightImageRes2(R.mipmap.icon_already_start_up)
                        .setLeftTextOrImageListener(this)
                        .setRightImage2Listener(this);
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupply.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSupply.setLayoutManager(manager);

        // Read after the title is set up and before loadData, which sends this id as its only
        // parameter.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();
    }

    /**
     * Fetches the listing. When no network is available it shows a toast and sends nothing, so
     * entity keeps its previous value, which is null on the first call.
     */
    private void loadData() {
        HashMap params = new HashMap<String, String>();
        params.put("supplyId", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            // The bearer header is added only when a token exists, so guests request the listing
            // without authorization.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"))
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                                 @Override
                                 public void onError(Call call, Exception e, int id) {
                                     LogUtils.i(e.toString());
                                 }

                                 @Override
                                 public void onResponse(String response, int id) {
                                     LogUtils.i(response);
                                     supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);

                                     // Only code "000" updates the screen. Any other code, and any
                                     // onError, is only logged and leaves the view as it was.
                                     if ("000".equals(supplyDemandDetailsBean.getCode())) {
                                         entity = supplyDemandDetailsBean.getData();
                                         if (detailsType == TYPEADMIN) {
                                             // In admin mode, status 1 shows the start-up icon and
                                             // every other status shows the shield icon, and
                                             // showDialog branches on the same status 1 check.
                                             if (entity.getStatus() == 1) {
                                                 mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                                             } else {
                                                 mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                                             }

                                         }

                                         String pic = entity.getPic();
                                         String videoUrl = entity.getVideoUrl();
                                         // The banner is hidden first, so it stays hidden when
                                         // there is no media, and setBannerAdapter shows it again
                                         // only when it builds an adapter.
                                         mBannerViewSupplyDemand.setVisibility(View.GONE);
                                         if (StringUtils.isNotEmpty(videoUrl)) {
                                             // The video URL is put in front of the images. For
                                             // example, a video "v.mp4" with pic "a.jpg,b.jpg"
                                             // gives "v.mp4,a.jpg,b.jpg", which split turns into
                                             // three banner items with the video at position 0.
                                             pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;
                                             JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                                         }
                                         if (StringUtils.isNotEmpty(pic)) {
                                             split = pic.split(",");
                                             setBannerAdapter();
                                         }
                                         // The contact row is masked again on every load, so a
                                         // phone number revealed by getShelterContact is hidden
                                         // after a reload.
                                         mIvShelterContact.setVisibility(View.VISIBLE);
                                         mLlContact.setVisibility(View.GONE);
                                         setSupplydemandDetails();

                                     }
                                 }
                             }
                    );
        }
    }

    /**
     * Fills the detail views from entity. It runs only from the load callback, after entity has
     * been set.
     */
    private void setSupplydemandDetails() {

        // Status 2 shows the sold overlay, and the same value switches the sold button in
        // onViewClicked to enable instead.
        if (entity.getStatus() == 2) {
            mDtailSoldIV.setVisibility(View.VISIBLE);
        } else {
            mDtailSoldIV.setVisibility(View.GONE);
        }
        // Only supplyType "2" counts as supply and shows a price, and every other value is
        // labelled as purchase. share, by contrast, needs an exact "4" for the purchase title.
        if ("2".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
            mTvPrice.setVisibility(View.VISIBLE);
        } else {
            mTvPrice.setVisibility(View.GONE);
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());

        }
        mTvAddress.setText(entity.getDistrict());
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mDtailContent.setText("详情：" + entity.getRemark());
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvDetailCollect);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvDetailCollect);

        }
        if (StringUtils.isEmpty(entity.getCategoryDesc())) {
            mTvClassification.setText("分类：" );
        } else {
            mTvClassification.setText("分类：" + entity.getCategoryDesc());
        }
        // An empty total price shows the "negotiate by phone" label, and any other value is shown
        // followed by the yuan unit.
        if (StringUtils.isEmpty(entity.getTotalPrice())) {
            mTvPrice.setText("价格:电议");
        } else {
            mTvPrice.setText("价格:" + entity.getTotalPrice() + "元");
        }
        if (StringUtils.isEmpty(entity.getOldNewDegree())) {
            mTvSpecs.setText("新旧程度:" );
        } else {
            mTvSpecs.setText("新旧程度:" + entity.getOldNewDegree());
        }
        if (StringUtils.isEmpty(entity.getYears())) {
            mTvGrade.setText("年限:" );
        } else {
            mTvGrade.setText("年限:" + entity.getYears());
        }
        if (StringUtils.isEmpty(entity.getFactory())) {
            mTvColour.setText("生产厂家:");
        } else {
            mTvColour.setText("生产厂家:" + entity.getFactory());
        }
        // The edit button row appears only when the stored userId equals the listing owner's id. A
        // guest's stored default of "" does not match a non-empty owner id.
        String userId = (String) SPUtils.get(JGApplication.context, "userId", "");
        if (userId.equals(entity.getUserId())) {
            mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandEditButton.setVisibility(View.GONE);
        }
        // Recommendations are fetched only when the stored preference is true, and the preference
        // defaults to false, which leaves the section hidden.
        boolean personalizedRecommendationStatus = (boolean) SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        if (personalizedRecommendationStatus) {
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Requests up to 4 listings of the same supplyType as the current one.
     */
    private void getRecommendList() {
        HashMap params = new HashMap<String, String>();
        params.put("supplyType", entity.getSupplyType() + "");
        params.put("number", "4");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList"))
                    .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("供应推荐列表" + response);

                            SupplyDemandRecommendBean supplyRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                            List<SupplyDemandBean> data = supplyRecommendBean.getData();
                            // A null data list returns early, which leaves any earlier
                            // recommendations in place.
                            if (data == null) {
                                return;
                            }
                            // The adapter is normally created by initData. This check makes sure
                            // it exists before notifyDataSetChanged is called.
                            if (supplyRecyclerAdapter == null) {
                                setCircleRecyclerAdapter();
                            }
                            // The list is cleared and refilled in place because the adapter holds
                            // this same list instance.
                            supplyDemandBeanList.clear();
                            supplyDemandBeanList.addAll(data);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Builds the banner from split. Any exception thrown while doing so is printed and swallowed,
     * which leaves the banner in whatever state it had reached.
     */
    private void setBannerAdapter() {
        try {
            // split can be empty even when pic is not. For example, "," splits to zero elements
            // because Java drops trailing empty strings, and the banner then stays hidden.
            if (split.length > 0) {
                BannerAdapter adapter = new BannerAdapter(mActivity, ImageView.ScaleType.FIT_XY, split);
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(adapter);
                mBannerViewSupplyDemand.setOnItemClickListener((view, position) -> {
                    setOnItemClickListener(position);
                });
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
     * Opens the image preview at the tapped banner position. The list passed to it is all of
     * split, so it includes the video URL at index 0 when there is one.
     */
    private void setOnItemClickListener(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> imageList = new ArrayList<>();
        // The elements are Strings because split is only ever assigned from String.split, so this
        // cast holds.
        for (Object s : split) {
            imageList.add((String) s);
        }
        bundle.putStringArrayList("imageList", imageList);
        UiManager.startActivity(EquipmentDetailsActivity.this, ImagePreActivity.class, bundle);
    }

    /**
     * Only called after onViewClicked has checked that entity is not null.
     */
    private void share() {

        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        // A supplyType that is neither "2" nor "4" leaves out the "shareTitle" key entirely.
        if ("2".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else if ("4".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        // These static fields on WXCallBack are set before the share screen starts, so that a
        // later callback can see which listing and module were shared.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * Asks for confirmation before removing a favourite. Adding a favourite skips this step and
     * calls collection(false) directly.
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
        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        generalDialog.show();
    }

    /**
     * True calls the cancel endpoint and false calls the add endpoint. The argument means "is
     * currently collected", not "collect now".
     */
    private void collection(boolean isCollection) {
        String url;
        if (isCollection) {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/add");
        }
        HashMap params = new HashMap<String, String>();
        params.put("supplyId", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(url)
                    .params(params)
                    .build()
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
                                         ToastUtil.showShort(mActivity, baseBean.getMessage());
                                         // The local flag is flipped and the icon redrawn without
                                         // reloading the listing. This relies on the request
                                         // having toggled the state on the server.
                                         entity.setCollect(!entity.isCollect());
                                         if (entity.isCollect()) {
                                             ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvDetailCollect);
                                         } else {
                                             ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvDetailCollect);
                                         }
                                     }
                                 }
                             }
                    );
        }
    }

    /**
     * Creates the recommendation adapter early so that getRecommendList normally finds it in
     * place.
     */
    @Override
    protected void initData() {
        setCircleRecyclerAdapter();
    }

    /**
     * Tapping a recommendation closes this screen and opens a new one in show mode ("0") for the
     * tapped listing, whatever mode the current screen is in.
     */
    private void setCircleRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            String supplyId = supplyDemandBeanList.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyId);
            finish();
            bundle.putString("detailsType",  "0");
            UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
        });

    }

    /**
     * Each case first applies the double-click guard. Cases that read entity also return while it
     * is still null.
     */
    @OnClick({R.id.id_tv_phone, R.id.id_ll_detail_service, R.id.id_iv_shelter_contact, R.id.id_ll_detail_collect,
            R.id.id_ll_supply_demand_edit, R.id.id_ll_supply_demand_sold, R.id.id_ll_supply_demand_close, R.id.id_ll_detail_share})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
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
                if (entity == null) {
                    return;
                }
                share();
                break;
            case R.id.id_ll_detail_collect:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Adding or removing a favourite requires a login, and CheckLoginDialog decides
                // whether the user may continue.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                if (entity.isCollect()) {
                    cancelCollection();
                } else {
                    collection(false);
                }
                break;
            case R.id.id_ll_supply_demand_sold:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // Toggles between sold and active: status 2 calls enable, and every other status
                // marks the listing sold.
                if (entity.getStatus() == 2) {
                    supplyDemandEnable();
                } else {
                    supplyDemandSold();
                }

                break;
            case R.id.id_ll_supply_demand_close:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Removal happens only after the user confirms, and the dialog is dismissed before
                // the request is sent.
                GeneralDialog generalDialog1 = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog1.setContentTxt("是否删除此条供求信息");
                generalDialog1.setYesTxt("马上删除");
                generalDialog1.setCureTxt("稍后再去");
                generalDialog1.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });
                generalDialog1.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                generalDialog1.show();
                break;
            case R.id.id_ll_supply_demand_edit:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Unlike the other actions, this does not check entity. It passes the whole
                // response bean to the edit screen.
                supplyDemandEdit();
                break;
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // Dials whatever entity holds at that moment, which is replaced with the revealed
                // number once getShelterContact succeeds.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Revealing the contact requires a login, and the request then runs only if the
                // listing has loaded.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;

        }
    }

    /**
     * Marks the listing sold using entity's id. On success it closes the screen and posts
     * EquipmentRefreshBus so that subscribers reload.
     */
    private void supplyDemandSold() {
        HashMap params = new HashMap<String, String>();
        params.put("ids", entity.getId() + "");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/sold"))
                    .params(params)
                    .build()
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
                                         ToastUtil.showShort(mActivity, baseBean.getMessage());
                                         EquipmentDetailsActivity.this.finish();
                                         EventBus.getDefault().post(new EquipmentRefreshBus());
                                     }
                                 }
                             }
                    );
        }
    }

    /**
     * Same flow as supplyDemandSold, but against the enable endpoint. It is reached from
     * onViewClicked when status is 2.
     */
    private void supplyDemandEnable() {
        HashMap params = new HashMap<String, String>();
        params.put("ids", entity.getId() + "");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/enable"))
                    .params(params)
                    .build()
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
                                         ToastUtil.showShort(mActivity, baseBean.getMessage());
                                         EquipmentDetailsActivity.this.finish();
                                         EventBus.getDefault().post(new EquipmentRefreshBus());
                                     }
                                 }
                             }
                    );
        }
    }

    /**
     * Removes the listing after the confirm dialog. On success it closes the screen and posts the
     * refresh event, as sold and enable do.
     */
    private void supplyDemandClose() {
        HashMap params = new HashMap<String, String>();
        params.put("ids", entity.getId() + "");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
                    .params(params)
                    .build()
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
                                         ToastUtil.showShort(mActivity, baseBean.getMessage());
                                         EquipmentDetailsActivity.this.finish();
                                         EventBus.getDefault().post(new EquipmentRefreshBus());
                                     }
                                 }
                             }
                    );
        }
    }

    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyDetailsBean", supplyDemandDetailsBean);
        UiManager.startActivity(mActivity, EquipmentModificationActivity.class, bundle);
    }

    /**
     * Asks the server for the owner's phone number, sending the listing id and the stored userId,
     * which is "" when absent.
     */
    private void getShelterContact() {
        HashMap params = new HashMap<String, String>();
        params.put("supplyId", entity.getId());
        params.put("userId", SPUtils.get(JGApplication.context, "userId", "") + "");

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                    .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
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
                                         // Storing the number in entity means the phone click
                                         // dials the revealed number. The next loadData masks it
                                         // again.
                                         entity.setUserPhone(baseBean.getData());
                                         mLlContact.setVisibility(View.VISIBLE);
                                         mIvShelterContact.setVisibility(View.GONE);
                                     } else {
                                         // Any non-"000" code is handed to
                                         // SetViewPermissionDialogUtils together with the listing,
                                         // and that class decides what to show.
                                         SetViewPermissionDialogUtils setViewPermissionDialogUtils = new SetViewPermissionDialogUtils(mActivity);
                                         setViewPermissionDialogUtils.setSupplyDemandDetailsContactInformation(entity, baseBean);

                                     }
                                 }
                             }
                    );
        }

    }

    /**
     * Handles the title bar. Back always closes, and both right-side views go through the
     * double-click and profile checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_imageview2: // the admin mode's shield/start-up icon
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reporting and the admin toggle both stop unless
                // CheckLoginDialog.isTheDataPerfect allows them to continue.
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                // Show mode opens the report screen for this listing. Edit mode sets no right-side
                // listener, so it never reaches here.
                if (detailsType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "设备");
                    bundle.putString("supplyId", supplyId);
                    UiManager.startActivity(mActivity, SupplyDemandReportActivity.class, bundle);
                }
                if (detailsType == 2){
                    showDialog();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Status 1 offers shielding and every other status offers start-up. The sure button checks the
     * same value again before choosing the request.
     */
    private void showDialog() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setTitleTxt("警告");
        if (entity.getStatus() == 1) {
            generalDialog.setContentTxt("您将要屏蔽该条设备，是否继续");
            generalDialog.setYesTxt("屏蔽");
        } else {
            generalDialog.setContentTxt("您将要启动该条设备，是否继续");
            generalDialog.setYesTxt("启动");
        }

        generalDialog.setCureTxt("取消");
        generalDialog.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            LogUtils.i("status=" + entity.getStatus());
            if (entity.getStatus() == 1) {
                shield();
            } else {
                startUp();
            }
        });
        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        generalDialog.show();
    }

    /**
     * Sends supplyId rather than entity's id. On success it calls loadData, which refreshes the
     * title icon and the fields instead of closing the screen.
     */
    private void startUp() {
        HashMap params = new HashMap<String, String>();
        params.put("ids", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/enable"))
                    .params(params)
                    .build()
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
                             }
                    );
        }
    }

    /**
     * The shield counterpart of startUp, sent to the disable endpoint. It also reloads on success.
     */
    private void shield() {
        HashMap params = new HashMap<String, String>();
        params.put("ids", supplyId);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
                postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/disable"))
                    .params(params)
                    .build()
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
                             }
                    );
        }
    }

    /**
     * Runs on the main thread because loadData and its callback touch views. It reloads whenever
     * any screen posts EquipmentRefreshBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus event) {
        loadData();
    }
}
