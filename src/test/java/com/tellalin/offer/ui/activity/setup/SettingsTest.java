/*
 * Drives the settings screens through Robolectric, against the server object and data store that
 * AppTestBase provides. Each test signs in where it needs to, opens SetUpActivity, and follows a
 * row to the screen it starts. It then checks three things: the widgets, the local preferences or
 * token, and the records in the server store. The static open and signInRefused helpers are reused
 * elsewhere. Tests that sign in again depend on the sign-in state left by earlier steps in the
 * same test.
 */
package com.tellalin.offer.ui.activity.setup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.PushServiceFactory;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.ui.activity.other.MyWebActivity;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.utlis.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens against the server stand-in. */
public class SettingsTest extends AppTestBase {

    /** Taps a row of a screen and starts the screen it opens, from the Intent it sent. */
    static <T extends Activity> T open(Activity from, int rowId, Class<T> screen) throws InterruptedException {
        // The row's click handler has to start exactly one activity, because the next line reads
        // that start from the shadow's queue.
        tap(from.findViewById(rowId));
        // getNextStartedActivity removes the intent from the queue, so a second call would not see
        // it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Failing here on the class name is clearer than building the wrong screen and failing
        // later.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Passing the same intent hands the screen every extra the row put in it, so it starts
        // with the data the app would give it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A sign-in through LoginActivity that the server refuses. */
    static void signInRefused(String phone, String password) throws InterruptedException {
        // A fresh LoginActivity is used on each call, so no state carries over from an earlier
        // sign-in screen.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_psw_et)).setText(password);
        tap(login.findViewById(R.id.login_bt));
        // The refusal shows only as a toast, so the helper waits until the latest toast carries
        // the server's wrong-credentials text.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in leaves the screen open; a finishing screen here would mean the server
        // accepted the password.
        assertFalse(login.isFinishing());
    }

    @Test
    public void settingsSwitchRecommendationAndCheckForUpdates() throws Exception {
        signIn("13800000004", "123456");
        SetUpActivity activity = Robolectric.setupActivity(SetUpActivity.class);
        // The version label is shown locally when the screen is set up, so no wait is needed.
        assertEquals("v1.5.5", ((TextView) activity.findViewById(R.id.my_update_hint_tv)).getText().toString());
        Switch recommendation = activity.findViewById(R.id.id_switch_personalized_recommendation);
        // The recommendation switch starts off for this seeded user, so the tap below turns it on.
        assertFalse(recommendation.isChecked());

        tap(recommendation);
        // The local preference flips only after the toggle's request returns, so the wait covers
        // the network round trip.
        waitFor(() -> SPUtils.get(activity, "personalizedRecommendationStatus", false));
        assertTrue(recommendation.isChecked());
        // The server record must agree with the switch, not just the local preference.
        assertTrue(server.store().user("4").getBooleanValue("personalizedRecommendationStatus"));
        // Turning recommendation on leaves the push service's do-not-disturb setting unset.
        assertNull(PushServiceFactory.getCloudPushService().getDoNotDisturb());

        tap(activity.findViewById(R.id.fragment_me_update_rl));
        // The update check answers with a toast saying the app is already up to date.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        MyWebActivity page = open(activity, R.id.fragment_my_user_terms_rl, MyWebActivity.class);
        assertEquals("用户服务协议", ((TextView) page.findViewById(R.id.title_middle_textview)).getText().toString());
        // The terms page loads from the server's base URL, so the WebView URL is built from
        // server.base().
        assertEquals(server.base() + "/userConsentTerms.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void logoutFromSettingsClearsTheToken() throws Exception {
        signIn("13800000002", "123456");
        SetUpActivity activity = Robolectric.setupActivity(SetUpActivity.class);
        TextView loginOut = activity.findViewById(R.id.my_custom_set_loginout_tv);
        assertEquals("退出登录", loginOut.getText().toString());
        tap(loginOut);
        // The confirm button of the latest dialog is clicked directly; logout happens only after
        // this confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes).performClick();
        // After logout the token is an empty string, not null.
        assertEquals("", JGApplication.getAccess_token());
        assertNull(PushServiceFactory.getCloudPushService().getAccount());
        // The label on the same row switches back to the sign-in text, on the screen that stays
        // open.
        assertEquals("登录", loginOut.getText().toString());
        // Logout also starts LoginActivity from the settings screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedPasswordIsNeededByTheNextSignIn() throws Exception {
        signIn("13800000004", "123456");
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        ChangePaswordActivity activity = open(setUp, R.id.fragment_my_change_psw_rl, ChangePaswordActivity.class);
        EditText oldPsw = activity.findViewById(R.id.change_psw_old_et);
        ((EditText) activity.findViewById(R.id.change_psw_new_et)).setText("654321");
        oldPsw.setText("111111");
        tap(activity.findViewById(R.id.change_psw_bt));
        // With a wrong old password the server refuses and shows a toast, and the screen stays
        // open for the retry below.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        oldPsw.setText("123456");
        tap(activity.findViewById(R.id.change_psw_bt));
        // The screen finishes only on success, so finishing marks the change as accepted.
        waitFor(activity::isFinishing);
        // The old password must now be refused, and the new one must then work; together they
        // prove the server stored the change.
        signInRefused("13800000004", "123456");
        signIn("13800000004", "654321");
    }

    @Test
    public void cancelledAccountCanNoLongerSignIn() throws Exception {
        signIn("13800000005", "123456");
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        CancellationActivity activity = open(setUp, R.id.fragment_cancellation_terms_rl, CancellationActivity.class);
        tap(activity.findViewById(R.id.cancellation_commit_bt));
        // Cancelling the account asks for confirmation before any request is made.
        ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes).performClick();
        waitFor(activity::isFinishing);
        assertEquals("", JGApplication.getAccess_token());
        // The settings screen opened earlier also shows the signed-out label, so it reacts to the
        // cleared session.
        assertEquals("登录", ((TextView) setUp.findViewById(R.id.my_custom_set_loginout_tv)).getText().toString());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The cancelled account's old credentials are refused afterwards.
        signInRefused("13800000005", "123456");
    }

    @Test
    public void feedbackWithoutTitleIsRefusedThenSentAndKept() throws Exception {
        // No sign-in happens here; the test shows feedback can be sent while signed out.
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        FeedBackActivity activity = open(setUp, R.id.fragment_my_feedback_rl, FeedBackActivity.class);
        ((EditText) activity.findViewById(R.id.feedback_content_et)).setText("希望增加更多地区的报价");
        tap(activity.findViewById(R.id.feedback_commit_bt));
        // The missing-title toast is read with no wait, because the check happens locally before
        // any request.
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.feedback_title_et)).setText("报价地区");
        tap(activity.findViewById(R.id.feedback_commit_bt));
        waitFor(activity::isFinishing);
        List<JSONObject> feedbacks = server.store().t("feedbacks");
        // Exactly one feedback record exists, so the refused first tap stored nothing.
        assertEquals(1, feedbacks.size());
        assertEquals("报价地区", feedbacks.get(0).getString("title"));
        assertEquals("希望增加更多地区的报价", feedbacks.get(0).getString("content"));
    }

    @Test
    public void pushConsentIsKeptAndPermissionsLeadToTheSystemSettings() throws Exception {
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        AuthorityActivity activity = open(setUp, R.id.fragment_my_authority_rl, AuthorityActivity.class);
        TextView pushState = activity.findViewById(R.id.id_tv_push_authority);
        assertEquals("未同意", pushState.getText().toString());
        tap(activity.findViewById(R.id.id_rl_push_authority));
        // Tapping the push row opens a consent dialog, kept here so its dismissal can be checked.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.id_tv_agree).performClick();
        assertFalse(consent.isShowing());
        assertEquals("已同意", pushState.getText().toString());
        // Agreeing is kept in SharedPreferencesHelper, not only shown in the label.
        assertTrue(SharedPreferencesHelper.getAuthority());

        tap(activity.findViewById(R.id.id_rl_permission));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_agree).performClick();
        // After agreeing, the permission row starts the system's app details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutUsShowsTheVersionAndChangePasswordNeedsSignIn() throws Exception {
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        tap(setUp.findViewById(R.id.fragment_my_change_psw_rl));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // signed out: CheckLoginDialog asks to sign in
        // While signed out, the change-password row starts no activity, so the queue is empty.
        assertNull(shadowOf(setUp).getNextStartedActivity());
        AboutUsActivity activity = open(setUp, R.id.fragment_my_aboutus_rl, AboutUsActivity.class);
        String version = ((TextView) activity.findViewById(R.id.about_us_version_tv)).getText().toString();
        // Only the ending is checked, since the label may carry text before the version; the
        // message shows the actual text on failure.
        assertTrue(version, version.endsWith("v1.5.5"));
    }
}
