/*
 * Runs the app's main screen: a five-page ViewPager with a custom bottom tab bar, plus the startup
 * checks made when the screen opens. On start it builds the agreement dialog. It initializes the
 * application and runs an update check only if agreement is already stored. When an access token
 * exists it loads user info and asks the server for unviewed coupons and orders, while member
 * configuration and the member list are requested either way. Tab taps, page swipes and
 * MinaSwitchFragmentBus events move the pager, and each page change reaches radioGroupShow, which
 * repaints the tab bar and, while agreement is missing, forces the pager back to the home page at
 * index 2. Responses are parsed with fastjson, most treat a code of "000" as success, and results
 * go to static setters on JGApplication or open dialogs.
 */
package com.tellalin.offer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.AdministratorsBus;
import com.tellalin.offer.bus.MinaSwitchFragmentBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.MemberShowBean;
import com.tellalin.offer.entity.member.FuseMyMemberBean;
import com.tellalin.offer.entity.member.FuseMyMemberListBean;
import com.tellalin.offer.entity.mine.CouponsListBean;
import com.tellalin.offer.entity.mine.OrderNotViewedBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.ui.activity.mine.CouponsListActivity;
import com.tellalin.offer.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.offer.ui.activity.other.MyWebActivity;
import com.tellalin.offer.ui.fragment.mine.BusinessCardFragment;
import com.tellalin.offer.ui.fragment.mine.CircleListFragment;
import com.tellalin.offer.ui.fragment.mine.HomePageFragment;
import com.tellalin.offer.ui.fragment.mine.MineFragment;
import com.tellalin.offer.ui.fragment.mine.OfferListFragment;
import com.tellalin.offer.utlis.SharedPreferencesHelper;
import com.tellalin.offer.utlis.UpdateManagerUtils;
import com.tellalin.offer.view.dialog.MyDialog;
import com.tellalin.offer.view.dialog.OrderConfirmationDialog;
import com.tellalin.offer.view.dialog.ReceiveCouponsDialog;
import com.tellalin.offer.view.dialog.TrialMemberDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyBaseActivity {


    @BindView(R.id.main_view)
    RelativeLayout mainView;
    @BindView(R.id.id_iv_circle)
    ImageView mIvCircle;
    @BindView(R.id.id_tv_circle)
    TextView mTvCircle;
    @BindView(R.id.id_iv_news)
    ImageView mIvNews;
    @BindView(R.id.id_tv_news)
    TextView mTvNews;
    @BindView(R.id.id_iv_home_page)
    ImageView mIvHomePage;
    @BindView(R.id.id_tv_home_page)
    TextView mTvHomePage;
    @BindView(R.id.id_iv_business_card)
    ImageView mIvBusinessCard;
    @BindView(R.id.id_tv_business_card)
    TextView mTvBusinessCard;
    @BindView(R.id.id_iv_mine)
    ImageView mIvMine;
    @BindView(R.id.id_tv_mine)
    TextView mTvMine;
    @BindView(R.id.id_vp_fragment)
    ViewPager mVpFragment;

    private long firstTime = 0;
    TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Pages in tab order, index 0 circle list through index 4 mine. The radioGroupShow cases, the
     * back-key home index 2 and the cast of index 4 to MineFragment in onViewClicked all depend on
     * this order, so reordering must update them together.
     */
    ArrayList<Fragment> fragmentArrayList;
    /**
     * Agreement dialog built once by tipsDialog in initView. showTipsDialog dereferences it, so no
     * tab switch may run before tipsDialog has run.
     */
    MyDialog myDialog;
    private int rgShow;
    boolean animationShow;
    /**
     * Picks between the two icon sets in radioGroupShow and changingState. It is read from
     * preferences only in setOldAndNew, so a changed preference shows up the next time that method
     * runs.
     */
    boolean oldAndNew;

    public MainActivity() {
    }

    /**
     * 未同意协议时显示协议弹框
     *
     * @return 是否已显示协议弹框
     */
    public boolean showTipsDialog() {
        // Returns true while the stored agreement flag is false, and callers treat true as
        // "blocked". The isShowing check keeps repeated page events from calling show again on a
        // dialog that is already up.
        if (!SharedPreferencesHelper.getRegistrationID()) {
            if (!myDialog.isShowing()) {
                myDialog.show();
            }
            return true;
        } else {
            return false;
        }
    }

    private void tipsDialog() {
        View middleDialog = getLayoutInflater().inflate(R.layout.dialog_show_protocol, null);
        myDialog = new MyDialog(this, 0, 0, middleDialog, R.style.DialogTheme);
        TextView tvMsg = (TextView) middleDialog.findViewById(R.id.tvMsg);
        TextView btnNeg = (TextView) middleDialog.findViewById(R.id.btn_neg);
        TextView btnPos = (TextView) middleDialog.findViewById(R.id.btn_pos);
        TextView btnExit = (TextView) middleDialog.findViewById(R.id.btn_exit);

        // Agree: persists true, then repeats the same application init and update check that
        // initView runs for users who agreed earlier, so a first-time user gets them right after
        // accepting.
        btnPos.setOnClickListener(v -> {
            SharedPreferencesHelper.saveRegistrationId(true);
            myDialog.dismiss();
            if (SharedPreferencesHelper.getRegistrationID()) {
                JGApplication.getInstance().init();
                UpdateManagerUtils managerUtils = new UpdateManagerUtils(mActivity, 0);
                managerUtils.Update();
            }
        });
        // Exit: stores false and finishes this activity, so the user leaves the main screen
        // without agreeing.
        btnExit.setOnClickListener(v -> {
            SharedPreferencesHelper.saveRegistrationId(false);
            myDialog.dismiss();
            finish();
        });
        // Decline: stores false and only closes the dialog. The next tab switch or page change
        // runs showTipsDialog again, which reopens it.
        btnNeg.setOnClickListener(v -> {
            SharedPreferencesHelper.saveRegistrationId(false);
            myDialog.dismiss();
        });
        String contentData = "4、你可通过阅读完整版《用户服务协议》和《隐私政策》了解全部的条款内容。";
        SpannableStringBuilder publicHintText = new SpannableStringBuilder(contentData);
        // Span offsets count chars of contentData, with the end exclusive. Index 11 is the opening
        // bracket of the first title, so 11..19 covers the eight chars of the user service
        // agreement title with its brackets, and 20..26 covers the six chars of the privacy policy
        // title with its brackets. Editing the sentence means recounting both ranges.
        publicHintText.setSpan(new TextAgreementClick(mActivity), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        publicHintText.setSpan(new TextPrivacyClick(this), 20, 26, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the titles would be
        // drawn colored but taps would do nothing. The transparent highlight hides the background
        // normally shown while a link is pressed.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setHighlightColor(getResources().getColor(R.color.transparent));
        tvMsg.setText(publicHintText);
        // Cancelable, so back or an outside touch closes the dialog without writing any agreement
        // value, and showTipsDialog reopens it on the next page change.
        myDialog.setCancelable(true);
    }

    /**
     * Makes the privacy policy title tappable, opening MyWebActivity with a page title and a URL
     * built by InterfaceUrl.getPageUrl. As an inner class it calls the enclosing activity's
     * startActivity, and the held Activity serves only as the intent's context.
     */
    private class TextPrivacyClick extends ClickableSpan {

        Activity mActivity;

        public TextPrivacyClick(Activity mActivity) {
            this.mActivity = mActivity;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link color and underline first, and the two calls after it
            // override both.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FE6735"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "隐私政策").putExtra("url", InterfaceUrl.getPageUrl("https://api.app.example/api//privacyPolicy.html")));
        }
    }

    /**
     * Same behavior as TextPrivacyClick, but for the user service agreement title and its page.
     */
    private class TextAgreementClick extends ClickableSpan {

        Activity mActivity;

        public TextAgreementClick(Activity mActivity) {
            this.mActivity = mActivity;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FE6735"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "用户服务协议").putExtra("url", InterfaceUrl.getPageUrl("https://api.app.example/api//userConsentTerms.html")));
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Must run first, because later tab handling calls showTipsDialog, which uses myDialog.
        tipsDialog();
        // Runs here only for users who agreed on an earlier launch; new users get the same init
        // from the agree button instead.
        if (SharedPreferencesHelper.getRegistrationID()) {
            JGApplication.getInstance().init();
            UpdateManagerUtils managerUtils = new UpdateManagerUtils(mActivity, 0);
            managerUtils.Update();
        }
        // The user info, coupon and order requests send the token, so they are skipped for a
        // signed-out user; loadData and getMemberData are sent regardless.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            setInfo();
        }
        loadData();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            setReceiveCoupons();
            setOrderConfirmation();
        }
        getMemberData();
    }

    /**
     * 获取当前用户的相关信息
     */
    private void setInfo() {
        // Without a network it only shows a toast and sends nothing. The try/catch keeps an
        // exception from the toast call from escaping into initView.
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
            // The Authorization header is the token prefixed with "bearer" and is added only when
            // a token exists; the same pattern recurs in the other requests of this class.
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        UserDetailsBean jsonBean = JSON.parseObject(response, UserDetailsBean.class);
                        // Only a "000" code updates the shared user details. Other codes and
                        // network errors leave whatever JGApplication held before, and are only
                        // logged.
                        if (Objects.equals("000", jsonBean.getCode())) {
                            JGApplication.setUserTypeBean(jsonBean);
                        }
                    }
                });
    }


    /**
     * 获取会员列表，体验会员仅首次弹框提示
     */
    private void getMemberData() {
        // No network check precedes this request, and a failure only reaches onError, where it is
        // logged.
        GetBuilder url = OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"));
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            url.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        url
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        FuseMyMemberListBean jsonBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                        if (Objects.equals("000", jsonBean.getCode())) {
                            List<FuseMyMemberBean> data = jsonBean.getData();
                            // Scans every member entry. Only the entry named as the trial
                            // membership is considered, and the isTrialMember preference stops the
                            // dialog once it has been shown.
                            for (FuseMyMemberBean memberBean : data) {
                                if ("体验会员".equals(memberBean.getMemberFuseName())) {
                                    boolean isTrialMember = SPUtils.get(mActivity, "isTrialMember", false);
                                    if (memberBean.getRemainDays() > 0 && !isTrialMember) {
                                        long startTime = memberBean.getStartTime();
                                        // Trial length in whole days from millisecond start and
                                        // expire times, truncated by integer division. For example
                                        // 36 hours gives 129,600,000 / 1000 / 60 / 60 / 24 = 1,
                                        // while anything under 24 hours gives 0, which is raised
                                        // to 1 so the dialog does not report zero days.
                                        int i1 = (int) ((memberBean.getExpireTime() - startTime) / 1000 / 60 / 60 / 24);
                                        if (i1 == 0) {
                                            i1 = 1;
                                        }
                                        setTrialMemberDialog(i1 + "");
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the trial dialog with the day count as its text, then sets isTrialMember, which
     * getMemberData checks so later launches skip the dialog.
     */
    private void setTrialMemberDialog(String content) {
        TrialMemberDialog orderConfirmationDialog = new TrialMemberDialog(mActivity);
        orderConfirmationDialog.setContentTxt(content);
        orderConfirmationDialog.show();
        SPUtils.put(mActivity, "isTrialMember", true);
    }

    /**
     * 获取会员相关配置
     */
    private void loadData() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Sent without an Authorization header, so it is made for signed-out users too.
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/config/system/get/memberShow"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("会员配置" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("会员配置" + response);
                        MemberShowBean jsonBean = JSON.parseObject(response, MemberShowBean.class);
                        if (Objects.equals("000", jsonBean.getCode())) {
                            JGApplication.setMemberShowBean(jsonBean);
                            // The boolean is stored on JGApplication as the string "true" or
                            // "false", next to the whole bean saved just above.
                            if (jsonBean.getData().isSupdemMember()) {
                                JGApplication.setMemberSupplyDemand("true");
                            } else {
                                JGApplication.setMemberSupplyDemand("false");
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        fragmentArrayList = new ArrayList<>();
        // 圈子列表
        fragmentArrayList.add(new CircleListFragment());
        // 信息
        fragmentArrayList.add(new OfferListFragment());
        // 首页
        fragmentArrayList.add(new HomePageFragment());
        // 名片
        fragmentArrayList.add(new BusinessCardFragment());
        // 我的
        fragmentArrayList.add(new MineFragment());

        // The adapter receives the activity's fragment manager and the page list in tab order.
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        mVpFragment.setAdapter(tabFragmentPagerAdapter);

        // Selects the home page at index 2 and paints its tab, which also runs the agreement check
        // on first launch.
        setOldAndNew();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取当前用户是否存在未查看的订单信息
     */
    private void setOrderConfirmation() {
        // Only called when a token exists, so the header is added unconditionally. The data flag
        // alone decides the outcome: when it is true, a dialog's sure button closes the dialog and
        // then opens MemberOrderListActivity.
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getIsOrderNotViewed"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("未查看订单列表" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("未查看订单列表" + response);
                        OrderNotViewedBean jsonBean = JSON.parseObject(response, OrderNotViewedBean.class);
                        if (jsonBean.getData()) {
                            OrderConfirmationDialog orderConfirmationDialog = new OrderConfirmationDialog(mActivity);
                            orderConfirmationDialog.setOnSureButtonClickListener(dialog -> {
                                dialog.dismiss();
                                Intent intent = new Intent(mActivity, MemberOrderListActivity.class);
                                startActivity(intent);
                            });
                            orderConfirmationDialog.show();
                        }
                    }
                });
    }

    /**
     * 获取当前用户是否存在未查看的优惠券信息
     */
    private void setReceiveCoupons() {
        // Query parameters request page 0 with up to 20 entries and useStatus 0.
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("size", "20");
        hashMap.put("page", "0");
        hashMap.put("useStatus", "0");
        LogUtils.i(hashMap.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getCouponNotViewedList"))
                .params(hashMap)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("未查看优惠券列表" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("未查看优惠券列表" + response);
                        CouponsListBean jsonBean = JSON.parseObject(response, CouponsListBean.class);
                        // A non-"000" code returns early, so server errors produce no dialog.
                        if (!Objects.equals("000", jsonBean.getCode())) {
                            return;
                        }
                        List content = jsonBean.getData().getContent();
                        // The dialog only opens for a non-empty list. It receives the list as
                        // parsed, and its sure button closes it and opens CouponsListActivity.
                        if (content.size() > 0) {
                            ReceiveCouponsDialog receiveCouponsDialog = new ReceiveCouponsDialog(mActivity);
                            receiveCouponsDialog.setCouponsBeanList(content);
                            receiveCouponsDialog.setOnSureButtonClickListener(dialog -> {
                                dialog.dismiss();
                                Intent intent = new Intent(mActivity, CouponsListActivity.class);
                                startActivity(intent);
                            });
                            receiveCouponsDialog.show();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // Every page change, whether from a swipe, a tab tap or a bus event, reaches
        // onPageSelected and therefore radioGroupShow with its agreement check. ViewPager fires it
        // only when the page actually changes.
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //VP滑动监听事件
                radioGroupShow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 新旧版切换
     */
    public void setOldAndNew() {
        // The icon-set flag is read before radioGroupShow so the home tab is painted with matching
        // drawables. radioGroupShow(2) is called directly because setCurrentItem(2) fires no
        // selection event when the pager is already on page 2.
        oldAndNew = SharedPreferencesHelper.getOldAndNew();
        radioGroupShow(2);
        mVpFragment.setCurrentItem(2);
    }

    /**
     * 切换底部导航栏选中状态
     *
     * @param i 导航栏下标
     */
    private void radioGroupShow(int i) {
        LogUtils.i("TAG=" + i);
        // While agreement is missing, the dialog is shown and any page other than home is undone.
        // Trace: a tap on tab 0 calls radioGroupShow(0), which sets page 2. The setCurrentItem(0)
        // that follows in onViewClicked fires onPageSelected(0), which snaps back to 2. The
        // resulting onPageSelected(2) returns at once, so the pager ends on home with no tab
        // repainted.
        if (showTipsDialog()) {
            // 未同意协议时停留在首页
            if (i != 2) {
                mVpFragment.setCurrentItem(2);
            }
            return;
        }

        // Resets all five tabs to the unselected icon and gray text, and the switch then
        // highlights only the chosen index. An index outside 0..4 leaves every tab unselected.
        changingState();
        switch (i) {
            case 0:
                if (oldAndNew) {
                    mIvCircle.setImageResource(R.mipmap.icon_true_news_circle);
                } else {
                    mIvCircle.setImageResource(R.mipmap.icon_true_old_circle);
                }
                mTvCircle.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                if (oldAndNew) {
                    mIvNews.setImageResource(R.mipmap.icon_true_news_news);
                } else {
                    mIvNews.setImageResource(R.mipmap.icon_true_old_news);
                }
                mTvNews.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                if (oldAndNew) {
                    mIvHomePage.setImageResource(R.mipmap.icon_true_news_home_page);
                } else {
                    mIvHomePage.setImageResource(R.mipmap.icon_true_old_home_page);
                }
                mTvHomePage.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                if (oldAndNew) {
                    mIvBusinessCard.setImageResource(R.mipmap.icon_true_news_business_card);
                } else {
                    mIvBusinessCard.setImageResource(R.mipmap.icon_true_old_business_card);
                }
                mTvBusinessCard.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                if (oldAndNew) {
                    mIvMine.setImageResource(R.mipmap.icon_true_news_mine);
                } else {
                    mIvMine.setImageResource(R.mipmap.icon_true_old_mine);
                }
                mTvMine.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化图标颜色
     */
    private void changingState() {
        if (oldAndNew) {
            mIvCircle.setImageResource(R.mipmap.icon_false_news_circle);
            mIvNews.setImageResource(R.mipmap.icon_false_news_news);
            mIvHomePage.setImageResource(R.mipmap.icon_false_news_home_page);
            mIvBusinessCard.setImageResource(R.mipmap.icon_false_news_business_card);
            mIvMine.setImageResource(R.mipmap.icon_false_news_mine);
        } else {
            mIvCircle.setImageResource(R.mipmap.icon_false_old_circle);
            mIvNews.setImageResource(R.mipmap.icon_false_old_news);
            mIvHomePage.setImageResource(R.mipmap.icon_false_old_home_page);
            mIvBusinessCard.setImageResource(R.mipmap.icon_false_old_business_card);
            mIvMine.setImageResource(R.mipmap.icon_false_old_mine);
        }
        mTvCircle.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvNews.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvHomePage.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvBusinessCard.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
        mTvMine.setTextColor(getResources().getColor(R.color.gray_8a8a8a));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on any page but home jumps to home without the swipe animation and returns
            // before the super call, so the default back handling does not run for that press.
            // Only back on the home page reaches super, and the System.gc call there is just a
            // hint to the runtime.
            if (mVpFragment.getCurrentItem() != 2) {
                mVpFragment.setCurrentItem(2, false);
                return false;
            } else {
                System.gc();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.id_ll_circle, R.id.id_ll_news, R.id.id_ll_home_page, R.id.id_ll_business_card, R.id.id_ll_mine})
    public void onViewClicked(View view) {
        // Each tab calls radioGroupShow and then moves the pager. When the page changes,
        // onPageSelected runs radioGroupShow again for the same index, so the tab bar is painted
        // twice with the same result.
        switch (view.getId()) {
            case R.id.id_ll_circle:
                LogUtils.i("id_ll_home_page");
                radioGroupShow(0);
                mVpFragment.setCurrentItem(0);
                // Every circle tab tap also posts a click count to the server, even when the pager
                // was already on that page.
                circleStatistics();
                break;
            case R.id.id_ll_news:
                LogUtils.i("id_ll_seek");
                radioGroupShow(1);
                mVpFragment.setCurrentItem(1);
                break;
            case R.id.id_ll_home_page:
                radioGroupShow(2);
                mVpFragment.setCurrentItem(2);

                break;
            case R.id.id_ll_business_card:
                LogUtils.i("id_ll_offer");
                radioGroupShow(3);
                mVpFragment.setCurrentItem(3);
                break;
            case R.id.id_ll_mine:
                LogUtils.i("id_ll_mine");
                radioGroupShow(4);
                mVpFragment.setCurrentItem(4);
                ((MineFragment) fragmentArrayList.get(4)).setMemberShowBean();
                EventBus.getDefault().post(new AdministratorsBus());
                break;
            default:
                break;

        }
    }

    /**
     * 圈子点击量统计
     */
    private void circleStatistics() {
        String access_token = JGApplication.getAccess_token();
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Posts with no form fields. The token header is added only when a token is present, and
        // the response is only logged.
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/circle/circleStatistics"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e("圈子点击统计" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("圈子点击统计" + response);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinaSwitchFragmentBus bus) {
        // Maps bus types to pages: 1 to index 0, which is also counted like a circle tab tap, 2 to
        // index 1, 3 to index 3 and 4 to index 4. No type selects home, and other values do
        // nothing. The tab bar is updated through onPageSelected, and ThreadMode.MAIN keeps the
        // pager change on the UI thread.
        switch (bus.getType()) {
            case 1:
                mVpFragment.setCurrentItem(0);
                circleStatistics();
                break;
            case 2:
                mVpFragment.setCurrentItem(1);
                break;
            case 3:
                mVpFragment.setCurrentItem(3);
                break;
            case 4:
                mVpFragment.setCurrentItem(4);
                break;
            default:
                break;
        }
    }
}
