/*
 * Shows a paged, filterable list of business cards with a banner and a notice strip, and opens a
 * card's detail screen when it is tapped. initView builds the title bar, the list layout and the
 * two filter popups. initData attaches the adapter and asks for the first page, and initListener
 * wires the popups and the pull-to-refresh control. Each filter change, search or reset calls
 * autoRefresh, whose onRefresh sets page to 0 and refresh to true before loadData reads the filter
 * fields and the search box. The refresh and LoadMore flags, set before each request, decide
 * whether the response replaces the list or is appended to it.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.businesscard.BusinessCardRecyclerAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.businesscard.BusinessCardBean;
import com.tellalin.offer.entity.businesscard.BusinessCardListBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SetAdvertisementViewUtil;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.popup.IdentityPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 功能介绍:企业广场fragment
 */

public class BusinessCardFragment extends BaseFragment implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, IdentityPopupWindow.OnIdentityPopClickListener, View.OnClickListener {

    /// 选择身份 text
    @BindView(R.id.id_tv_select_identity)
    TextView mIdentityNameTv;

    /// 选择身份 icon
    @BindView(R.id.id_iv_select_classify)
    ImageView mIdentityIv;

    /// 选择地区 text
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;

    /// 选择地区 icon
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;

    /// 名片列表 recyclerView
    @BindView(R.id.id_recycler_view_business_card)
    RecyclerView mRecyclerViewBusinessCard;

    /// 刷新控件
    @BindView(R.id.id_smart_refresh_layout_business_card)
    SmartRefreshLayout mSmartRefreshLayout;

    /// 轮播图
    @BindView(R.id.id_iv_advertisement)
    BannerView bannerView;

    /// 搜索框
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;

    /// 老快递新闻 ll
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;

    /// 老快递新闻 recyclerView
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mRecyclerViewOldExpressNews;

    /// 地区筛选弹框
    private AreaLinkageMenuPoup mAreaPopupWindow;

    /// 身份筛选弹框
    private IdentityPopupWindow mIdentityPopupWindow;

    /// 自定义标题view 各属性设置方法：请看TitleBuilderView这个类
    TitleBuilderView titleBuilder;
    /**
     * Backing list handed to the card adapter. Refresh responses replace its contents and
     * load-more responses append to it. Click positions index into it, so it must stay in step
     * with what the adapter shows.
     */
    List<BusinessCardBean> businessCardBeanList = new ArrayList<>();
    BusinessCardRecyclerAdapter businessCardRecyclerAdapter;
    /**
     * refresh and LoadMore tell the shared response handler how to merge the next page: refresh
     * replaces the list and LoadMore appends to it. They are set before loadData is called and
     * cleared on both success and failure. A response that arrives with neither flag set leaves
     * the list as it is.
     */
    boolean LoadMore = false,refresh = false,powerfulEnterpriseApply;
    @BindView(R.id.id_scroll_view)
    MyScrollView myScrollView;
    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;
    /**
     * Id of the card tapped last, stored when its detail is requested. The detail request itself
     * sends only the card's userId.
     */
    String id;
    //页码
    private int page = 0;
    //地区
    private String district = "";
    //身份
    private String identityID = "";
    //用户的账户类型
    private String userType = "";
    //关键词
    private String keyWord = "";

    /**
     * Builds the title bar with a reset action routed to onClick and gives the card list a
     * vertical layout manager. It also creates both filter popups anchored to their arrow icons.
     * initListener dereferences both popups, so they must exist before it runs.
     */
    @Override
    protected void initView() {
        //标题
        titleBuilder = new TitleBuilderView(getContentView())
                .setMiddleTitleText("企业广场")
                .setRightText("重置")
                .setRightTextListener(this);
        //设置布局管理器
        WrapContentLinearLayoutManager manager=new WrapContentLinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerViewBusinessCard.setLayoutManager(manager);

        mIdentityIv.setBackgroundResource(R.mipmap.icon_choice);
        mAreaIv.setBackgroundResource(R.mipmap.icon_choice);
        //地区弹框
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        //身份弹框
        mIdentityPopupWindow = new IdentityPopupWindow(mActivity, mIdentityIv);

    }

    /**
     * Attaches the adapter and requests page 0 as a refresh. It then hands the notice strip and
     * the banner to their helper classes, using the same module value "3" that onRefresh uses for
     * the banner.
     */
    @Override
    protected void initData() {
        ///设置名片的数据
        setBusinessCardRecyclerAdapter();
        //页码归0
        page = 0;
        // Set before the request is issued so the first response replaces the list rather
        // than being dropped.
        refresh = true;
        //加载名片列表
        loadData();
        //加载公告
        NoticeUtil.setNoticeView(mLlOldExpressNews, mRecyclerViewOldExpressNews, mActivity,"3");
        //加载轮播图
        new SetAdvertisementViewUtil(mActivity,bannerView,5,2).loadSupplyDemandAdvertisement("3",Integer.MAX_VALUE+"");
    }


    /// 设置名片的数据
    private void setBusinessCardRecyclerAdapter() {
        // The adapter receives the fragment's own list. loadData's response handler changes that
        // list and then calls notifyDataSetChanged.
        businessCardRecyclerAdapter = new BusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewBusinessCard.setAdapter(businessCardRecyclerAdapter);
        //名片的监听
        businessCardRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               //判断是否登录，如果没有登录 就登录
                if (!CheckLoginDialog.againJudgeLogin(mActivity)){
                    // Without a login the tap stops here, and no detail request is made.
                    return;
                }
                //登录成功之后请求详情
                getBusinessCardDetails(position);
            }
        });
    }

    /**
     * desc:名片详情
     *
     */
    private void getBusinessCardDetails(int position) {
        // position comes straight from the click, so it must still be valid in
        // businessCardBeanList. That list is changed only in loadData's response handler.
        String userId = businessCardBeanList.get(position).getUserId();
        //名片的id
        id = businessCardBeanList.get(position).getId();
        // The relative path is turned into a full address by InterfaceUrl.getInterfaceUrl when the
        // request is built.
        String url = "/card/getDetail";
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);

        final BaseApplication application = BaseApplication.getInstance();
        // With no network the user gets a toast and no request is sent. The try block keeps a
        // failing toast from escaping the click handler.
        if (!NetUtils.isNetAvailable(application)) {
            try {
                ToastUtil.showLong(application, "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        //每次请求都要携带token
        PostFormBuilder data = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // The header value is the literal bearer followed directly by the token, with no
            // separator. It is added only when a token exists, so logged-out requests go without
            // it.
            data.addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        }
        data.url(InterfaceUrl.getInterfaceUrl(url)).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
                // A failed detail request only shows a toast, and no screen opens.
                ToastUtil.showShort(application, "请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                CardDetailBean cardDetailBean = JSON.parseObject(response,CardDetailBean.class);
                // Only code "000" opens the detail screen. Any other code
                // leaves the user where they are with nothing shown.
                if ("000".equals(cardDetailBean.getCode())){
                        //跳转到名片详情活动
                        Bundle bundle = new Bundle();
                        // The detail screen receives both the tapped card's userId and the whole
                        // parsed response.
                        bundle.putString("userId",userId);
                        bundle.putSerializable("cardDetailBean",cardDetailBean);
                        UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Registers this fragment as the listener of both popups and the refresh control. Load-more
     * advances page before requesting, while refresh resets page to 0 and also reloads the banner.
     */
    @Override
    protected void initListener() {
        //地区筛选点击事件
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        //身份选择删选
        mIdentityPopupWindow.setOnIdentityPopClickListener(this);
        //刷新监听器
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //页码加一
                page++;
                // Set after page++ so that finishFailedLoad can roll page back if this request
                // fails.
                LoadMore = true;
                //请求
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //页码归0
                page = 0;
                // autoRefresh from search, reset and the filter popups also lands here. So every
                // filter change restarts from page 0 and replaces the list.
                refresh = true;
                //请求
                loadData();
                //请求广告
                new SetAdvertisementViewUtil(mActivity,bannerView,5,2).loadSupplyDemandAdvertisement("3",Integer.MAX_VALUE+"");
            }
        });
    }

    /**
     * desc:请求名片数据
     *
     */
    private void loadData() {
        // The search text is read fresh on every request, including load-more. Editing the box
        // without pressing search therefore still affects the next page fetched.
        keyWord = mEtSearch.getText().toString().trim();
        HashMap<String,String> params = new HashMap<>();
        // The page size is fixed at 10 and the page index starts at 0. An empty district or
        // identity is sent as an empty string, and the all-areas and all-identities choices depend
        // on this to mean no filter.
        params.put("size","10");
        params.put("page",page+"");
        params.put("district",district);
        // The userType parameter is filled from identityID, the value chosen in the identity
        // popup, not from the userType field.
        params.put("userType",identityID);
        params.put("keyWord", keyWord);
        LogUtils.i(params.toString());
        final BaseApplication application = BaseApplication.getInstance();
        if (!NetUtils.isNetAvailable(application)) {
            try {
                ToastUtil.showLong(application, "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finishFailedLoad stops whichever indicator is running and rolls page back after a
            // load-more, so the next pull asks for the same page again.
            finishFailedLoad();
            return;
        }
        GetBuilder getData = OkHttpUtils.get();
        //带上token每次请求
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getData.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        //请求
        getData.url(InterfaceUrl.getInterfaceUrl("/card/getList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
                //关闭刷新
                //关闭加载更多
                // Both finish calls are made because either gesture may have started this request.
                // Passing false marks the attempt as failed.
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                //解析
                BusinessCardListBean businessCardListBean = JSON.parseObject(response,BusinessCardListBean.class);
                //获取名片的数据
                List<BusinessCardBean> content = businessCardListBean.getData().getContent();
                //设置名片的数据
                if (businessCardRecyclerAdapter==null){
                    // Recreates and attaches the adapter if it is missing, so the notify calls
                    // below have an adapter to reach.
                    setBusinessCardRecyclerAdapter();
                }
                // 根据是否是加载更多进行相应的刷新操作
                //刷新
                if (refresh){
                    // Example: a refresh at page 0 that returns 10 cards leaves exactly those 10
                    // in the list and drops anything from earlier pages.
                    businessCardBeanList.clear();
                    businessCardBeanList.addAll(content);
                    businessCardRecyclerAdapter.notifyDataSetChanged();
                }
                //加载更多
                if (LoadMore){
                    // Example: with 20 cards shown, a load-more for page 2 that returns 10 cards
                    // grows the list to 30.
                    businessCardBeanList.addAll(content);
                    businessCardRecyclerAdapter.notifyDataSetChanged();
                }
                //关闭刷新
                refresh = false;
                //关闭加载更多
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);
                //判断是否是最后一页
                if (businessCardListBean.getData().getLast()){
                    // Once the response marks this page as the last, load-more is ended with the
                    // no-more-data state.
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_business_card;
    }

    /**
     * Each branch checks NoDoubleClickUtils first and returns on a rapid second tap. The two title
     * ids are bound to this method as well, but they fall to default, which does nothing.
     */
    @OnClick({R.id.id_iv_return_top, R.id.id_tv_search, R.id.id_rl_select_identity, R.id.id_rl_select_area, R.id.title_left_imageview, R.id.title_right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //回到顶部
            case R.id.id_iv_return_top:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                myScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            //地区选择
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Tapping the area bar toggles its popup: it is shown when hidden and dismissed
                // when already open.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            //身份选择
            case R.id.id_rl_select_identity:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                if (!mIdentityPopupWindow.isShowing()){
                    mIdentityPopupWindow.show(view,0,1);
                }else {
                    mIdentityPopupWindow.dismiss();
                }
                break;
            //搜索
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();
                // An empty search is refused with a toast and sends no request. The title bar
                // reset is what clears a search.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                //自动刷新
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Receives clicks from the title bar's right text. Reset clears the search box, both filter
     * labels and both filter values, then autoRefresh reloads page 0 with no filters.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        //重置
        if (viewId== R.id.title_right_textview){
            mEtSearch.setText("");
            mIdentityNameTv.setText("选择身份");
            mAreaNameTv.setText("选择地区");
            district = "";
            identityID = "";
            //自动刷新
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Called by the area popup with the chosen area. The name, not areaCode, becomes the district
     * filter, and the 全国 entry clears it so that no area is sent.
     */
    @Override
    public void OnLinkageMenuClickListener(String areaCode, String moduleName) {
        mAreaNameTv.setText(moduleName);
        district = moduleName;
        if ("全国".equals(moduleName)){
            district = "";
        }
        //自动刷新
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    /**
     * An empty name is ignored and the popup stays open. 全部 clears the identity filter, and any
     * other name is sent as the userType value.
     */
    @Override
    public void OnIdentityPopClickListener(String name) {
        if (TextUtils.isEmpty(name)){
            return;
        }
        mIdentityNameTv.setText(name);
        if ("全部".equals(name)){
            identityID = "";
        }else {
            identityID = name;
        }
        //自动刷新
        mSmartRefreshLayout.autoRefresh();
        mIdentityPopupWindow.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popups are dismissed and their references dropped when the fragment is destroyed.
        if (mAreaPopupWindow != null) {
            if (mAreaPopupWindow.isShowing()) {
                mAreaPopupWindow.dismiss();
            }
            mAreaPopupWindow = null;
        }
        if (mIdentityPopupWindow != null) {
            if (mIdentityPopupWindow.isShowing()) {
                mIdentityPopupWindow.dismiss();
            }
            mIdentityPopupWindow=null;
        }
    }

    /**
     * Shared failure path for loadData: it undoes the page++ of a load-more, clears both flags and
     * finishes both indicators as failed. Example: a load-more for page 3 fails, page returns to
     * 2, and the next load-more asks for 3 again.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }
}
