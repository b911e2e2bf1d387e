package com.tellalin.offer.ui.activity.setup;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens (J37-J42) against the server stand-in. */
public class SettingsTest extends AppTestBase {

    /** A tap as a user makes it: over half a second after the last, so NoDoubleClickUtils lets it through. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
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
    public void aboutUsShowsTheVersion() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        String version = ((TextView) activity.findViewById(R.id.about_us_version_tv)).getText().toString();
        assertTrue(version, version.endsWith("v1.5.5"));
    }
}
