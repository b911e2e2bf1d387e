package com.tellalin.offer.ui.activity.user;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.radish.framelibrary.utils.SPUtils;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: sign-in by phone and password. */
public class LoginActivityTest extends AppTestBase {

    /** A tap past the app's double-tap guard (500 ms of real time), then the posted work run. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login_bt));
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_psw_et)).setText("654321");
        tap(login.findViewById(R.id.login_bt));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(JGApplication.getAccess_token().isEmpty());

        signIn("13800000002", "123456");
        String token = JGApplication.getAccess_token();
        assertFalse(token.isEmpty());
        assertEquals(token, SPUtils.get(login, "access_token", ""));
        assertEquals("2", SPUtils.get(login, "userId", ""));
        assertEquals("张三", JGApplication.getUserTypeBean().getData().getName());
    }
}
