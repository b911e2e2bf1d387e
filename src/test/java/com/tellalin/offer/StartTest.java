/*
 * Robolectric scenarios for app start-up: the launcher and start ads, MainActivity's agreement
 * dialog and tab pager, the update offer, home content, the trial and coupon prompts, logout, the
 * payment result and a push notification. Screens are opened through open(), which records each
 * controller in opened so leaveTheScreens() can tear them down after every test. next() takes the
 * next queued Intent the app has started and opens it the same way. A test therefore follows the
 * app from screen to screen by calling next() once per expected start. Sign-in and server.store()
 * changes are made before the first screen opens, so the screens load with that data.
 */
package com.tellalin.offer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.PushIntents;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.offer.ui.activity.information.OfferDetailsActivity;
import com.tellalin.offer.ui.activity.member.OpenMemberActivity;
import com.tellalin.offer.ui.activity.mine.CouponsListActivity;
import com.tellalin.offer.ui.activity.other.ActiveAdActivity;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.view.dialog.ReceiveCouponsDialog;
import com.tellalin.offer.view.dialog.TrialMemberDialog;
import com.tellalin.offer.wxapi.WXCallBack;
import com.tellalin.offer.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.tellalin.offer.SharedPartsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher, MainActivity and its tabs, the pay result and push. */
public class StartTest extends AppTestBase {

    /**
     * The Robolectric application under test; its shadow holds the queue of started Intents that
     * next() reads.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen with an Intent as the app does; it is left at the end of the test. */
    Activity open(Intent intent) throws Exception {
        // The Intent must name an explicit component because getComponent() is read directly;
        // asSubclass rejects a class that is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the screen through create, start, resume and visible, so its views and
        // any dialog it shows on start exist on return.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Each call opens a fresh MainActivity; the trial test relies on this to check that a second
     * start raises no new prompt.
     */
    MainActivity main() throws Exception {
        return (MainActivity) open(new Intent(app, MainActivity.class));
    }

    /** The screen that the app asked for last, opened with the app's Intent. */
    Activity next() throws Exception {
        // peekNextStartedActivity only looks at the queue; getNextStartedActivity then removes
        // that Intent, so two calls to next() open two different starts.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(shadowOf(app).getNextStartedActivity());
    }

    @After
    public void leaveTheScreens() throws InterruptedException {
        settle();
        // Controllers are torn down in the order they were opened; each came from setup(), so
        // pause() is a valid first step.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Joined text of the whole window, used with contains() so that the order of the pieces on
     * screen is not asserted.
     */
    static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void launcherLoadsTheConfigAndShowsTheStartAdsUntilClosed() throws Exception {
        // The launcher Intent resolved from the manifest is explicit, so open() can read its
        // component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // The launcher's first start is the ads screen; by then the server config has been loaded,
        // as the share title check shows.
        Activity ads = next();
        assertTrue(ads instanceof ActiveAdActivity);
        assertEquals("行业报价", JGApplication.getConfigSystem().getData().getShareTitle());

        // Closing the ads asks for confirmation; MainActivity starts only after its yes button.
        tap(ads.findViewById(R.id.id_btn_close));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes));
        assertTrue(next() instanceof MainActivity);
        // A second launch goes straight to MainActivity, so the ads are not shown again once
        // closed.
        open(launch);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void agreementRefusedKeepsTheHomeTabAcceptedLetsItMove() throws Exception {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.id_vp_fragment);
        // The agreement dialog is already showing once MainActivity is resumed.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // Refusing leaves the dialog up and blocks tab changes: tapping the mine tab leaves the
        // pager at item 2, the home page.
        tap(agreement.findViewById(R.id.btn_neg));
        tap(main.findViewById(R.id.id_ll_mine));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(agreement.isShowing());

        // After acceptance the same tap moves the pager to item 4, and the back key returns it to
        // item 2.
        tap(agreement.findViewById(R.id.btn_pos));
        tap(main.findViewById(R.id.id_ll_mine));
        assertEquals(4, pager.getCurrentItem());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void newerVersionIsOfferedOnceTheAgreementIsAccepted() throws Exception {
        // The stored version is raised before MainActivity starts, so its version check reads
        // versionCode 56 and name v1.5.6.
        server.store().config.getJSONObject("version").put("versionCode", 56);
        server.store().config.getJSONObject("version").put("versionName", "v1.5.6");
        MainActivity main = main();
        Dialog agreement = ShadowDialog.getLatestDialog();
        tap(agreement.findViewById(R.id.btn_pos));
        // The update dialog appears only after acceptance, so the wait is for any dialog newer
        // than the agreement.
        waitFor(() -> ShadowDialog.getLatestDialog() != agreement);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("发现新版本v1.5.6"));
        tap(update.findViewById(R.id.radish_btn_yes));
        // The yes button starts an ACTION_VIEW Intent whose data is the download URL, read from
        // the activity's own started queue.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.base() + "/files/offer-v1.5.5.apk", download.getDataString());
    }

    @Test
    public void homeShowsTheServersQuotesManufacturersAndNotices() throws Exception {
        MainActivity main = main();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // Four strings from different server lists; the wait ends only when all of them have
        // rendered.
        waitFor(() -> shown(main).contains("今日三维中空短纤报价") && shown(main).contains("杭州清洗有限公司")
                && shown(main).contains("常州纺机有限公司") && shown(main).contains("新用户注册即送体验会员"));
        // This home shortcut switches the pager to item 1 instead of opening a new screen.
        tap(main.findViewById(R.id.id_ll_news_offer));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.id_vp_fragment)).getCurrentItem());
    }

    @Test
    public void trialMemberSeesTheTrialDialogOnce() throws Exception {
        signIn("13800000003", "123456");
        main();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TrialMemberDialog);
        Dialog trial = ShadowDialog.getLatestDialog();
        assertTrue(texts(trial.getWindow().getDecorView()).contains("恭喜您获得7天体验会员"));
        trial.dismiss();

        // After dismissal a second MainActivity must not raise another prompt: the assertion fails
        // only if the latest dialog is a TrialMemberDialog other than the dismissed one.
        main();
        settle();
        assertFalse(ShadowDialog.getLatestDialog() != trial && ShadowDialog.getLatestDialog() instanceof TrialMemberDialog);
    }

    @Test
    public void newCouponsArePromptedAndLeadToTheCouponList() throws Exception {
        signIn("13800000004", "123456");
        main();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReceiveCouponsDialog);
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("50.0"));
        // The confirm image starts CouponsListActivity.
        tap(coupons.findViewById(R.id.id_iv_dialog_sure));
        assertTrue(next() instanceof CouponsListActivity);
    }

    @Test
    public void mineShowsTheSignedInUserAndLogoutClearsIt() throws Exception {
        signIn("13800000002", "123456");
        MainActivity main = main();
        tap(main.findViewById(R.id.id_ll_mine));
        TextView name = main.findViewById(R.id.id_tv_mine_name);
        // The name and membership text arrive from the server after the tab is shown, hence the
        // wait.
        waitFor(() -> "张三".equals(name.getText().toString()) && shown(main).contains("全能会员"));
        assertTrue(shown(main).contains("13800000002"));

        // Logout asks for confirmation; after yes the name falls back to the sign-in prompt, the
        // stored access token is the empty string and LoginActivity is started.
        tap(main.findViewById(R.id.id_tv_mine_exit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes));
        assertEquals("点击登录", name.getText().toString());
        assertEquals("", JGApplication.getAccess_token());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void paidSingleQuoteResultOpensTheUnlockedQuote() throws Exception {
        signIn("13800000004", "123456");
        // 单条购买 on the quote's paywall hands this on; the purchase leaves an unpaid order
        open(new Intent(app, OpenMemberActivity.class).putExtra("memberTypeCode", "128").putExtra("foreignId", "p1"));
        // The opened screen starts the purchase screen, which next() opens with the Intent it was
        // given.
        Activity buy = next();
        TextView price = buy.findViewById(R.id.id_tv_real_price);
        waitFor(() -> "￥5.0".equals(price.getText().toString()));
        // outTradeNo is a static field and may still hold an order number from an earlier test;
        // clearing it makes the wait below end only on this purchase's order.
        WXCallBack.outTradeNo = "";
        tap(buy.findViewById(R.id.id_tv_pay));
        waitFor(() -> !WXCallBack.outTradeNo.isEmpty());
        server.store().setOrderPaid(WXCallBack.outTradeNo);// test only: the billing service's answer
        // With the order marked paid, the result screen shows the single-purchase item.
        Activity result = open(new Intent(app, WXPayEntryActivity.class));
        assertTrue(shown(result).contains("单条购买"));

        // The determine button opens the unlocked quote: the foreignId p1 given to
        // OpenMemberActivity ends up in the detail URL.
        tap(result.findViewById(R.id.id_btn_order_determine));
        Activity quote = next();
        assertTrue(quote instanceof OfferDetailsActivity);
        assertTrue(quote.getIntent().getStringExtra("url").endsWith("/h5/price/p1.html"));
    }

    @Test
    public void pushOpenedOnACirclePostShowsThatPost() throws Exception {
        signIn("13800000002", "123456");
        // A notification-opened broadcast whose extras map carries sendType 1 and sendValue c1;
        // idling the main looper delivers it before next() looks for the started screen.
        app.sendBroadcast(new Intent(PushIntents.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(PushIntents.EXTRA_TITLE, "圈子动态")
                .putExtra(PushIntents.EXTRA_MAP, "{\"sendType\":\"1\",\"sendValue\":\"c1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Activity post = next();
        assertTrue(post instanceof CircleDetailsActivity);
        // The post's content loads after the screen opens, so the wait checks for c1's text.
        waitFor(() -> shown(post).contains("今日收货，三维中空原料充足，欢迎来电。"));
    }
}
