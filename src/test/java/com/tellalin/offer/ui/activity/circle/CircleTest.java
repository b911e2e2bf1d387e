/*
 * Exercises the circle feature against the server: the feed's member check, a post's detail with
 * paged comments, collecting, publishing and editing, reporting, the user's own posts and admin
 * shielding. The feed is hosted with QuoteTest.host() as a tab fragment and read with
 * QuoteTest.rows(); details() opens a post by id and waits until it has loaded. Most tests seed or
 * inspect server.store() tables directly, so each assertion checks both what the screen shows and
 * what the server kept.
 */
package com.tellalin.offer.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.ui.activity.mine.MyCircleListActivity;
import com.tellalin.offer.ui.activity.mine.MyCollectionActivity;
import com.tellalin.offer.ui.fragment.mine.CircleListFragment;
import com.tellalin.offer.view.dialog.PurchaseMemberDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.tellalin.offer.ui.activity.information.QuoteTest.host;
import static com.tellalin.offer.ui.activity.information.QuoteTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle: the feed and its row actions, a post's detail and comments, publishing and editing, reporting, my
 * collections, my posts and moderation.
 */
public class CircleTest extends AppTestBase {

    static RecyclerView feed(Activity activity) {
        return activity.findViewById(R.id.id_recycler_view_circle_list);
    }

    static CircleDetailsActivity details(String circleId) throws InterruptedException {
        // The Intent carries only the circleId extra; buildActivity supplies the component.
        CircleDetailsActivity details = Robolectric.buildActivity(CircleDetailsActivity.class,
                new Intent().putExtra("circleId", circleId)).setup().get();
        // The author name is filled only after the post arrives from the server, so a non-empty
        // name marks the screen as loaded.
        waitFor(() -> ((TextView) details.findViewById(R.id.id_tv_name)).length() > 0);
        return details;
    }

    @Test
    public void feedOpensAPostForAMemberAndThePaywallForANonMember() throws Exception {
        signIn("13800000004", "123456");
        FragmentActivity activity = host(new CircleListFragment());
        waitFor(() -> feed(activity).getChildCount() == 3);
        assertTrue(rows(feed(activity)).get(0).contains("今日收货，三维中空原料充足"));
        // For a non-member, tapping a post shows the paywall instead of the detail.
        tap(feed(activity).getChildAt(1));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseMemberDialog);

        signIn("13800000002", "123456");
        // A fresh host after signing in, so the feed is loaded under the member's session.
        FragmentActivity member = host(new CircleListFragment());
        waitFor(() -> feed(member).getChildCount() == 3);
        tap(feed(member).getChildAt(1));
        CircleDetailsActivity details = next(member, CircleDetailsActivity.class);
        waitFor(() -> ((TextView) details.findViewById(R.id.id_tv_content)).getText().toString().equals("新到一批梳理机配件。"));
        // On a post that is not the user's own, the title button offers reporting.
        assertEquals("举报", ((TextView) details.findViewById(R.id.title_right_textview)).getText().toString());
    }

    @Test
    public void commentIsAddedThenDeletedByItsWriterAndAllCommentsShow() throws Exception {
        // Thirteen earlier top-level comments (parentId 0) by another user on c2; with the one
        // sent below there are 14, more than one page.
        for (int i = 1; i <= 13; i++) {
            JSONObject earlier = new JSONObject();
            earlier.put("id", "k" + i);
            earlier.put("circleId", "c2");
            earlier.put("parentId", "0");
            earlier.put("userId", "3");
            earlier.put("content", "评论" + i);
            earlier.put("createTime", "2025-01-01 10:00");
            server.store().t("comments").add(earlier);
        }
        signIn("13800000002", "123456");
        CircleDetailsActivity details = details("c2");
        tap(details.findViewById(R.id.id_ll_comment));
        // The comment button opens a PopupWindow, not a dialog, so it is found through the
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.radish_et_comment)).setText("还有现货吗？");
        popup.getContentView().findViewById(R.id.radish_btn_send).performClick();
        RecyclerView comments = details.findViewById(R.id.id_recycler_view_comment);
        // The first page holds 10 comments, with the one just sent on top.
        waitFor(() -> comments.getChildCount() == 10 && rows(comments).get(0).contains("还有现货吗？"));
        // The stored comment is kept for its id; its writer is the signed-in user 2.
        JSONObject comment = server.store().t("comments").get(0);
        assertEquals("2", comment.getString("userId"));
        // Every comment shows: a page of 10, then load more adds the last 4 of 14.
        drag(details.findViewById(R.id.id_smart_refresh_layout_comment), -300);
        waitFor(() -> comments.getChildCount() == 14 && rows(comments).get(13).contains("评论13"));

        // Tapping the user's own comment offers deletion; after yes the store loses it and the
        // list no longer starts with it.
        tap(comments.getChildAt(0));
        clickDialogYes();
        waitFor(() -> server.store().find("comments", comment.getString("id")) == null);
        waitFor(() -> !rows(comments).get(0).contains("还有现货吗？"));
    }

    @Test
    public void postCollectedFromTheFeedIsShownInMyCollections() throws Exception {
        signIn("13800000002", "123456");
        FragmentActivity activity = host(new CircleListFragment());
        waitFor(() -> feed(activity).getChildCount() == 3);
        // Collecting the third post (index 2) shows a count of 1 in its row and stores a collect
        // with targetId c3.
        tap(feed(activity).getChildAt(2).findViewById(R.id.id_ll_collect));
        waitFor(() -> rows(feed(activity)).get(2).contains("(1)"));
        assertEquals("c3", server.store().t("collects").get(0).getString("targetId"));
        JSONObject wanted = new JSONObject();// and earlier a 采购 accessory (supplyType 15)
        wanted.put("userId", "2");
        wanted.put("kind", "supply");
        wanted.put("targetId", "s5");
        // A supply collect, s5, is added straight to the store for the same user so the first tab
        // has an item.
        server.store().t("collects").add(wanted);

        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The first tab's fragment exists at once; the third is created only when its tab is
        // selected, hence the wait for three fragments.
        RecyclerView accessories = collections.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.id_recycler_view_collection);
        waitFor(() -> accessories.getChildCount() == 1 && rows(accessories).get(0).contains("求购皮圈"));
        ((TabLayout) collections.findViewById(R.id.id_tab_classification)).getTabAt(2).select();
        waitFor(() -> collections.getSupportFragmentManager().getFragments().size() == 3);
        RecyclerView collected = collections.getSupportFragmentManager().getFragments().get(2).getView()
                .findViewById(R.id.id_recycler_view_collection);
        // The post tab lists the collected post c3 by its text.
        waitFor(() -> collected.getChildCount() == 1 && rows(collected).get(0).contains("求购再生短纤原料，量大。"));
    }

    @Test
    public void publishedPostIsShownInTheFeedAndEditedByItsPublisher() throws Exception {
        signIn("13800000002", "123456");
        FragmentActivity activity = host(new CircleListFragment());
        waitFor(() -> feed(activity).getChildCount() == 3);
        // The publish button on the feed host opens CircleReleaseActivity.
        tap(activity.findViewById(R.id.id_ll_circle));
        CircleReleaseActivity release = next(activity, CircleReleaseActivity.class);
        // Publishing with empty content is refused with a toast.
        tap(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入圈子内容！", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.id_et_circle_content)).setText("新到三维中空原料，欢迎咨询。");
        File photo = File.createTempFile("circle", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Granted so that the first picture slot starts a picker; receiveResult then returns the
        // temp file as the picked image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(((RecyclerView) release.findViewById(R.id.recyclerView)).getChildAt(0));
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        tap(release.findViewById(R.id.id_btn_release));
        waitFor(release::isFinishing);
        // The new post is the first entry of the circles table; this test never enters a district,
        // so the asserted value is the one the app supplies.
        JSONObject post = server.store().t("circles").get(0);
        assertEquals("浙江省/杭州市/萧山区", post.getString("district"));
        assertTrue(post.getString("pic").endsWith(".png"));
        // The feed reloads by itself to four posts, with the new one at index 1.
        waitFor(() -> feed(activity).getChildCount() == 4 && rows(feed(activity)).get(1).contains("新到三维中空原料，欢迎咨询。"));

        CircleDetailsActivity details = details(post.getString("id"));
        // On the user's own post the title button offers editing instead of reporting.
        assertEquals("编辑", ((TextView) details.findViewById(R.id.title_right_textview)).getText().toString());
        tap(details.findViewById(R.id.title_right_textview));
        CircleModificationActivity edit = next(details, CircleModificationActivity.class);
        EditText text = edit.findViewById(R.id.id_et_circle_content);
        // The editor opens filled with the current text.
        assertEquals("新到三维中空原料，欢迎咨询。", text.getText().toString());
        text.setText("三维中空原料已售完。");
        tap(edit.findViewById(R.id.id_btn_release));
        waitFor(edit::isFinishing);
        // post is the same stored object, so its title shows the edit, while the picture stays as
        // published.
        assertEquals("三维中空原料已售完。", post.getString("title"));
        assertEquals(post.getString("pic"), server.store().t("circles").get(0).getString("pic"));
        // The detail screen still open refreshes its content after the edit without being
        // reopened.
        waitFor(() -> ((TextView) details.findViewById(R.id.id_tv_content)).getText().toString().equals("三维中空原料已售完。"));
    }

    @Test
    public void reportWithAnEmptyTextIsRefusedAndAFilledOneIsHeld() throws Exception {
        signIn("13800000002", "123456");
        CircleDetailsActivity details = details("c2");
        tap(details.findViewById(R.id.title_right_textview));
        CircleReportActivity report = next(details, CircleReportActivity.class);
        // An empty report is refused with a toast, and the complaints table stays empty.
        tap(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().t("complaints").isEmpty());

        ((EditText) report.findViewById(R.id.circle_release_content_et)).setText("虚假信息");
        tap(report.findViewById(R.id.id_btn_confirm_submission));
        waitFor(report::isFinishing);
        JSONObject held = server.store().t("complaints").get(0);
        // The held complaint records the post id and the typed text.
        assertEquals("c2", held.getString("targetId"));
        assertEquals("虚假信息", held.getString("content"));
    }

    @Test
    public void myPostsListsTheUsersOwnAndDeletesOne() throws Exception {
        signIn("13800000002", "123456");
        host(new CircleListFragment());// the feed stays alive behind, as in MainActivity
        MyCircleListActivity mine = Robolectric.buildActivity(MyCircleListActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.id_recycler_view_circle_list);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(rows(list).get(0).contains("今日收货，三维中空原料充足"));
        // Dialog count before the delete tap, so the assertion can require exactly one new confirm
        // even though the feed is alive.
        int shown = ShadowDialog.getShownDialogs().size();
        tap(list.getChildAt(0).findViewById(R.id.id_ll_delete));
        assertEquals("one confirm, not the feed's too", shown + 1, ShadowDialog.getShownDialogs().size());
        clickDialogYes();
        // After yes the post leaves the store and then the list, which empties because it was the
        // user's only post.
        waitFor(() -> server.store().find("circles", "c1") == null);
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void adminShieldsAPostThatThenLeavesTheFeed() throws Exception {
        signIn("13800000001", "admin123");
        CircleAdministrationListActivity admin = Robolectric.buildActivity(CircleAdministrationListActivity.class).setup().get();
        RecyclerView list = admin.findViewById(R.id.id_recycler_view_circle_administration);
        // Adapter count rather than laid-out children: three posts are held whether or not all are
        // on screen.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(list.getChildAt(0));
        clickDialogYes();
        // Shielding keeps the post in the store but sets its status to 0.
        waitFor(() -> server.store().find("circles", "c1").getIntValue("status") == 0);

        FragmentActivity activity = host(new CircleListFragment());
        // A new feed lists two posts, none with the shielded text, so status 0 hides a post from
        // the public feed.
        waitFor(() -> feed(activity).getChildCount() == 2);
        assertFalse(rows(feed(activity)).toString().contains("今日收货"));
    }
}
