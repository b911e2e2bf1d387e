package com.tellalin.offer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.offer.config.InterfaceUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.utlis.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric with its API base and upload address pointed at the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        InterfaceUrl.setBaseUrl(server.base());
        SharedPreferencesHelper.saveUploadAddress(server.base() + "/FileHandle");
        // As on a new install, the agreement is not yet accepted (the helper's preferences outlive one test here).
        SharedPreferencesHelper.saveRegistrationId(false);
        // Each frame moves Robolectric's clock on by the frame delay. At its default of 15 ms the notice ticker's
        // 16 ms scroll steps (AutoPollRecyclerView) come due again within one idle() for ever; at 1 ms they wait.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
    }

    @After
    public void stopServer() throws InterruptedException {
        // ButterKnife takes clicks again only once the main looper has run; leave it so for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // The app's double-tap guard (NoDoubleClickUtils) counts 500 ms of real time across tests: let the next test's
        // first tap through, whichever test class runs next.
        Thread.sleep(510);
    }

    /** Lets the HTTP calls finish and their callbacks run on the main looper until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Accepts the user agreement in MainActivity's own dialog, as a user does at the first start; once the screen's
     * requests have answered, it is left (destroyed), so that it runs nothing in the background of the test.
     */
    protected void acceptAgreement() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        if (!SharedPreferencesHelper.getRegistrationID()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        }
        settle();
        main.pause().stop().destroy();
    }

    /** Waits until no HTTP call is under way and the main looper has run their callbacks. */
    protected static void settle() throws InterruptedException {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in through the app's own LoginActivity (phone and password), behind the user agreement accepted first, and
     * waits until it has stored the token.
     */
    protected void signIn(String phone, String password) throws InterruptedException {
        acceptAgreement();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_psw_et)).setText(password);
        tap(login.findViewById(R.id.login_bt));
        waitFor(login::isFinishing);
    }

    /**
     * A tap as a user makes it: past the app's double-tap guard (NoDoubleClickUtils, 500 ms of real time), once the
     * main looper has run (ButterKnife takes clicks again only then), and then what it posted run.
     */
    protected static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A drag on a list as a user makes it, on its content scrolled to the end first: up (dy < 0) loads more, down
     * (dy > 0) from the top refreshes.
     */
    protected static void drag(SmartRefreshLayout layout, int dy) {
        layout.getChildAt(0).scrollBy(0, dy < 0 ? 100000 : -100000);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the confirm button of the latest GeneralDialog. */
    protected static void clickDialogYes() throws InterruptedException {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen that the given one started, once it has, started from the Intent it sent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
