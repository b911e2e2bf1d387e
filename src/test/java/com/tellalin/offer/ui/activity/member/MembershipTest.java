/*
 * Drives the membership screens end to end with Robolectric against a local HTTP server whose
 * store the tests read and change directly. Each test signs in a seeded user and builds every next
 * activity from the intent the previous screen started. It waits on background loads with waitFor,
 * then checks both what the views show and what the server recorded. Payment never completes
 * inside the app: the tests mark orders paid through the store, and that is what extends
 * memberships and uses up coupons. WXCallBack's static fields carry the trade number and the
 * detail id between screens, so a test clears outTradeNo before it waits on it.
 */
package com.tellalin.offer.ui.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.ui.activity.mine.CouponsListActivity;
import com.tellalin.offer.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.wxapi.WXCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership, coupons, orders and the paywall against the server stand-in. */
public class MembershipTest extends AppTestBase {

    @Test
    public void buyingAPackageLeavesAnUnpaidOrderLessTheChosenCoupon() throws Exception {
        signIn("13800000004", "123456");
        // outTradeNo is static and keeps its value from earlier tests; clearing it lets the wait
        // below detect only the number this purchase assigns.
        WXCallBack.outTradeNo = "";
        OpenMemberActivity open = Robolectric.buildActivity(OpenMemberActivity.class).setup().get();
        ListView packages = open.findViewById(R.id.id_list_view_open_member_fuse);
        // Packages arrive asynchronously from the server, so the list must hold both rows before
        // the first one is read or tapped.
        waitFor(() -> packages.getChildCount() == 2);
        assertEquals("开通全能会员", text(packages.getChildAt(0), R.id.id_tv_open_member_name));
        tap(packages.getChildAt(0));

        // The purchase screen is built from the intent the package list started, so it carries the
        // chosen package's extras.
        OpenMemberFuseActivity buy = Robolectric.buildActivity(OpenMemberFuseActivity.class,
                shadowOf(open).getNextStartedActivity()).setup().get();
        RecyclerView prices = buy.findViewById(R.id.id_recycler_view_price);
        // Waits for both the price rows and the coupon summary, so neither the price tap nor the
        // coupon tap races a load still in flight.
        waitFor(() -> prices.getChildCount() == 2 && "1张可用".equals(text(buy, R.id.id_tv_coupon)));
        // Choosing the second price sets the amount due to that price before any coupon is
        // applied.
        tap(prices.getChildAt(1));
        assertEquals("￥1198.0", text(buy, R.id.id_tv_real_price));

        tap(buy.findViewById(R.id.id_ll_coupon));
        // The picker is started for a result; its request intent is kept so the result can be
        // delivered back against that same request.
        ShadowActivity.IntentForResult pick = shadowOf(buy).getNextStartedActivityForResult();
        CouponMemberActivity coupons = Robolectric.buildActivity(CouponMemberActivity.class, pick.intent).setup().get();
        RecyclerView couponList = coupons.findViewById(R.id.id_recycler_view_coupon);
        waitFor(() -> couponList.getChildCount() == 1);
        tap(couponList.getChildAt(0));
        // Selecting a row and then pressing the title-bar button is what sets the picker's result
        // code and intent.
        tap(coupons.findViewById(R.id.title_right_textview));
        // Robolectric does not pass results between activities built separately, so the picker's
        // result is handed to the purchase screen by hand.
        shadowOf(buy).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-￥50.0", text(buy, R.id.id_tv_coupon));
        // The chosen price of 1198.0 less the 50.0 coupon leaves 1148.0 due.
        assertEquals("￥1148.0", text(buy, R.id.id_tv_real_price));

        tap(buy.findViewById(R.id.id_tv_pay));
        // Pressing pay creates the order on the server and stores its number in WXCallBack; the
        // WeChat step then stops with the not-installed toast checked below.
        waitFor(() -> !WXCallBack.outTradeNo.isEmpty());
        JSONObject order = server.store().find("orders", "orderNo", WXCallBack.outTradeNo);
        assertEquals("全能会员", order.getString("memberFuseName"));
        // The order keeps the undiscounted price and the coupon-reduced amount as separate fields,
        // and it stays unpaid because no payment answer has arrived.
        assertEquals(1198.0, order.getDoubleValue("priceDisc"), 0);
        assertEquals(1148.0, order.getDoubleValue("paidPrice"), 0);
        assertEquals("q1", order.getString("couponId"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // Once paid, the coupon is used and no longer offered.
        server.store().setOrderPaid(order.getString("orderNo"));// test only: the billing service's answer
        // Rebuilt from the same intent so that the coupon summary is fetched again after the
        // order's paid state changed.
        OpenMemberFuseActivity again = Robolectric.buildActivity(OpenMemberFuseActivity.class, buy.getIntent()).setup().get();
        waitFor(() -> "暂无可用".equals(text(again, R.id.id_tv_coupon)));
    }

    @Test
    public void ordersAreListedAndConfirmedAndListingClearsTheNotViewedFlag() throws Exception {
        signIn("13800000004", "123456");
        // An unpaid order is not listed.
        RecyclerView unpaid = Robolectric.buildActivity(MemberOrderListActivity.class).setup().get().findViewById(R.id.id_recycler_view_order);
        // An empty list has no row count to poll for, so pending work is settled before asserting
        // zero items.
        settle();
        assertEquals(0, unpaid.getAdapter().getItemCount());
        // Marking the seeded order paid is what makes it appear in the second listing.
        server.store().setOrderPaid("O20250101001");// test only: the billing service's answer
        MemberOrderListActivity orders = Robolectric.buildActivity(MemberOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.id_recycler_view_order);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("单条报价", text(row, R.id.id_tv_name));
        assertEquals("确认订单", text(row, R.id.id_tv_confirm_order));
        // The order object comes from the store, so its fields reflect what the listing request
        // just changed on the server.
        JSONObject order = server.store().find("orders", "orderNo", "O20250101001");
        assertTrue(order.getBooleanValue("viewed"));
        // Listing the orders set the viewed flag, so the unviewed-orders query now answers
        // "false".
        assertEquals("false", ask("/mine/getIsOrderNotViewed").getData());

        // Tapping the row confirms the order; the label changes once the server accepts it, and
        // the order then holds a confirm time.
        tap(row);
        waitFor(() -> "已确认".equals(text(list.getChildAt(0), R.id.id_tv_confirm_order)));
        assertFalse(order.getString("confirmTime").isEmpty());
    }

    @Test
    public void myMembershipsSplitIntoOpenedAndNotOpenedAndRenewOrOpen() throws Exception {
        signIn("13800000002", "123456");
        MyMoreMemberListActivity mine = Robolectric.buildActivity(MyMoreMemberListActivity.class).setup().get();
        ListView opened = mine.findViewById(R.id.activity_open_fuse_member_list);
        ListView notOpened = mine.findViewById(R.id.activity_no_fuse_opening_list);
        ListView typesNotOpened = mine.findViewById(R.id.activity_no_opening_list);
        // All four lists fill asynchronously; this user has one opened and one unopened entry in
        // the fuse lists, three unopened member types, and nothing in the plain opened list.
        waitFor(() -> opened.getChildCount() == 1 && notOpened.getChildCount() == 1 && typesNotOpened.getChildCount() == 3);
        assertEquals(0, ((ListView) mine.findViewById(R.id.activity_open_member_list)).getChildCount());

        assertEquals("全能会员", text(opened.getChildAt(0), R.id.activity_member_list_item_gradeName));
        assertEquals("会员续费", text(opened.getChildAt(0), R.id.activity_member_list_item_member));
        // The renew button of an opened membership starts the purchase screen with moduleType "2"
        // and that membership's number.
        tap(opened.getChildAt(0).findViewById(R.id.activity_member_list_item_member));
        Intent renew = shadowOf(mine).getNextStartedActivity();
        assertEquals("2", renew.getStringExtra("moduleType"));
        assertEquals("m2", renew.getStringExtra("memberNo"));
        // The renewal, once paid, extends m2 from its expiry.
        JSONObject m2 = server.store().find("memberships", "m2");
        // Expiry and the membership count are captured before paying, so the test can show the
        // renewal extends the existing row instead of adding one.
        long expiry = m2.getLongValue("expireTime");
        int memberships = server.store().t("memberships").size();
        WXCallBack.outTradeNo = "";
        OpenMemberFuseActivity renewal = Robolectric.buildActivity(OpenMemberFuseActivity.class, renew).setup().get();
        waitFor(() -> ((RecyclerView) renewal.findViewById(R.id.id_recycler_view_price)).getChildCount() == 2);
        tap(renewal.findViewById(R.id.id_tv_pay));
        waitFor(() -> !WXCallBack.outTradeNo.isEmpty());
        server.store().setOrderPaid(WXCallBack.outTradeNo);// test only: the billing service's answer
        // The expected expiry is the old one plus 365 days in milliseconds: 365 * 24 * 3600 =
        // 31,536,000 still fits in an int, and the trailing 1000L makes the final product
        // 31,536,000,000 a long.
        assertEquals(expiry + 365 * 24 * 3600 * 1000L, m2.getLongValue("expireTime"));
        assertEquals(memberships, server.store().t("memberships").size());

        assertEquals("供求会员", text(notOpened.getChildAt(0), R.id.activity_member_list_item_gradeName));
        // An unopened membership's button starts a fresh purchase with moduleType "1" and the
        // package id in place of a membership number.
        tap(notOpened.getChildAt(0).findViewById(R.id.activity_member_list_item_member));
        Intent buy = shadowOf(mine).getNextStartedActivity();
        assertEquals("1", buy.getStringExtra("moduleType"));
        assertEquals("3", buy.getStringExtra("memberFuseId"));
    }

    @Test
    public void paywallCodesEachOfferTheirOwnButtons() throws Exception {
        // A bare FragmentActivity hosts the dialogs; the offer and card are parsed from minimal
        // JSON that carries the share fields checked later.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        OfferBean offer = JSON.parseObject("{\"id\":\"p1\",\"shareUrl\":\"u\",\"shareTitle\":\"t\",\"shareContent\":\"c\"}", OfferBean.class);
        CardDetailBean.DataBean card = JSON.parseObject("{\"id\":\"d2\",\"userId\":\"2\"}", CardDetailBean.DataBean.class);

        // Signed out, the detail request answers code 700, and the dialog shows neither the share
        // button nor the single-purchase button.
        new SetViewPermissionDialogUtils(activity).setOfferViewPermissionDialog(ask("/price/getDetail?priceId=p1"), offer);
        assertButtons("700", View.GONE, View.GONE);

        signIn("13800000003", "123456");// trial member
        new SetViewPermissionDialogUtils(activity).setOfferViewPermissionDialog(ask("/price/getDetail?priceId=p1"), offer);
        assertButtons("801", View.VISIBLE, View.GONE);

        signIn("13800000004", "123456");// no membership, no free card views left
        // The card dialog takes the card plus the phone lookup's answer; for this user that answer
        // offers only single purchase.
        new SetViewPermissionDialogUtils(activity).setBusinessCardViewPermissionDialog(card, ask("/card/getUserPhone?cardId=2"));
        assertButtons("802", View.GONE, View.VISIBLE);

        new SetViewPermissionDialogUtils(activity).setOfferViewPermissionDialog(ask("/price/getDetail?priceId=p1"), offer);
        // With code 800 both buttons show: the centre one opens sharing and the cancel one buys
        // this quote alone.
        Dialog dialog = assertButtons("800", View.VISIBLE, View.VISIBLE);
        tap(dialog.findViewById(R.id.id_tv_dialog_center));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("u", share.getStringExtra("shareUrl"));
        // The share button also stores the offer id in WXCallBack's static detailsId, next to the
        // share URL it passes on.
        assertEquals("p1", WXCallBack.detailsId);
        tap(dialog.findViewById(R.id.id_tv_dialog_cancel));
        Intent single = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenMemberActivity.class.getName(), single.getComponent().getClassName());
        // Building the package screen from the cancel button's intent lets the test see which
        // screen it forwards to.
        OpenMemberActivity open = Robolectric.buildActivity(OpenMemberActivity.class, single).setup().get();
        Intent buy = shadowOf(open).getNextStartedActivity();// 单条购买 goes straight to this quote's purchase
        // The forwarded purchase carries type code "128" and the quote's id as foreignId.
        assertEquals("128", buy.getStringExtra("memberTypeCode"));
        assertEquals("p1", buy.getStringExtra("foreignId"));
    }

    @Test
    public void couponsSplitIntoUnusedAndUsed() throws Exception {
        signIn("13800000004", "123456");
        CouponsListActivity coupons = Robolectric.buildActivity(CouponsListActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.id_recycler_view_coupon);
        waitFor(() -> list.getChildCount() == 1);
        // The unused tab lists one coupon of 50.0, and tapping it leads to the membership
        // packages.
        assertEquals("50.0", text(list.getChildAt(0), R.id.id_tv_price));
        tap(list.getChildAt(0));
        assertEquals(OpenMemberActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());

        ((TabLayout) coupons.findViewById(R.id.id_tab_coupon)).getTabAt(1).select();
        // Both tabs show one row in the same RecyclerView, so the wait also checks the price to be
        // sure the used tab has loaded.
        waitFor(() -> list.getChildCount() == 1 && "20.0".equals(text(list.getChildAt(0), R.id.id_tv_price)));
        tap(list.getChildAt(0));
        assertEquals("优惠券已失效", ShadowToast.getTextOfLatestToast());
    }

    /** The latest dialog shows the server's message and code's buttons (分享查看, 单条购买). */
    private static Dialog assertButtons(String code, int share, int single) {
        // getLatestDialog returns the last dialog shown, so each call checks the dialog opened by
        // the call just before it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code is the assertion message, so a failure names which server answer produced the
        // wrong buttons.
        assertEquals(code, share, dialog.findViewById(R.id.id_tv_dialog_center).getVisibility());
        assertEquals(code, single, dialog.findViewById(R.id.id_tv_dialog_cancel).getVisibility());
        return dialog;
    }

    /** The server's answer to a GET as the app asks it, with the signed-in user's token. */
    private BaseBean ask(String path) throws Exception {
        // InterfaceUrl builds the absolute URL, so the test reaches the same endpoint the app
        // would.
        HttpURLConnection c = (HttpURLConnection) new URL(InterfaceUrl.getInterfaceUrl(path)).openConnection();
        // The token is read at call time, so the answer depends on whoever signIn last signed in.
        c.setRequestProperty("Authorization", "bearer" + JGApplication.getAccess_token());
        try (InputStream in = c.getInputStream()) {
            // The whole body is read as UTF-8 and parsed into BaseBean; on an error status,
            // HttpURLConnection throws from getInputStream and the test fails.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), BaseBean.class);
        }
    }

    /**
     * Casts without a check, so the id must name a TextView inside the given view or activity
     * layout.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

}
