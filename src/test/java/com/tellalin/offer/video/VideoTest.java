/*
 * Runs the video screens under Robolectric against the test server that AppTestBase provides. The
 * first test checks that the release screen's description field holds at most 300 characters. The
 * second takes one video through publishing, listing under my videos, editing, collecting and
 * removal. After each step it checks both the on-screen list rows and the records in the server's
 * store. Each step builds the next screen from the intent the previous one started, so the steps
 * must run in this order.
 */
package com.tellalin.offer.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.video.activity.MyVideoActivity;
import com.tellalin.offer.video.activity.VideoCollectionActivity;
import com.tellalin.offer.video.activity.VideoInformationActivity;
import com.tellalin.offer.video.activity.VideoReleaseActivity;
import com.tellalin.offer.video.activity.VideoUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video: the feed, publish, my videos, edit, collect, collected videos and remove. */
public class VideoTest extends AppTestBase {

    /**
     * The four list screens used here (feed, my videos, collected) all look up the same view id
     * for their list.
     */
    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.id_recycler_view_video);
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so row 0 is the first row on
     * screen.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void descriptionTypedPastThreeHundredCharactersLosesTheLastOne() throws Exception {
        VideoReleaseActivity release = Robolectric.buildActivity(VideoReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoReleaseActivity.class)).setup().get();
        EditText describe = release.findViewById(R.id.circle_release_content_et);
        // 300 copies of a one-char string, so the text is exactly 300 characters long and fills
        // the field.
        String full = String.join("", Collections.nCopies(300, "字"));
        describe.setText(full);
        // With the cursor at the end, the append below tries to add a 301st character; the asserts
        // expect the text and the cursor to stay as they were.
        describe.setSelection(300);
        describe.getText().append("多");
        assertEquals(full, describe.getText().toString());
        assertEquals(300, describe.getSelectionStart());
    }

    @Test
    public void videoPublishedListedEditedCollectedAndRemoved() throws Exception {
        signIn("13800000004", "123456");
        ActivityController<VideoInformationActivity> feedScreen = Robolectric.buildActivity(VideoInformationActivity.class).setup();
        VideoInformationActivity feed = feedScreen.get();
        // The feed shows two rows from the server's starting data before anything is published.
        waitFor(() -> list(feed).getChildCount() == 2);
        assertEquals("清洗线满负荷运转，欢迎参观。", text(list(feed), 0, R.id.id_tv_content));

        // Published from the feed: a description and a picked video, uploaded, then waiting for review.
        tap(feed.findViewById(R.id.title_right_textview));
        // Built from the intent the feed's title-bar tap started, so the release screen gets
        // whatever that intent carries.
        VideoReleaseActivity release = Robolectric.buildActivity(VideoReleaseActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        ((EditText) release.findViewById(R.id.circle_release_content_et)).setText("打包机试机");
        // Granted before the tap so that the tap goes on to start the picking activity that
        // receiveResult below answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        tap(release.findViewById(R.id.id_iv_video_url));
        File video = File.createTempFile("clip", ".mp4");
        // The file gets content and an .mp4 name before its Uri is handed back as the pick; the
        // check below expects the stored address to keep that suffix.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // Delivers the picked file as if the picker returned RESULT_OK to the activity the tap
        // started.
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        tap(release.findViewById(R.id.id_btn_release));
        List<JSONObject> videos = server.store().t("videos");
        // A count of 4 means the new record has arrived; index 0 is then read as that record, so
        // the store must put new videos first.
        waitFor(() -> videos.size() == 4);
        JSONObject published = videos.get(0);
        assertEquals("打包机试机", published.getString("describe"));
        // Status 0 is the state that my videos later shows with the review label checked below.
        assertEquals(0, published.getIntValue("status"));
        assertTrue(published.getString("videoAddress").endsWith(".mp4"));

        // Listed under my videos, awaiting review; the feed is closed first, as in the app (both take VideoBus).
        feedScreen.pause().stop().destroy();
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        waitFor(() -> list(mine).getChildCount() == 1);
        assertEquals("审核中", text(list(mine), 0, R.id.id_tv_status));

        // Edited: the description changes, the video stays.
        tap(list(mine).getChildAt(0).findViewById(R.id.id_ll_update));
        VideoUpdateActivity update = Robolectric.buildActivity(VideoUpdateActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        EditText describe = update.findViewById(R.id.circle_release_content_et);
        assertEquals("打包机试机", describe.getText().toString());
        describe.setText("打包机试机，欢迎咨询");
        tap(update.findViewById(R.id.id_btn_release));
        // Polls the same record object taken from the list above, so it passes only once the
        // store's update is visible through that object.
        waitFor(() -> "打包机试机，欢迎咨询".equals(published.getString("describe")));

        // Collected from my videos, then shown under collected videos.
        tap(list(mine).getChildAt(0).findViewById(R.id.id_ll_collect));
        // The collect record points at the video through targetId, which must equal the published
        // video's id.
        waitFor(() -> server.store().t("collects").stream().anyMatch(c -> published.getString("id").equals(c.getString("targetId"))));
        VideoCollectionActivity collected = Robolectric.buildActivity(VideoCollectionActivity.class).setup().get();
        waitFor(() -> list(collected).getChildCount() == 1);
        assertEquals("打包机试机，欢迎咨询", text(list(collected), 0, R.id.id_tv_content));

        // Removed after the confirmation: gone from the server and the list.
        tap(list(collected).getChildAt(0).findViewById(R.id.id_ll_delete));
        // The remove tap only opens a confirmation dialog; its yes button sends the removal.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes));
        waitFor(() -> list(collected).getChildCount() == 0);
        // find gives null once the record is gone from the store, after the list has emptied.
        assertEquals(null, server.store().find("videos", published.getString("id")));
    }
}
