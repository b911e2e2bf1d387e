/*
 * Shows one business card from a CardDetailBean passed in the Intent and lets a logged-in user
 * reveal and then dial the card owner's phone number. initView fills the header from the bean; the
 * phone TextView first shows a placeholder, and its text itself records whether the number has
 * been fetched. A tap on the placeholder asks the server for the number; on success the number
 * replaces the placeholder and is stored in the entity, so the next tap dials it. Below, three
 * tabs and three fragments built in the same order are kept in step by page and tab listeners.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.ui.fragment.card.CardAccessoriesFragment;
import com.tellalin.offer.ui.fragment.card.CardCircleFragment;
import com.tellalin.offer.ui.fragment.card.CardEquipmentFragment;
import com.tellalin.offer.utlis.CallPhoneUtils;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * ================================================
 * Description： 名片详情页
 * ================================================
 */
public class BusinessCardDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_company)
    TextView mTvCompany;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;

    @BindView(R.id.id_tv_supply)
    TextView mTvSupply;
    @BindView(R.id.id_tv_demand)
    TextView mTvDemand;
    @BindView(R.id.id_tab_classification)
    TabLayout mTabClassification;
    @BindView(R.id.id_view_pager)
    ViewPagerForScrollView mViewPager;
    @BindView(R.id.id_ll_supply_demand)
    LinearLayout mLlSupplyDemand;

    /**
     * Read from the Intent in initView; it and its data must be non-null, since
     * setBusinessCardDetails dereferences both without checks.
     */
    CardDetailBean cardDetailBean;
    /**
     * Filled in initTitle; its order fixes the tab order, the fragment order and the page index
     * that onTabSelected looks up.
     */
    List<String> mTitleDatas = new ArrayList<>(); //tab标题

    private ArrayList<Fragment> fragments;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Keeps the Tab objects by position so onPageSelected can select the tab for a page index.
     */
    private ArrayList<TabLayout.Tab> mTabList;

    String phone; //手机号


    private String userId;  //用户id

    @Override
    protected void initView() {
        // userId is handed to each of the three fragments in initData; a missing extra gives null.
        userId = getIntent().getStringExtra("userId");
        cardDetailBean = (CardDetailBean) getIntent().getSerializableExtra("cardDetailBean");
        setBusinessCardDetails(cardDetailBean);
    }

    /**
     * 加载对应的数据
     */
    private void setBusinessCardDetails(CardDetailBean cardDetailBean) {
        CardDetailBean.DataBean entity = cardDetailBean.getData();
        // An empty avatar URL falls back to the app logo resource; both paths load a round image
        // with the same size argument.
        if (StringUtils.isNotEmpty(entity.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, entity.getAvatarUrl(), mIvHeadPortrait, 150);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_logo, mIvHeadPortrait, 150);
        }
        mTvName.setText(entity.getName());
        //手机号隐藏显示
        mTvPhone.setText("查看联系方式");
        // setFlags replaces the whole paint flag set with underline only, which is why
        // anti-aliasing is switched back on right after.
        mTvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPhone.getPaint().setAntiAlias(true);
        //点击查看或拨打手机号
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils reports as double clicks are ignored before login
                // is checked or any request is sent.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {  //跳转至登录界面
                    return;
                }
                // The shown text is the state: while it still equals the placeholder set above,
                // the number is unknown and must be fetched; once onResponse writes the number,
                // the same tap dials instead. Both placeholder literals must stay identical, or
                // every tap would dial or every tap would fetch.
                if ("查看联系方式".equals(mTvPhone.getText().toString())) {
                    getShelterContact(entity);
                } else {  //拨打电话
                    CallPhoneUtils.DIALPhone(mActivity, entity.getPhone());
                }
            }

        });
        mTvIdentity.setText(entity.getUserType());
        mTvCompany.setText(entity.getCompanyName());
        mTvAddress.setText("地址：" + entity.getDistrict());

        // The supply/demand block shows when at least one text is non-empty, and each line then
        // hides on its own; for example supply "A" with empty demand shows the block with only the
        // supply line.
        if (StringUtils.isNotEmpty(entity.getSupplyInfo()) || StringUtils.isNotEmpty(entity.getDemandInfo())) {
            mLlSupplyDemand.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(entity.getSupplyInfo())) {
                mTvSupply.setText("供应：" + entity.getSupplyInfo());
                mTvSupply.setVisibility(View.VISIBLE);
            } else {
                mTvSupply.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(entity.getDemandInfo())) {
                mTvDemand.setText("采购：" + entity.getDemandInfo());
                mTvDemand.setVisibility(View.VISIBLE);
            } else {
                mTvDemand.setVisibility(View.GONE);
            }
        } else {
            mLlSupplyDemand.setVisibility(View.GONE);
        }

    }

    /**
     * 判断用户是否有该名片的查看权限
     */
    private void getShelterContact(CardDetailBean.DataBean entity) {
        // cardId is filled from the card owner's user id, and userId from the value stored under
        // "userId" in SPUtils, converted to a String by concatenation.
        Map<String, Object> requestParams = new HashMap<>();//请求参数
        requestParams.put("cardId", entity.getUserId());
        requestParams.put("userId", SPUtils.get(JGApplication.context, "userId", "") + "");
        LogUtils.i(requestParams.toString());

        //网络请求ok检查判断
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
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getUserPhone"))

                //添加请求头
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                //添加参数
                .params(requestParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a log line and a toast follow; the placeholder remains,
                        // so the user can tap again.
                        LogUtils.i(e.toString());
                        try {
                            ToastUtil.showLong(BaseApplication.getInstance(), "获取联系方式失败，请稍后重试");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求-详情获取手机号" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);

                        // Code "000" means success: data is taken as the phone number, shown in
                        // place of the placeholder and saved on the entity so later taps call it.
                        // Any other code opens the permission dialog with the entity and the full
                        // response, leaving the placeholder in place.
                        if ("000".equals(baseBean.getCode())) {
                            mTvPhone.setText(baseBean.getData() + "");
                            entity.setPhone(baseBean.getData());
                        } else {//查看联系方式错误弹窗
                            new SetViewPermissionDialogUtils(mActivity).setBusinessCardViewPermissionDialog(entity, baseBean);
                        }
                    }
                });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_business_card_details;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this);
        // Titles are added here, and initData builds its tabs from this list, so initData must run
        // after initTitle or no tabs are created.
        mTitleDatas.add("圈子");
        mTitleDatas.add("设备");
        mTitleDatas.add("配件");
    }

    @Override
    public void onClick(View v) { //左侧点击事件
        // The activity registers itself as click listener only on the title's left image, so any
        // click routed here closes the screen.
        finish();
    }


    @Override
    protected void initData() {
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();

        // One tab per title, added in list order, so tab position i matches title index i.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabClassification.newTab().setText(mTitleDatas.get(i)));
            mTabClassification.addTab(mTabList.get(i));
        }
        // Each fragment gets the user id, the pager and its own index 0 to 2, matching the title
        // order; adding a page needs a title, a fragment and a matching index together.
        fragments.add(new CardCircleFragment(userId, mViewPager, 0));
        fragments.add(new CardEquipmentFragment(userId, mViewPager, 1));
        fragments.add(new CardAccessoriesFragment(userId, mViewPager, 2));
        setTabFragmentPagerAdapter();
        // Tab固定排列
        mTabClassification.setTabMode(TabLayout.MODE_FIXED);
        // Start on the first tab and the first page so both widgets begin at the same position.
        mTabClassification.selectTab(mTabList.get(0)); //绑定默认选中
        mViewPager.setCurrentItem(0);
    }

    private void setTabFragmentPagerAdapter() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 2 selects mTabList.get(2), the 配件 tab; mTabList and fragments
                // must have the same length or a page without a tab throws here.
                mTabClassification.selectTab(mTabList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabClassification.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.Tab tabText = tab;
                String title = tabText.getText().toString();
                // Maps a tab back to its page by title: tapping "设备" gives indexOf = 1 and page 1.
                // Duplicate titles would always resolve to the first match.
                mViewPager.setCurrentItem(mTitleDatas.indexOf(title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
