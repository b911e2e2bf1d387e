/*
 * Drives two shared helpers against the test server started in AppTestBase. The notice ticker is
 * filled for one position and hidden for another, and a photo is uploaded, fetched and deleted.
 * Answers arrive asynchronously, so each step waits through waitFor while the main looper runs
 * callbacks. texts and status are small probes for the assertions.
 */
package com.tellalin.offer;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellalin.offer.entity.mine.SavePhotoBean;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SavePhotoUtils;
import com.tellalin.offer.view.AutoPollRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs that run through shared parts before their screens: the notice ticker and media upload. */
public class SharedPartsTest extends AppTestBase {

    @Test
    public void noticeTickerShowsThePositionsNoticesAndOpensTheFullText() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LinearLayout bar = new LinearLayout(activity);
        // The ticker gets a fixed 400 by 60 px size inside a plain bar so it can lay out rows.
        AutoPollRecyclerView list = new AutoPollRecyclerView(activity, null);
        bar.addView(list, new LinearLayout.LayoutParams(400, 60));
        activity.setContentView(bar);

        NoticeUtil.setNoticeView(bar, list, activity, "7");
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("新用户注册即送体验会员"));

        // Clicking the first row opens a dialog whose window holds the notice's full text, which
        // is longer than the row's title.
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("新用户注册即送七天体验会员。"));

        // Position "99" is expected to hide the bar, and the wait lets that reply arrive before
        // the check.
        NoticeUtil.setNoticeView(bar, list, activity, "99");
        waitFor(() -> bar.getVisibility() == View.GONE);
    }

    @Test
    public void uploadedPhotoIsServedUntilDeleted() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // The file only starts with the PNG signature followed by three filler bytes, so it is not
        // a decodable image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        AtomicReference<SavePhotoBean> answer = new AtomicReference<>();

        SavePhotoUtils.savePhoto(photo, "/supply/equipment/chart", answer::set);
        waitFor(() -> answer.get() != null);
        assertEquals(1, answer.get().getCode());
        String url = answer.get().getUrl().getHttps().get(0);
        assertTrue(url.endsWith(".png"));
        assertEquals(200, status(url));

        SavePhotoUtils.delectPhoto(url);
        // Deletion is polled until the URL answers 404, and a failed connection counts as -1, so
        // the loop keeps waiting rather than passing.
        waitFor(() -> status(url) == 404);
    }

    /**
     * Gives the depth-first text of a view tree: a TextView gives its text, a ViewGroup gives each
     * child's text plus a newline, and anything else gives an empty string. Callers use contains,
     * so nesting depth does not matter.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    /**
     * Returns the HTTP status of a plain request to url, or -1 when opening or reading the
     * connection throws.
     */
    static int status(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
