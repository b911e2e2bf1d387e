package com.tellalin.offer.ui.activity.setup;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.utlis.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens (J37-J42) against the server stand-in. */
public class SettingsTest extends AppTestBase {

    /**
     * A tap as a user makes it: over half a second after the last, so NoDoubleClickUtils lets it through, and then
     * the main looper runs, where ButterKnife's click debouncing enables clicks again (in every later test too).
     */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackWithoutTitleIsRefusedThenSentAndKept() throws Exception {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        ((EditText) activity.findViewById(R.id.feedback_content_et)).setText("希望增加更多地区的报价");
        tap(activity.findViewById(R.id.feedback_commit_bt));
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.feedback_title_et)).setText("报价地区");
        tap(activity.findViewById(R.id.feedback_commit_bt));
        waitFor(activity::isFinishing);
        List<JSONObject> feedbacks = server.store().t("feedbacks");
        assertEquals(1, feedbacks.size());
        assertEquals("报价地区", feedbacks.get(0).getString("title"));
        assertEquals("希望增加更多地区的报价", feedbacks.get(0).getString("content"));
    }

    @Test
    public void pushConsentIsKeptAndPermissionsLeadToTheSystemSettings() throws Exception {
        AuthorityActivity activity = Robolectric.setupActivity(AuthorityActivity.class);
        TextView pushState = activity.findViewById(R.id.id_tv_push_authority);
        assertEquals("未同意", pushState.getText().toString());
        tap(activity.findViewById(R.id.id_rl_push_authority));
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.id_tv_agree).performClick();
        assertFalse(consent.isShowing());
        assertEquals("已同意", pushState.getText().toString());
        assertTrue(SharedPreferencesHelper.getAuthority());

        tap(activity.findViewById(R.id.id_rl_permission));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_agree).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        String version = ((TextView) activity.findViewById(R.id.about_us_version_tv)).getText().toString();
        assertTrue(version, version.endsWith("v1.5.5"));
    }
}
