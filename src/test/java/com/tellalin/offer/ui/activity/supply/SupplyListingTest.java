/*
 * Publishes an equipment listing through EquipmentReleaseActivity. The form is filled with text
 * fields, a category dialog, a condition dialog and one picked picture. The test then checks that
 * the stored record matches these inputs. The same listing must come back from a keyword search on
 * the public list screen and in the user's own listings. The titles helper reads item titles
 * straight from a list's SupplyDemandRecyclerAdapter.
 */
package com.tellalin.offer.ui.activity.supply;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.offer.ui.activity.mine.MyEquipmentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.tellalin.offer.ui.activity.supply.SupplyDetailsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A listing published with a picture, found in the public list by a filter and in my listings. */
public class SupplyListingTest extends AppTestBase {

    /**
     * Titles come from the adapter rather than from child views, so items scrolled off screen are
     * counted too; the list must use a SupplyDemandRecyclerAdapter or the cast fails.
     */
    static List<String> titles(Activity screen, int listId) {
        SupplyDemandRecyclerAdapter adapter = (SupplyDemandRecyclerAdapter) ((RecyclerView) screen.findViewById(listId)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    @Test
    public void publishedListingIsFoundByKeywordAndInMyListings() throws Exception {
        signIn("13800000002", "123456");
        EquipmentListActivity list = Robolectric.buildActivity(EquipmentListActivity.class).setup().get();
        // Waiting for a seeded title makes sure the first page has loaded before the publish
        // button is used.
        waitFor(() -> titles(list, R.id.id_recycler_view_accessories).contains("二手梳理机"));
        click(list, R.id.title_right_textview);
        Intent publish = shadowOf(list).getNextStartedActivity();
        assertEquals(EquipmentReleaseActivity.class.getName(), publish.getComponent().getClassName());

        EquipmentReleaseActivity form = Robolectric.buildActivity(EquipmentReleaseActivity.class, publish).setup().get();
        ((EditText) form.findViewById(R.id.id_et_title)).setText("闲置清花机");
        ((EditText) form.findViewById(R.id.id_et_contacts)).setText("王经理");
        ((EditText) form.findViewById(R.id.id_et_contact_number)).setText("13900000009");
        click(form, R.id.id_tv_classification);
        Dialog classes = ShadowDialog.getLatestDialog();
        ListView classList = classes.findViewById(R.id.id_lv_one);
        // The category dialog fills its first list asynchronously, so the item click waits until
        // both entries are there.
        waitFor(() -> classList.getAdapter().getCount() == 2);
        shadowOf(classList).performItemClick(0);
        classes.findViewById(R.id.id_tv_determine).performClick();
        click(form, R.id.id_tv_oldandnew);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        File photo = File.createTempFile("machine", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        // The image permission is granted before the picture slot is tapped, so the tap goes
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView pictures = form.findViewById(R.id.recyclerView);
        pictures.getChildAt(0).performClick();
        // The picker is started for a result, and the same intent is then answered with the temp
        // file's Uri.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picture list grows to two items once the picked image is added.
        assertEquals(2, pictures.getAdapter().getItemCount());

        click(form, R.id.id_btn_release);
        waitFor(form::isFinishing);
        JSONObject held = server.store().t("supplies").get(0);
        assertEquals("闲置清花机", held.getString("title"));
        assertEquals("王经理", held.getString("userName"));
        assertEquals("13900000009", held.getString("userPhone"));
        assertEquals("开松设备", held.getString("categoryDesc"));
        assertEquals("9成新", held.getString("oldNewDegree"));
        // Only the stored picture name's suffix is checked, since the server chooses the rest of
        // the name.
        assertTrue(held.getString("pic").endsWith(".png"));

        ((EditText) list.findViewById(R.id.id_et_search)).setText("清花");
        click(list, R.id.id_tv_search);
        // An exact equality shows the keyword filter drops every seeded listing.
        waitFor(() -> titles(list, R.id.id_recycler_view_accessories).equals(List.of("闲置清花机")));

        MyEquipmentListActivity mine = Robolectric.buildActivity(MyEquipmentListActivity.class).setup().get();
        waitFor(() -> titles(mine, R.id.id_recycler_view_equipment).contains("闲置清花机"));
        TabLayout review = mine.findViewById(R.id.id_tab_supply_demand);
        // My listings opens on the tab whose label is checked here, and the new listing appears
        // under it.
        assertEquals("审核通过", review.getTabAt(review.getSelectedTabPosition()).getText().toString());
    }
}
