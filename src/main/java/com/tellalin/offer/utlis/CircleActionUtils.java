/*
 * Keeps one copy of the network and dialog logic for post rows and for opening a post.
 * onCircleListBus dispatches on the event type. Collect, comment and delete all funnel into post,
 * which checks the network, adds the bearer header when a token exists, sends the form, and on
 * code "000" shows the server's message and posts the given CircleRefreshBus. openDetails sends a
 * similar GET and then either opens CircleDetailsActivity with the fetched bean or hands off to
 * SetViewPermissionDialogUtils.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.radish.framelibrary.widget.ShowCommentPopupWindows;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleDetailsBean;
import com.tellalin.offer.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The buttons of a post's row (CircleListBus), for the feed (CircleListFragment) and the other lists of posts: my
 * posts, my collected posts, a card's posts and the admin list. Those four subscribe with priority 1 on the posting
 * thread and cancel the event, so that the feed, alive behind in MainActivity, does not handle the same tap.
 * 1 share, 2 collect or un-collect (login), 3 comment (login, at most 50 characters), 4 delete after a confirm.
 * A change is posted as CircleRefreshBus: 3 (fetch the post again) after a collect or a comment, 2 (removed) after
 * a delete.
 * openDetails: a tapped post of the feed, a card's posts or my collected posts, through the detail check.
 */
public class CircleActionUtils {

    /**
     * entity is read before the switch and used by every branch, so the event must carry a post;
     * anchor matters only for CIRCLE_COMMENT, where the popup is shown against it.
     */
    public static void onCircleListBus(Activity activity, CircleListBus messageEvent, View anchor) {
        CircleBean entity = messageEvent.getEntity();
        switch (messageEvent.getType()) {
            case CircleListBus.CIRCLE_SHARE:
                share(activity, entity);
                break;
            case CircleListBus.CIRCLE_COLLECT:
                // Collect and comment need a login; share and delete do not.
                if (CheckLoginDialog.againJudgeLogin(activity)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("circleId", entity.getId());
                    // The endpoint follows the row's current isCollect flag, which is not flipped
                    // here; e.g. an already collected post calls cancel. Lists learn the new state
                    // through the refresh event.
                    post(activity, entity.isCollect() ? "/circle/collect/cancel" : "/circle/collect/add", params,
                            "收藏失败", new CircleRefreshBus(3, entity.getId()));
                }
                break;
            case CircleListBus.CIRCLE_COMMENT:
                if (CheckLoginDialog.againJudgeLogin(activity)) {
                    comment(activity, entity, anchor);
                }
                break;
            case CircleListBus.CIRCLE_DELETE:
                GeneralDialog generalDialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条圈子信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                // The remove request goes out only from the confirm button; the other button just
                // closes the dialog.
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    // The remove endpoint takes the id under ids, not circleId.
                    params.put("ids", entity.getId());
                    post(activity, "/circle/remove", params, "删除失败", new CircleRefreshBus(2, entity.getId()));
                });
                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                generalDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否有权限看到圈子详情: the detail with its bean on "000", else the purchase dialog
     */
    public static void openDetails(Activity activity, CircleBean circleBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleBean.getId());
        // Offline, the user only gets a toast and nothing is sent; an exception from the toast
        // itself is printed and swallowed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The token is added only when present, so a signed-out user can still ask and the
        // server's code decides.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A transport failure only shows a toast; no screen or dialog opens.
                        ToastUtil.showShort(activity, "获得失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CircleDetailsBean circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                        // Any code other than "000", a missing one included, leads to the
                        // permission dialog, which receives both the post and the parsed reply.
                        if ("000".equals(circleDetailsBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("circleId", circleBean.getId());
                            // The detail screen gets the reply this check already fetched, along
                            // with the id.
                            bundle.putSerializable("CircleDetailsBean", circleDetailsBean);
                            UiManager.startActivity(activity, CircleDetailsActivity.class, bundle);
                        } else {
                            //没权限显示提示信息
                            new SetViewPermissionDialogUtils(activity).setCircleViewPermissionDialog(circleBean, circleDetailsBean);
                        }
                    }
                });
    }

    /**
     * 分享
     */
    private static void share(Activity activity, CircleBean circleBean) {
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", circleBean.getShareContent());//分享内容
        bundle.putString("shareUrl", circleBean.getShareUrl());//分享地址
        bundle.putString("shareTitle", circleBean.getShareTitle());//分享标题
        // These static fields are read later, when the share result is saved
        // (SaveShareResultUtil), so they are set before ShareActivity starts; videos use module
        // type 17.
        WXCallBack.detailsId = circleBean.getId();//要分享的詳情id
        WXCallBack.moduleType = "5";
        UiManager.startActivity(activity, ShareActivity.class, bundle);
    }

    /**
     * 评论圈子
     */
    private static void comment(Activity activity, CircleBean circleBean, View anchor) {
        ShowCommentPopupWindows popupWindow = new ShowCommentPopupWindows(activity);
        popupWindow.setOnItemClickListener((view, commentText, position) -> {
            // An empty text shows a toast and returns, leaving the popup open for editing.
            if (TextUtils.isEmpty(commentText)) {
                ToastUtil.showShort(activity, "评论不能为空");
                return;
            }
            // length() counts UTF-16 units: 50 Chinese characters pass, 51 do not, and an emoji
            // counts as two.
            if (commentText.length() > 50) {
                ToastUtil.showShort(activity, "评论最多为50字！");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("circleId", circleBean.getId());
            params.put("content", commentText);
            // The popup closes as soon as the request is sent, before any reply, so a failed
            // comment shows only its toast.
            post(activity, "/circle/comment/add", params, "评论失败", new CircleRefreshBus(3, circleBean.getId()));
            popupWindow.dismiss();
        });
        popupWindow.show(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * POSTs the form; on "000" toasts the server's message and posts the refresh event.
     */
    private static void post(Activity activity, String path, HashMap<String, String> params, String failText, CircleRefreshBus refreshBus) {
        // The params are logged before the network check, so offline attempts still appear in the
        // log.
        LogUtils.i(params.toString());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Sends a form-encoded POST with the same token rule as openDetails.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl(path))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // failText is shown only for transport errors.
                        ToastUtil.showShort(activity, failText);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // A non-"000" reply shows nothing and posts no event, so the row keeps its
                        // old state.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(activity, baseBean.getMessage());
                            // Posted on the default EventBus; the event carries only the kind of
                            // change and the post id.
                            EventBus.getDefault().post(refreshBus);
                        }
                    }
                });
    }
}
