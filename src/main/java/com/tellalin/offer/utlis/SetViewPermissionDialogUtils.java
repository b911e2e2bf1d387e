/*
 * Builds and shows a membership-purchase dialog when the server refuses to show a circle, an
 * offer, a business card or a supply/demand contact. Each method reads the response code ("800",
 * "801", "802", "700" or anything else) to choose which of the dialog's center and cure buttons
 * are visible and how the cure button is labelled. It then wires the buttons: close dismisses,
 * sure opens OpenMemberActivity, center opens ShareActivity, and cure either opens
 * OpenMemberActivity for a single purchase or dials customer service. The only shared state is the
 * static fields on WXCallBack. Those fields are written just before ShareActivity or
 * OpenMemberActivity starts, so each later tap overwrites what an earlier tap wrote.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.radish.framelibrary.utils.UiManager;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleDetailsBean;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.offer.ui.activity.member.OpenMemberActivity;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.view.dialog.PurchaseMemberDialog;
import com.tellalin.offer.wxapi.WXCallBack;

public class SetViewPermissionDialogUtils {
    /**
     * Context for the dialog and for every activity the buttons launch. Each listener captures it,
     * so it must be the Activity that is still showing when the user taps.
     */
    Activity mActivity;

    /**
     * 构造方法
     *
     * @param activity 页面的上下文
     */
    public SetViewPermissionDialogUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * 圈子信息查看设置弹窗
     * 该方法主要对查看权限进行判断
     *
     * @param circleBean        圈子信息数据对象
     * @param circleDetailsBean 公共返回体类
     */
    public void setCircleViewPermissionDialog(CircleBean circleBean, CircleDetailsBean circleDetailsBean) {
        // A fresh dialog is created on every call, so the visibility and labels set below never
        // carry over from an earlier call.
        PurchaseMemberDialog purchaseMemberDialog = new PurchaseMemberDialog(mActivity);
        purchaseMemberDialog.setCloseVisible(View.VISIBLE);
        //设置title内容
        purchaseMemberDialog.setContentTxt(circleDetailsBean.getMessage());
        //设置去立即购买的内容
        purchaseMemberDialog.setYesTxt("在线购买");
        // Comparing with the literal first means a null code falls through to the else branch
        // instead of throwing. 800 shows both buttons with the cure button labelled single
        // purchase. 801 shows only the center button. 802 shows only the cure button. 700 hides
        // both.
        if ("800".equals(circleDetailsBean.getCode())) {
            //如果是800 （非会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("801".equals(circleDetailsBean.getCode())) {
            //如果是801 （会员但非长期会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.GONE);
            // The customer-service label is set even though the cure button is hidden here.
            purchaseMemberDialog.setCureTxt("联系客服");
        } else if ("802".equals(circleDetailsBean.getCode())) {
            //如果是802（非会员次数用完）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("700".equals(circleDetailsBean.getCode())) {
            //如果是700（非会员）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else {
            // Any unlisted code only hides the cure button. The center button's visibility is not
            // touched in this branch.
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        }
        // Close only dismisses; nothing is launched.
        purchaseMemberDialog.setOnCloseButtonClickListener(Dialog::dismiss);
        //点击立即购买
        purchaseMemberDialog.setOnSureButtonClickListener(alertDialog -> {
            alertDialog.dismiss();
            Bundle bundle = new Bundle();
            // Passes moduleType "1" to the membership screen through UiManager.
            bundle.putString("moduleType", "1");
            UiManager.startActivity(mActivity, OpenMemberActivity.class, bundle);
        });
        purchaseMemberDialog.setOnCenterButtonClickListener(cancel -> {
            //点击分享查看
            Intent intent = new Intent(mActivity, ShareActivity.class);
            // detailsId and moduleType are written to WXCallBack statics before the share screen
            // starts, so whatever reads them later sees this circle. Circle sharing uses module
            // type "3".
            WXCallBack.detailsId = circleBean.getId();
            WXCallBack.moduleType = "3";
            mActivity.startActivity(intent);
            // This dismisses through the captured dialog reference rather than the lambda
            // parameter; either closes the same dialog.
            purchaseMemberDialog.dismiss();
        });
        purchaseMemberDialog.setOnCureButtonClickListener(cancel -> {
            cancel.dismiss();
            // The code is read again at tap time from the captured bean. For 800 or 802, the cure
            // button opens single purchase with memberTypeCode "328" and the circle's user id as
            // foreignId. Any other code dials customer service.
            if ("800".equals(circleDetailsBean.getCode()) || "802".equals(circleDetailsBean.getCode())) {
                Bundle bundle = new Bundle();
                bundle.putString("memberTypeCode", "328");
                bundle.putString("foreignId", circleBean.getUserId());
                UiManager.startActivity(mActivity, OpenMemberActivity.class, bundle);
            } else {
                //点击联系客服
                CallPhoneUtils.DIALPhoneCustomerService(mActivity);
            }
        });
        purchaseMemberDialog.show();
    }

    /**
     * 供求信息查看设置弹窗
     * 该方法主要对查看权限进行判断
     *
     * @param baseBean   公共返回对象
     * @param offerBean 商城信息数据对象
     */
    public void setOfferViewPermissionDialog(BaseBean baseBean, OfferBean offerBean) {
        PurchaseMemberDialog purchaseMemberDialog = new PurchaseMemberDialog(mActivity);
        purchaseMemberDialog.setCloseVisible(View.VISIBLE);
        //设置title内容
        purchaseMemberDialog.setContentTxt(baseBean.getMessage());
        //设置去立即购买的内容
        purchaseMemberDialog.setYesTxt("在线购买");
        if ("800".equals(baseBean.getCode())) {
            //如果是800 （非会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("801".equals(baseBean.getCode())) {
            //如果是801 （会员但非长期会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else if ("802".equals(baseBean.getCode())) {
            //如果是802（非会员次数用完）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("700".equals(baseBean.getCode())) {
            //如果是700（非会员）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else {
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        }
        purchaseMemberDialog.setOnCloseButtonClickListener(Dialog::dismiss);
        //点击立即购买
        purchaseMemberDialog.setOnSureButtonClickListener(alertDialog -> {
            alertDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("moduleType", "1");
            mActivity.startActivity(new Intent(mActivity, OpenMemberActivity.class));
        });
        purchaseMemberDialog.setOnCenterButtonClickListener(cancel -> {
            //点击分享查看
            Intent intent = new Intent(mActivity, ShareActivity.class);
            // Share text, link and title travel as Intent extras with shareType "0". Offer sharing
            // uses module type "1" in WXCallBack.
            intent.putExtra("shareDesc", offerBean.getShareContent());
            intent.putExtra("shareUrl", offerBean.getShareUrl());
            intent.putExtra("shareType", "0");
            intent.putExtra("shareTitle", offerBean.getShareTitle());
            WXCallBack.detailsId = offerBean.getId();
            WXCallBack.moduleType = "1";
            mActivity.startActivity(intent);
            purchaseMemberDialog.dismiss();
        });
        purchaseMemberDialog.setOnCureButtonClickListener(cancel -> {
            cancel.dismiss();
            // For 800 or 802, single purchase uses memberTypeCode "128" with the offer's own id as
            // foreignId, not a user id. The offer's share fields are also copied into WXCallBack
            // statics before the membership screen opens.
            if ("800".equals(baseBean.getCode()) || "802".equals(baseBean.getCode())) {
                Bundle bundle = new Bundle();
                bundle.putString("memberTypeCode", "128");
                bundle.putString("foreignId", offerBean.getId());
                WXCallBack.shareDesc = offerBean.getShareContent();
                WXCallBack.shareType = "0";
                WXCallBack.shareTitle = offerBean.getShareTitle();
                WXCallBack.shareUrl = offerBean.getShareUrl();
                UiManager.startActivity(mActivity, OpenMemberActivity.class, bundle);
            } else {
                //点击联系客服
                CallPhoneUtils.DIALPhoneCustomerService(mActivity);
            }
        });
        purchaseMemberDialog.show();
    }

    /**
     * 名片信息查看设置弹窗
     * 该方法主要对查看权限进行判断
     *
     * @param dataBean        用户名片信息对象
     * @param baseBean 公共返回对象
     */
    public void setBusinessCardViewPermissionDialog(CardDetailBean.DataBean dataBean, BaseBean baseBean) {
        PurchaseMemberDialog purchaseMemberDialog = new PurchaseMemberDialog(mActivity);
        purchaseMemberDialog.setCloseVisible(View.VISIBLE);
        //设置title内容
        purchaseMemberDialog.setContentTxt(baseBean.getMessage());
        //设置去立即购买的内容
        purchaseMemberDialog.setYesTxt("在线购买");
        if ("800".equals(baseBean.getCode())) {
            //如果是800 （非会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("801".equals(baseBean.getCode())) {
            //如果是801 （会员但非长期会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else if ("802".equals(baseBean.getCode())) {
            //如果是802（非会员次数用完）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("700".equals(baseBean.getCode())) {
            //如果是700（非会员）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else {
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        }
        purchaseMemberDialog.setOnCloseButtonClickListener(Dialog::dismiss);
        //点击立即购买
        purchaseMemberDialog.setOnSureButtonClickListener(alertDialog -> {
            alertDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("moduleType", "1");
            mActivity.startActivity(new Intent(mActivity, OpenMemberActivity.class));
        });
        purchaseMemberDialog.setOnCenterButtonClickListener(cancel -> {
            //点击分享查看
            Intent intent = new Intent(mActivity, ShareActivity.class);
            // Business-card sharing writes module type "3", the same value the circle dialog uses.
            // Only detailsId tells the two apart.
            WXCallBack.detailsId = dataBean.getId();
            WXCallBack.moduleType = "3";
            mActivity.startActivity(intent);
            purchaseMemberDialog.dismiss();
        });
        purchaseMemberDialog.setOnCureButtonClickListener(cancel -> {
            cancel.dismiss();
            // For 800 or 802, OpenMemberActivity is opened through a plain Intent with no extras.
            // Any other code dials customer service.
            if ("800".equals(baseBean.getCode()) || "802".equals(baseBean.getCode())) {
                Bundle bundle = new Bundle();
                mActivity.startActivity(new Intent(mActivity, OpenMemberActivity.class));
            } else {
                //点击联系客服
                CallPhoneUtils.DIALPhoneCustomerService(mActivity);
            }
        });
        purchaseMemberDialog.show();
    }

    /**
     * 供求查看联系---弹窗
     *
     * @param dataBean          供求详情数据对象
     * @param baseBean 公共返回对象
     */
    public void setSupplyDemandDetailsContactInformation(SupplyDemandDetailsBean.DataBean dataBean, BaseBean baseBean) {
        PurchaseMemberDialog purchaseMemberDialog = new PurchaseMemberDialog(mActivity);
        purchaseMemberDialog.setCloseVisible(View.VISIBLE);
        //设置title内容
        purchaseMemberDialog.setContentTxt(baseBean.getMessage());
        //设置去立即购买的内容
        purchaseMemberDialog.setYesTxt("在线购买");
        if ("800".equals(baseBean.getCode())) {
            //如果是800 （非会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("801".equals(baseBean.getCode())) {
            //如果是801 （会员但非长期会员）
            purchaseMemberDialog.setCenterTxt("分享查看");
            purchaseMemberDialog.setCenter(View.VISIBLE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else if ("802".equals(baseBean.getCode())) {
            //如果是802（非会员次数用完）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.VISIBLE);
            purchaseMemberDialog.setCureTxt("单条购买");
        } else if ("700".equals(baseBean.getCode())) {
            //如果是700（非会员）
            purchaseMemberDialog.setCenter(View.GONE);
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        } else {
            purchaseMemberDialog.setCure(View.GONE);
            purchaseMemberDialog.setCureTxt("联系客服");
        }
        purchaseMemberDialog.setOnCloseButtonClickListener(Dialog::dismiss);
        //点击立即购买
        purchaseMemberDialog.setOnSureButtonClickListener(alertDialog -> {
            alertDialog.dismiss();
            // Sure opens the membership screen with no bundle at all.
            UiManager.startActivity(mActivity, OpenMemberActivity.class);
        });
        purchaseMemberDialog.setOnCenterButtonClickListener(cancel -> {
            //点击分享查看
            cancel.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", dataBean.getShareContent());
            bundle.putString("shareUrl", dataBean.getShareUrl());
            // Only supplyType "2" gets the "[商城]" prefix; any other value, null included, gets
            // "【采购】". For example, type "2" with title "Steel" produces "[商城]Steel".
            if ("2".equals(dataBean.getSupplyType())) {
                bundle.putString("shareTitle", "[商城]" + dataBean.getShareTitle());
            } else {
                bundle.putString("shareTitle", "【采购】" + dataBean.getShareTitle());
            }
            // Supply/demand shares use shareType "1" and module type "6", passed to ShareActivity
            // through UiManager.
            bundle.putString("shareType", "1");
            WXCallBack.detailsId = dataBean.getId();
            WXCallBack.moduleType = "6";
            UiManager.startActivity(mActivity, ShareActivity.class, bundle);
        });
        purchaseMemberDialog.setOnCureButtonClickListener(cancel -> {
            cancel.dismiss();
            if ("800".equals(baseBean.getCode()) || "802".equals(baseBean.getCode())) {
                Bundle bundle = new Bundle();
                // Single purchase here reuses memberTypeCode "328" with the poster's user id,
                // matching the circle dialog rather than the offer dialog.
                bundle.putString("memberTypeCode", "328");
                bundle.putString("foreignId", dataBean.getUserId());
                UiManager.startActivity(mActivity, OpenMemberActivity.class, bundle);
            } else {
                //点击联系客服
                CallPhoneUtils.DIALPhoneCustomerService(mActivity);
            }
        });
        purchaseMemberDialog.show();
    }
}
