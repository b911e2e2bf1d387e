/*
 * Exercises sign-in by password and by SMS code, the forgotten-password reset, and the profile a
 * new phone number is sent to. sendCode runs the slide check to request a code and reads back the
 * code the server kept. The tests then check the token, user id and district in the app's
 * preferences, the user loaded into JGApplication, and the user records in the server store. The
 * SMS test goes through the full profile form: avatar, identity and a three-level district pick.
 */
package com.tellalin.offer.ui.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, the password reset and the profile, from the sign-in screen. */
public class LoginActivityTest extends AppTestBase {

    /**
     * Sets an EditText's text directly, as a plain setter with no key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps "send code", slides the check piece into its gap, and returns the code the server then logged and kept. */
    String sendCode(Activity activity, int sendId, String phone, String verify) throws InterruptedException {
        tap(activity.findViewById(sendId));
        Dialog captcha = ShadowDialog.getLatestDialog();
        SeekBar bar = captcha.findViewById(R.id.id_sb_captcha);
        // The slider's progress is set to the gap's horizontal offset, cut to an int, so the piece
        // lands on the gap.
        bar.setProgress((int) captcha.findViewById(R.id.id_view_gap).getTranslationX());
        // setProgress does not fire a touch release, so the listener's release callback is called
        // by hand to submit the slide.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> server.store().find("smsCodes", "phone", phone) != null
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The idle lets the response callback run, which hands the app the code's serial (ffId) it
        // needs to submit later.
        shadowOf(Looper.getMainLooper()).idle(); // the app takes the code's serial (ffId)
        JSONObject sms = server.store().find("smsCodes", "phone", phone);
        // The verify field tells which flow asked for the code: "1" for the reset and "2" for SMS
        // sign-in in these tests.
        assertEquals(verify, sms.getString("verify"));
        return sms.getString("code");
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login_bt));
        // The empty-phone toast is checked with no wait, so this refusal happens before any
        // request.
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_phone_et, "13800000002");
        type(login, R.id.login_psw_et, "654321");
        tap(login.findViewById(R.id.login_bt));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused sign-in leaves the token empty.
        assertTrue(JGApplication.getAccess_token().isEmpty());

        signIn("13800000002", "123456");
        String token = JGApplication.getAccess_token();
        assertFalse(token.isEmpty());
        // The token is also saved in preferences under access_token, so it survives outside the
        // in-memory JGApplication value.
        assertEquals(token, SPUtils.get(login, "access_token", ""));
        assertEquals("2", SPUtils.get(login, "userId", ""));
        // Sign-in also loads the user's details into JGApplication.
        assertEquals("张三", JGApplication.getUserTypeBean().getData().getName());
    }

    @Test
    public void resetCodeIsSentAndTheNewPasswordSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login_forget_psw_tv));
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

        type(forget, R.id.forget_psw_phone_et, "13800000004");
        // The phone is typed before sendCode, because the send handler reads it from the field.
        String code = sendCode(forget, R.id.forget_psw_send_code_tv, "13800000004", "1");
        type(forget, R.id.forget_psw_code_et, code);
        type(forget, R.id.forget_psw_new_et, "654321");
        tap(forget.findViewById(R.id.forget_psw_bt));
        // The reset screen finishes only when the server accepts the code and the new password.
        waitFor(forget::isFinishing);

        signIn("13800000004", "654321");
        assertEquals("4", SPUtils.get(login, "userId", ""));
    }

    @Test
    public void smsSignInOfANewPhoneLeadsToTheProfileWhichIsSavedAndReadBack() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This switch turns the screen to SMS-code sign-in, which uses login_code_et and
        // login_send_code_tv.
        tap(login.findViewById(R.id.login_switch_tv));
        type(login, R.id.login_phone_et, "13900000009");
        type(login, R.id.login_code_et, sendCode(login, R.id.login_send_code_tv, "13900000009", "2"));
        tap(login.findViewById(R.id.login_bt));
        waitFor(login::isFinishing);

        // A new phone signs in with an incomplete profile, which is why PersonalInfoActivity is
        // started next.
        assertFalse(CheckLoginDialog.isTheDataPerfect(login));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();
        // The phone field is filled in after the user details load, so the test waits before
        // typing.
        waitFor(() -> "13900000009".contentEquals(((TextView) info.findViewById(R.id.personal_phone_tv)).getText()));

        type(info, R.id.personal_name_et, "孙七");
        type(info, R.id.personal_company_et, "宁波纺织有限公司");
        tap(info.findViewById(R.id.personal_save_bt));
        // Saving without an identity is refused first, even though name and company are filled in.
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());

        tap(info.findViewById(R.id.personal_avatar_rl));
        RecyclerView avatars = ShadowDialog.getLatestDialog().findViewById(R.id.default_avatar_rv);
        avatars.getChildAt(1).performClick();
        tap(info.findViewById(R.id.personal_identity_tv));
        ListView identities = ShadowDialog.getLatestDialog().findViewById(R.id.id_list_popup);
        identities.getChildAt(0).performClick();
        tap(info.findViewById(R.id.personal_district_tv));
        for (int level = 0; level < 3; level++) {
            // Each district level opens a new alert dialog; taking item 0 and then idling lets the
            // next level's dialog appear before the next pick.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(info.findViewById(R.id.personal_save_bt));
        waitFor(info::isFinishing);

        JSONObject user = server.store().find("users", "phone", "13900000009");
        assertEquals("孙七", user.getString("name"));
        assertEquals("清洗厂", user.getString("userType"));
        assertTrue(user.getString("avatarUrl").endsWith("/files/seed-2.png"));
        // Three picks give a district with three parts joined by slashes.
        assertEquals(3, user.getString("district").split("/").length);
        UserDetailsBean.DataBean readBack = JGApplication.getUserTypeBean().getData();
        assertEquals("宁波纺织有限公司", readBack.getCompanyName());
        // The saved district is also written to preferences under district.
        assertEquals(user.getString("district"), SPUtils.get(login, "district", ""));
        assertTrue(CheckLoginDialog.isTheDataPerfect(login));
    }
}
