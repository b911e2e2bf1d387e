/*
 * Covers screens the app's areas share: banner ads, customer service, image previews, the in-app
 * web page and sharing. loadSystemConfig fetches the system config through OkHttpUtils, stores it
 * in JGApplication and blocks until the callback fires; the banner and customer service tests call
 * it first. Tests build activities from explicit intents and inspect what those activities start
 * through Robolectric shadows. Where the server records something, such as a share, they poll its
 * store.
 */
package com.tellalin.offer.ui.activity.other;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.banner.BannerView;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.ConfigSystem;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.ui.activity.supply.EquipmentDetailsActivity;
import com.tellalin.offer.ui.fragment.mine.MineFragment;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.utlis.SetAdvertisementViewUtil;
import com.tellalin.offer.view.dialog.PurchaseMemberDialog;
import com.tellalin.offer.utlis.SharedPreferencesHelper;
import com.tellalin.offer.wxapi.WXCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static com.tellalin.offer.ui.activity.information.QuoteTest.host;
import static com.tellalin.offer.ui.activity.supply.SupplyDetailsTest.reveal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens every area opens: banner ads, share, customer service, previews, the web page. */
public class CommonScreensTest extends AppTestBase {

    /** Loads the system config from /config/system/get into JGApplication, as the launcher does. */
    public static void loadSystemConfig() throws Exception {
        // The callback sets the body or the error text, so the wait also ends on failure and the
        // message shows what came back.
        AtomicReference<String> answer = new AtomicReference<>();
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/config/system/get")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer.set(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                JGApplication.setConfigSystem(JSON.parseObject(response, ConfigSystem.class));
                answer.set(response);
            }
        });
        waitFor(() -> answer.get() != null);
        // Fails unless the parsed config has the ad-block switch on; the body or error text
        // becomes the failure message.
        assertTrue(answer.get(), JGApplication.getConfigSystem().getData().getAdBlockSwitch());
    }

    @Test
    public void bannerAdOpensItsPageOrDialsItsPhoneAndStaysClosedForTheBlockDays() throws Exception {
        loadSystemConfig();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BannerView banner = new BannerView(activity);
        activity.setContentView(banner);
        // Loads the ads for position "2" into the banner; the pages appear only after the ad
        // request returns.
        new SetAdvertisementViewUtil(activity, banner, 5, 2).loadSupplyDemandAdvertisement("2", "2147483647");
        // The banner's first child is its ViewPager, whose page count shows when ads have arrived.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);

        pager.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdClickActivity.class.getName(), page.getComponent().getClassName());
        // The first ad has a page URL on the server, so the tap opens AdClickActivity for that
        // URL.
        assertEquals(server.base() + "/h5/supply/s1.html", page.getStringExtra("url"));
        AdClickActivity adPage = Robolectric.buildActivity(AdClickActivity.class, page).setup().get();
        assertEquals("设备专场", text(adPage, R.id.title_middle_textview));
        // The ad screen takes its title from the ad and loads the URL from the intent into its
        // WebView.
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) adPage.findViewById(R.id.webview)).getLastLoadedUrl());

        // An ad with no page but a phone dials it.
        BannerView accessories = new BannerView(activity);
        new SetAdvertisementViewUtil(activity, accessories, 5, 2).loadSupplyDemandAdvertisement("14", "2147483647");
        ViewPager accessoriesPager = (ViewPager) accessories.getChildAt(0);
        // This banner becomes the content after loading has started; the wait still polls its own
        // pager.
        activity.setContentView(accessories);
        waitFor(() -> accessoriesPager.getChildCount() > 0);
        Thread.sleep(500); // the banner drops a tap within 500 ms of the one before
        accessoriesPager.getChildAt(0).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());

        // Closed, position "2" stays hidden (no request) while "14" still shows; after the block days it shows again.
        tap(banner.getChildAt(1));
        // Tapping the banner's second child asks whether to close it, and confirming hides the
        // banner.
        clickDialogYes();
        assertEquals(View.GONE, banner.getVisibility());
        BannerView again = new BannerView(activity);
        new SetAdvertisementViewUtil(activity, again, 5, 2).loadSupplyDemandAdvertisement("2", "2147483647");
        // Checked without waiting, because the hidden state is set at once when the position is
        // still blocked.
        assertEquals(View.GONE, again.getVisibility());
        // Sets the saved close time for position "2" four days back, 4 * 24 * 3600 * 1000 =
        // 345,600,000 ms, past the block period, so the next load shows the banner again.
        SharedPreferencesHelper.saveBannerViewTime("2Time", System.currentTimeMillis() - 4L * 24 * 3600 * 1000);
        new SetAdvertisementViewUtil(activity, again, 5, 2).loadSupplyDemandAdvertisement("2", "2147483647");
        waitFor(() -> again.getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerServiceShowsEachEntrysPhoneToCopyAndCall() throws Exception {
        signIn("13800000002", "123456");
        loadSystemConfig();
        // host(...) puts MineFragment in an activity; each tap below opens the customer service
        // screen with a different phone number.
        FragmentActivity mine = host(new MineFragment());
        tap(mine.findViewById(R.id.id_rl_my_cooperate));
        assertEquals("4000000002", text(next(mine, CustomerServiceActivity.class), R.id.id_tv_phone));
        tap(mine.findViewById(R.id.id_rl_my_the_same));
        assertEquals("4000000001", text(next(mine, CustomerServiceActivity.class), R.id.id_tv_phone));

        tap(mine.findViewById(R.id.id_rl_mine_customer_service));
        Activity screen = next(mine, CustomerServiceActivity.class);
        assertEquals("联系客服", text(screen, R.id.title_middle_textview));
        assertEquals("4000000000", text(screen, R.id.id_tv_phone));
        // Copy places the shown number on the clipboard, and call starts an intent with a tel: URI
        // for it.
        tap(screen.findViewById(R.id.id_tv_copy_number));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen.findViewById(R.id.id_tv_call_now));
        assertEquals("tel:4000000000", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void galleryPreviewCountsThePages() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", new ArrayList<>(Arrays.asList(server.base() + "/files/seed-1.png",
                server.base() + "/files/seed-2.png", server.base() + "/files/seed-3.png")));
        // imagePosition is zero-based, so position 1 of three images shows as "2/3".
        bundle.putInt("imagePosition", 1);
        ImagePreActivity screen = Robolectric.buildActivity(ImagePreActivity.class,
                new Intent(JGApplication.context, ImagePreActivity.class).putExtras(bundle)).setup().get();
        assertEquals("图片预览", text(screen, R.id.id_tv_title));
        assertEquals("2/3", text(screen, R.id.tv_actionBar_title));
        ((ViewPager) screen.findViewById(R.id.vp_main_preImage)).setCurrentItem(2);
        // Moving the pager to index 2 updates the counter to "3/3".
        assertEquals("3/3", text(screen, R.id.tv_actionBar_title));
        tap(screen.findViewById(R.id.id_iv_return));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedImageDeletedAfterConfirmIsLeftOutOfTheReturnedList() throws Exception {
        Intent intent = new Intent(JGApplication.context, PlusImageActivity.class)
                .putStringArrayListExtra("img_list", new ArrayList<>(Arrays.asList("/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png")))
                .putExtra("position", 1);
        PlusImageActivity screen = Robolectric.buildActivity(PlusImageActivity.class, intent).setup().get();
        // Position 1 of the three paths shows as "2/3".
        assertEquals("2/3", text(screen, R.id.position_tv));

        tap(screen.findViewById(R.id.delete_iv));
        clickDialogYes();
        // After the middle image is deleted and the delete is confirmed, two remain and the
        // current index 1 now shows the last one, so "2/2".
        assertEquals("2/2", text(screen, R.id.position_tv));
        tap(screen.findViewById(R.id.rl_go_back));
        // Going back returns result code 11 and the remaining paths, with the deleted path left
        // out.
        assertEquals(11, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.png", "/sdcard/c.png"), shadowOf(screen).getResultIntent().getStringArrayListExtra("img_list"));
    }

    @Test
    public void webPageShowsItsUrlGoesBackThroughHistoryAndDialsTelLinks() throws Exception {
        String url = server.base() + "/h5/news/n1.html";
        MyWebActivity screen = Robolectric.buildActivity(MyWebActivity.class, new Intent(JGApplication.context, MyWebActivity.class)
                .putExtra("name", "行业资讯").putExtra("url", url)).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals("行业资讯", text(screen, R.id.title_middle_textview));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The web client is called directly with a tel: link, as the WebView would call it on a
        // tap; it starts a dial intent instead of loading the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        assertEquals("tel:4000000000", shadowOf(screen).getNextStartedActivity().getDataString());

        // With history, the back button steps back in the WebView; without history, the same
        // button finishes the screen.
        shadowOf(web).setCanGoBack(true);
        tap(screen.findViewById(R.id.title_left_imageview));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        tap(screen.findViewById(R.id.title_left_imageview));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareShowsTheQrOnlyWhenSignedInAndRecordsAWeChatShareForShareToView() throws Exception {
        // From Mine, signed out: no QR, the hint opens the sign-in.
        ActivityController<ShareActivity> mine = Robolectric.buildActivity(ShareActivity.class,
                new Intent(JGApplication.context, ShareActivity.class)).setup();
        ShareActivity screen = mine.get();
        // An intent without extras is the entry from Mine; signed out, the QR code is hidden and
        // the hint leads to sign-in.
        assertEquals(View.GONE, screen.findViewById(R.id.share_zxing_iv).getVisibility());
        assertEquals("登录生成专属二维码", text(screen, R.id.share_hint_tv));
        tap(screen.findViewById(R.id.share_hint_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000005", "123456");
        // Pausing and resuming makes the screen read the sign-in state again, so the QR appears
        // without rebuilding the activity.
        mine.pause().resume();
        assertEquals("扫一扫", text(screen, R.id.share_hint_tv));
        ImageView qr = screen.findViewById(R.id.share_zxing_iv);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // The generated QR bitmap is 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        // From a listing behind the paywall: QQ is not here, WeChat is not installed but the share is recorded.
        WXCallBack.detailsId = "s1";
        // detailsId and moduleType are static, and the share request sends them when it records
        // the share on the server.
        WXCallBack.moduleType = "6";
        Bundle bundle = new Bundle();
        bundle.putString("shareType", "1");
        bundle.putString("shareUrl", server.base() + "/h5/supply/s1.html");
        ShareActivity listing = Robolectric.buildActivity(ShareActivity.class,
                new Intent(JGApplication.context, ShareActivity.class).putExtras(bundle)).setup().get();
        // With shareType "1", the whole QR section is hidden.
        assertEquals(View.GONE, listing.findViewById(R.id.share_zxing_ll).getVisibility());
        tap(listing.findViewById(R.id.share_qq_tv));
        // QQ sharing ends here with an error toast.
        assertEquals("分享出错", ShadowToast.getTextOfLatestToast());
        tap(listing.findViewById(R.id.share_wx_tv));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // The WeChat button records the share and finishes the screen, even though WeChat is not
        // installed.
        assertTrue(listing.isFinishing());
        // The share is recorded by a background request, so the store is polled until exactly one
        // row exists.
        waitFor(() -> server.store().t("shares").size() == 1);
        JSONObject share = server.store().t("shares").get(0);
        // The record names the signed-in user, the static detail id and module type, and the
        // WeChat friends target.
        assertEquals(server.store().find("users", "phone", "13800000005").getString("id"), share.getString("userId"));
        assertEquals("s1", share.getString("detailsId"));
        assertEquals("6", share.getString("moduleType"));
        assertEquals("微信好友", share.getString("shareTarget"));
        // The share is not confirmed (WeChat is outside): the seller's phone stays behind the paywall.
        reveal(EquipmentDetailsActivity.class, "s1");
        // reveal comes from SupplyDetailsTest; the wait passes only once the latest dialog is the
        // membership purchase dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseMemberDialog);
    }
}
