/*
 * Shows the signed-in user's profile, membership status and unread-message marker, and sends taps
 * on its rows to other screens. On initData, on each onResume and on a login event, setInfo reads
 * the access token held by JGApplication. With a token, it shows the cached user details or
 * fetches them, and it always fetches two membership lists. Without a token, it shows the
 * logged-out state. The two membership requests run at the same time, and each success rewrites
 * its own list field before calling setMemberProgress. That method renders from both lists, so the
 * response that arrives last decides what is shown. Logout resets the views and clears the stored
 * token, the cached user, the preferences and the push binding; it is reached from the exit dialog
 * or from a LoginInBus event.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.PackageUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtil;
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
import com.tellalin.offer.bus.AdministratorsBus;
import com.tellalin.offer.bus.LoginInBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.config.PushFactory;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.member.FuseMyMemberBean;
import com.tellalin.offer.entity.member.FuseMyMemberListBean;
import com.tellalin.offer.entity.member.MyMemberBean;
import com.tellalin.offer.entity.member.MyMemberListBean;
import com.tellalin.offer.entity.notice.UserReadStatusBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.offer.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.offer.ui.activity.member.OpenMemberActivity;
import com.tellalin.offer.ui.activity.mine.AdministratorsActivity;
import com.tellalin.offer.ui.activity.mine.CouponsListActivity;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.offer.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.offer.ui.activity.mine.MyAccessoriesListActivity;
import com.tellalin.offer.ui.activity.mine.MyCircleListActivity;
import com.tellalin.offer.ui.activity.mine.MyCollectionActivity;
import com.tellalin.offer.ui.activity.mine.MyEquipmentListActivity;
import com.tellalin.offer.ui.activity.mine.NoticeActivity;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.ui.activity.setup.SetUpActivity;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.ui.activity.user.PersonalInfoActivity;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.video.activity.MyVideoActivity;
import com.tellalin.offer.video.activity.VideoCollectionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_mine_name)
    TextView mNameTv;
    @BindView(R.id.id_tv_me_phone)
    TextView mPhoneTv;
    @BindView(R.id.id_rl_mine_video)
    LinearLayout mRlMineVideo;
    @BindView(R.id.id_rl_mine_video_collection)
    LinearLayout mRlMineVideoCollection;
    @BindView(R.id.id_ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.id_ll_open)
    RelativeLayout mLlOpen;
    @BindView(R.id.fragment_me_gradename_tv)
    TextView mGradenameTv;
    @BindView(R.id.fragment_me_starttime_tv)
    TextView mStartTv;
    @BindView(R.id.fragment_me_endtime_tv)
    TextView mEndTv;
    @BindView(R.id.fragment_me_version_tv)
    TextView mVersionTv;
    @BindView(R.id.id_tv_mine_exit)
    TextView mExitTv;
    /**
     * Although the id reads like a text view, this is an image used as the unread-message marker.
     * getUserReadStatus hides it when the read status is 1 and shows it for any other value, and
     * tapping the messages row hides it at once.
     */
    @BindView(R.id.id_tv_news_number)
    ImageView mRlMineNews;
    @BindView(R.id.id_rl_my_administrators)
    LinearLayout mRlMyAdministrators;
    /**
     * Holds the data from the last successful member-list response. It is replaced only when that
     * response carries non-null data, so a success with null data keeps the previous entries and
     * still triggers a re-render.
     */
    private ArrayList<MyMemberBean> myMemberBeanList = new ArrayList<>();
    /**
     * Fused-membership counterpart of myMemberBeanList, filled by the second request in
     * getMemberData under the same replace-only-on-non-null rule.
     */
    private ArrayList<FuseMyMemberBean> mFuseMyMemberListBean = new ArrayList<>();
    @BindView(R.id.id_tv_mine_introduction)
    TextView mIntroductionTv;

    /**
     * Public hook that refreshes the membership card. It does nothing without a token, so the
     * logged-out prompt is never overwritten by a request that would need authorization.
     */
    public void setMemberShowBean() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token()))
            getMemberData();
    }

    @Override
    protected void initView() {
        // The two video rows follow the system-config video flag. INVISIBLE rather than GONE keeps
        // their space in the layout when the module is off.
        if (JGApplication.getConfigSystem().getData().getVideoModule()) {
            mRlMineVideoCollection.setVisibility(View.VISIBLE);
            mRlMineVideo.setVisibility(View.VISIBLE);
        } else {
            mRlMineVideoCollection.setVisibility(View.INVISIBLE);
            mRlMineVideo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The version label is built from the installed package's version name, so it needs no
        // network and is set once here rather than on every resume.
        mVersionTv.setText(StringUtil.appand("当前版本号：", PackageUtils.getVersionName(mActivity)));
        setInfo();
    }

    /**
     * Chooses between the logged-in and logged-out layout using only whether the access token is
     * non-empty. It runs from initData, onResume and the login event, so it must be safe to
     * repeat.
     */
    private void setInfo() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // While logged in, the exit view is hidden but given its logout text; Logout later
            // makes it visible again with the login text.
            mExitTv.setVisibility(View.GONE);
            mExitTv.setText("退出登录");
            // A cached user bean is rendered directly without a request. getData runs only when no
            // bean is cached, and it stores the bean it receives so later calls hit the cache.
            if (JGApplication.getUserTypeBean() != null) {
                setUserInformation(JGApplication.getUserTypeBean().getData());
            } else
                getData();
            // Membership is fetched on every logged-in refresh, even when the user details came
            // from cache.
            getMemberData();
        } else {
            // Logged-out branch: a placeholder avatar, the login label in both the name and exit
            // views, an empty phone, and the open-membership prompt in place of the membership
            // card.
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvHeadPortrait, 150);
            mNameTv.setText("点击登录");
            mExitTv.setText("点击登录");
            mPhoneTv.setText("");
            mLlClose.setVisibility(View.VISIBLE);
            mLlOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Fires two independent GET requests, member list then fused-member list, without waiting
     * between them. With no network, a toast is shown and neither request is sent; any exception
     * from the toast itself is printed and swallowed.
     */
    private void getMemberData() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    // Failures are only logged, so the membership views keep whatever they showed
                    // before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("会员信息" + response);
                        MyMemberListBean myMemberListBean = JSON.parseObject(response, MyMemberListBean.class);
                        // Only a response whose code equals "000" is applied; any other code
                        // leaves both the list and the views untouched.
                        if ("000".equals(myMemberListBean.getCode())) {
                            if (myMemberListBean.getData() != null) {
                                myMemberBeanList.clear();
                                myMemberBeanList.addAll(myMemberListBean.getData());
                            }
                            // Called after each response, so the card is drawn from whatever both
                            // lists hold at that moment. For example, if the fused response
                            // arrives first, it renders with the older member list, then renders
                            // again when the member list arrives.
                            setMemberProgress();
                        }
                    }
                });
        // Second request, sent right after the first one is queued; its callback writes only
        // mFuseMyMemberListBean.
        GetBuilder fuseBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            fuseBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        fuseBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMemberFuseList"));
        fuseBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i("融合会员信息" + response);
                        FuseMyMemberListBean myMemberListBean = JSON.parseObject(response, FuseMyMemberListBean.class);
                        if ("000".equals(myMemberListBean.getCode())) {
                            if (myMemberListBean.getData() != null) {
                                mFuseMyMemberListBean.clear();
                                mFuseMyMemberListBean.addAll(myMemberListBean.getData());
                            }
                            setMemberProgress();
                        }
                    }
                });
    }

    /**
     * Keeps only the entries whose open status is "1" from each list, then prefers a regular
     * membership over a fused one. For example, with regular entries A("0") and B("1") and fused
     * entry C("1"), B is shown. With no "1" among the regular entries, C is shown. With no "1" in
     * either list, the open-membership prompt returns.
     */
    private void setMemberProgress() {
        List<MyMemberBean> memberBeanList = new ArrayList<>();
        if (myMemberBeanList != null && myMemberBeanList.size() > 0) {
            for (MyMemberBean memberBean : myMemberBeanList) {
                if ("1".equals(memberBean.getOpenStatus())) {
                    memberBeanList.add(memberBean);
                }
            }
        }
        List<FuseMyMemberBean> fuseMemberBeanList = new ArrayList<>();
        if (mFuseMyMemberListBean != null && mFuseMyMemberListBean.size() > 0) {
            for (FuseMyMemberBean memberBean : mFuseMyMemberListBean) {
                if ("1".equals(memberBean.getOpenStatus())) {
                    fuseMemberBeanList.add(memberBean);
                }
            }
        }

        // Only the first qualifying entry is displayed, in the order the server returned it.
        if (memberBeanList != null && memberBeanList.size() > 0) {
            mLlOpen.setVisibility(View.VISIBLE);
            mLlClose.setVisibility(View.GONE);
            setOpenMemberProgress(memberBeanList.get(0));
        } else if (fuseMemberBeanList != null && fuseMemberBeanList.size() > 0) {
            mLlOpen.setVisibility(View.VISIBLE);
            mLlClose.setVisibility(View.GONE);
            setOpenMemberProgress(fuseMemberBeanList.get(0));
        } else {
            mLlClose.setVisibility(View.VISIBLE);
            mLlOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a regular membership according to its limit type. With "1" it shows a start and end
     * date; with "2" it shows total and remaining counts. Any other value updates only the grade
     * name and leaves the previous start and end text in place.
     */
    private void setOpenMemberProgress(MyMemberBean bean) {
        mGradenameTv.setText(bean.getMemberTypeDesc());
        if ("1".equals(bean.getLimitType())) {
            long sysStartTime = bean.getStartTime();
            long sysEndTime = bean.getExpireTime();
            // Both times are formatted by DateUtils as yyyy-MM-dd, so the time of day is dropped
            // from the display.
            String dateStart = DateUtils.convertToString(sysStartTime, "yyyy-MM-dd");
            String dateEnd = DateUtils.convertToString(sysEndTime, "yyyy-MM-dd");
            mStartTv.setText(StringUtils.appand("开始时间：", dateStart));
            mEndTv.setText(StringUtils.appand("结束时间：", dateEnd));
        } else if ("2".equals(bean.getLimitType())) {
            mEndTv.setText("");
            // For example, totalTimes 10 and remainTimes 3 give "总共10条" and "剩余3条".
            mStartTv.setText(StringUtils.appand("总共", bean.getTotalTimes(), "条"));
            mEndTv.setText(StringUtils.appand("剩余", bean.getRemainTimes(), "条"));
        }
    }

    /**
     * A fused membership has no limit-type branch and always shows a start and end date in
     * yyyy-MM-dd form.
     */
    private void setOpenMemberProgress(FuseMyMemberBean bean) {
        mGradenameTv.setText(bean.getMemberFuseName());
        long sysStartTime = bean.getStartTime();
        long sysEndTime = bean.getExpireTime();
        String dateStart = DateUtils.convertToString(sysStartTime, "yyyy-MM-dd");
        String dateEnd = DateUtils.convertToString(sysEndTime, "yyyy-MM-dd");
        mStartTv.setText(StringUtils.appand("开始时间：", dateStart));
        mEndTv.setText(StringUtils.appand("结束时间：", dateEnd));

    }

    /**
     * POSTs for the user's details. On a "000" response it caches the whole bean in JGApplication
     * and then renders it.
     */
    private void getData() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean bean = JSON.parseObject(response, UserDetailsBean.class);
                        if ("000".equals(bean.getCode())) {
                            UserDetailsBean.DataBean data = bean.getData();
                            // The bean is cached before rendering because setUserInformation ends
                            // in setAdministrators, which reads the role from this cached bean
                            // rather than from the data passed in.
                            JGApplication.setUserTypeBean(bean);
                            setUserInformation(data);
                        }
                    }
                });
    }

    /**
     * An empty avatar URL falls back to the bundled logo, and an empty name or phone writes blank
     * text so values from a previous user do not linger.
     */
    private void setUserInformation(UserDetailsBean.DataBean data) {
        if (StringUtils.isNotEmpty(data.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(mActivity, data.getAvatarUrl(), mIvHeadPortrait, 150);

        } else
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_share_logo, mIvHeadPortrait, 150);
        if (StringUtils.isNotEmpty(data.getName())) {
            mNameTv.setText(data.getName());
        } else {
            mNameTv.setText("");
        }
        if (StringUtils.isNotEmpty(data.getPhone())) {
            mPhoneTv.setText(data.getPhone());
        } else {
            mPhoneTv.setText("");
        }
        // The administrator row is re-evaluated after every render of the user details.
        setAdministrators();

    }

    /**
     * The administrator row is visible only when a token exists, a user bean is cached and its
     * role equals "2". Every other case makes it INVISIBLE, which keeps its layout space.
     */
    private void setAdministrators() {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            if (JGApplication.getUserTypeBean() != null) {
                if ("2".equals(JGApplication.getUserTypeBean().getData().getRole())) {
                    mRlMyAdministrators.setVisibility(View.VISIBLE);
                } else {
                    mRlMyAdministrators.setVisibility(View.INVISIBLE);
                }
            } else
                mRlMyAdministrators.setVisibility(View.INVISIBLE);
        } else {
            mRlMyAdministrators.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        // Every return to this fragment repeats the profile, membership and unread-status refresh,
        // so changes made on other screens show up here.
        super.onResume();
        setInfo();
        getUserReadStatus();
    }

    /**
     * Queries the server for the read status that drives the unread marker. It is sent whenever
     * the network is available, even when no token is stored.
     */
    private void getUserReadStatus() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/systemMessage/getUserReadStatus"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserReadStatusBean bean = JSON.parseObject(response, UserReadStatusBean.class);
                        if ("000".equals(bean.getCode())) {
                            // Only a read status of exactly 1 hides the marker; any other value
                            // shows it.
                            if (1 == bean.getData().getReadStatus()) {
                                mRlMineNews.setVisibility(View.GONE);
                            } else {
                                mRlMineNews.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.frament_layout_mine;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Most cases first drop a rapid repeat tap with NoDoubleClickUtils and then require login
     * through CheckLoginDialog.againJudgeLogin before opening a screen. The administrator,
     * cooperate, customer-service and messages rows skip the repeat-tap check. The name, phone and
     * share views skip the login check, and the settings row skips both checks.
     */
    @OnClick({R.id.id_ll_open, R.id.id_rl_mine_msg, R.id.id_rl_mine_data, R.id.id_ll_close,
            R.id.id_tv_mine_introduction, R.id.id_tv_me_phone, R.id.id_tv_mine_name, R.id.id_rl_mine_order, R.id.id_iv_head_portrait, R.id.id_rl_mine_circle, R.id.id_rl_mine_video, R.id.id_rl_mine_video_collection, R.id.id_rl_mine_accessories,
            R.id.id_rl_mine_equipment, R.id.id_rl_mine_collection, R.id.id_rl_mine_coupon, R.id.id_rl_mine_customer_service,
            R.id.id_rl_my_set, R.id.id_rl_mine_share, R.id.id_tv_mine_exit, R.id.id_rl_my_the_same, R.id.id_rl_my_cooperate, R.id.id_rl_open_member, R.id.id_rl_my_administrators})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_my_administrators://我的管理员
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, AdministratorsActivity.class));
                }
                break;
            case R.id.id_rl_mine_order://我的订单
                // A repeat tap returns straight away, so no screen opens and no login dialog
                // appears.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, MemberOrderListActivity.class));
                }
                break;
            case R.id.id_rl_mine_circle://我的圈子
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, MyCircleListActivity.class));
                }
                break;
            case R.id.id_rl_mine_video://我的视频
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, MyVideoActivity.class));
                }
                break;
            case R.id.id_rl_mine_video_collection://视频收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, VideoCollectionActivity.class));
                }
                break;
            case R.id.id_rl_mine_equipment://我的设备
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, MyEquipmentListActivity.class));
                }
                break;
            case R.id.id_rl_mine_accessories://配件
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, MyAccessoriesListActivity.class));
                }
                break;
            case R.id.id_rl_mine_collection://我的收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, MyCollectionActivity.class));
                }
                break;
            case R.id.id_rl_mine_coupon://优惠券
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, CouponsListActivity.class));
                }
                break;
            // The open-member row and the closed-membership prompt open the same purchase screen.
            case R.id.id_rl_open_member://开通会员
            case R.id.id_ll_close://开通会员
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, OpenMemberActivity.class));
                }
                break;
            // The active membership card and the introduction text both open the full membership
            // list.
            case R.id.id_ll_open:
            case R.id.id_tv_mine_introduction:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(JGApplication.context, MyMoreMemberListActivity.class));
                }
                break;
            case R.id.id_rl_my_cooperate:
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    // CustomerServiceActivity serves three rows, told apart by the "type" extra:
                    // COOPERATE here, and THE_SAME or CUSTOMER_SERVICE further down.
                    startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "COOPERATE"));
                }
                break;
            case R.id.id_rl_mine_data://我的资料
            case R.id.id_iv_head_portrait:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                }
                break;
            case R.id.id_tv_me_phone:
            case R.id.id_tv_mine_name:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The logged-out state is detected by comparing the name label with the login text
                // set by setInfo and Logout. Those strings and this check must stay identical, or
                // a logged-out tap would open the profile screen.
                if ("点击登录".equals(mNameTv.getText())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else
                    startActivity(new Intent(mActivity, PersonalInfoActivity.class).putExtra("title", "我的资料"));
                break;
            case R.id.id_rl_my_set://设置
                startActivity(new Intent(mActivity, SetUpActivity.class));
                break;
            case R.id.id_tv_mine_exit://退出登录
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Uses the same label check. A logged-in tap asks for confirmation instead of
                // logging out at once.
                if ("点击登录".equals(mNameTv.getText())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    dialog.setContentTxt("确定退出登录？");
                    dialog.setYesTxt("确定");
                    dialog.setCureTxt("取消");

                    dialog.setOnCureButtonClickListener(dialog1 ->
                            dialog1.dismiss()
                    );
                    // On confirmation, Logout clears the state first, then the dialog closes and
                    // the login screen opens.
                    dialog.setOnSureButtonClickListener(dialog12 -> {
                        Logout();
                        dialog12.dismiss();
                        Intent mIntent = new Intent();
                        mIntent.setClass(mActivity, LoginActivity.class);
                        startActivity(mIntent);
                    });
                    dialog.show();
                }
                break;
            case R.id.id_rl_mine_customer_service:
            case R.id.id_rl_my_the_same: //客服
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    startActivity(new Intent(mActivity, CustomerServiceActivity.class)
                            .putExtra("type", view.getId() == R.id.id_rl_my_the_same ? "THE_SAME" : "CUSTOMER_SERVICE"));
                }
                break;
            case R.id.id_rl_mine_share://分享
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, ShareActivity.class);
                break;
            case R.id.id_rl_mine_msg://消息
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    // The marker is hidden as soon as the screen opens; the next onResume asks the
                    // server again and shows it if messages are still unread.
                    mRlMineNews.setVisibility(View.GONE);
                    startActivity(new Intent(mActivity, NoticeActivity.class).putExtra("title", getString(R.string.app_name) + "助手"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the userId stored in preferences, defaulting to an empty string, and POSTs it for the
     * business-card details. On a "000" response it passes the userId and the parsed bean, as a
     * Serializable, to BusinessCardDetailsActivity.
     */
    private void getBusinessCardDetails() {
        String userId = SPUtils.get(JGApplication.context, "userId",
                "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The parameters are built before the network check, so the stored userId is read even
        // when no request is sent.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/card/getDetail"))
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
                        LogUtils.i(response);
                        CardDetailBean bean = JSON.parseObject(response, CardDetailBean.class);
                        if ("000".equals(bean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putSerializable("cardDetailBean", bean);
                            UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class, bundle);
                        }
                    }
                });
    }

    /**
     * Returns the fragment to the logged-out state. It resets the labels and avatar, cancels
     * notifications, clears every preference through SPUtils.clear, unbinds the push account and
     * empties the tokens and cached user. Because setInfo keys off the token alone, the next
     * resume also renders logged out.
     */
    public void Logout() {
        mNameTv.setText("点击登录");
        mIvHeadPortrait.setImageResource(R.mipmap.icon_user_headpic);
        cancelNotification();
        mGradenameTv.setText("");
        mStartTv.setText("");
        mEndTv.setText("");
        mExitTv.setText("点击登录");
        mExitTv.setVisibility(View.VISIBLE);

        // Clearing preferences also removes the stored userId that getBusinessCardDetails reads.
        SPUtils.clear(mActivity);
        PushFactory.unbindAccount();
        PushFactory.setDoNotDisturb();
        // An empty token makes setInfo, setMemberShowBean and setAdministrators all treat the user
        // as logged out.
        JGApplication.setAccess_token("");
        JGApplication.setUserTypeBean(null);
        JGApplication.setRefresh_token("");
        mLlClose.setVisibility(View.VISIBLE);
        mLlOpen.setVisibility(View.GONE);

    }

    /**
     * 取消所有通知
     */
    public void cancelNotification() {
        // NotificationManager.cancelAll removes every notification this app has shown, not only
        // those tied to the account.
        NotificationManager notificationManager = (NotificationManager) mActivity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();// 取消所有通知
    }


    /**
     * Delivered on the main thread because every branch touches views. A login re-runs setInfo, a
     * logout reuses Logout, and an information change calls getData. getData fetches fresh details
     * from the server and replaces the cached bean, instead of reading the cache as setInfo does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus loginInBus) {
        switch (loginInBus.getLogin()) {
            case 1: //登录
                setInfo();
                break;
            case 2: //退出登录
                Logout();
                break;
            case 3: //修改信息
                getData();
                break;
            default:

                break;
        }
    }

    /**
     * The event's contents are ignored; it only re-checks administrator visibility against the
     * cached user bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdministratorsBus loginInBus) {
        setAdministrators();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base teardown, so no further events
        // reach the destroyed views.
        EventBus.getDefault().unregister(this);
    }
}
