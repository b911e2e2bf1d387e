/*
 * Exercises the manufacturer list of one class, a manufacturer's page with its picture tabs and
 * web profile, and the free-join flow that leads to editing enterprise information.
 * manufacturers() opens a list for a class id and name and waits for its single row; openFirst()
 * taps that row and builds the page from the started Intent. The join test edits the signed-in
 * user's card, checks the stored record, then reopens the page from the same list to see the
 * change.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manufacturer directory and free join, a manufacturer's page, its enterprise information. */
public class ManufacturerTest extends AppTestBase {

    /** A manufacturer class's list (as the home buttons open it). */
    static ManufactorListActivity manufacturers(String classId, String className) throws Exception {
        // The class id and display name travel as extras; rows come from the server, so the method
        // returns only after exactly one row is laid out.
        ManufactorListActivity list = Robolectric.buildActivity(ManufactorListActivity.class,
                new Intent(JGApplication.context, ManufactorListActivity.class)
                        .putExtra("manufacturerClassificationId", classId)
                        .putExtra("manufacturerClassificationName", className)).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_home_business_car);
        waitFor(() -> rows.getChildCount() == 1);
        return list;
    }

    /** The page of the list's first manufacturer. */
    ManufacturerDetailsActivity openFirst(ManufactorListActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_home_business_car);
        tap(rows.getChildAt(0));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The started Intent is consumed here, so each openFirst call on the same list taps again
        // to queue a new one.
        return Robolectric.buildActivity(ManufacturerDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void manufacturerPageShowsItsPicturesAndProfile() throws Exception {
        ManufacturerDetailsActivity page = openFirst(manufacturers("1", "清洗厂"));
        assertEquals("杭州清洗有限公司", text(page, R.id.id_tv_corporate_name));
        assertEquals("联系人：张三", text(page, R.id.id_tv_member_name));
        RecyclerView pictures = page.findViewById(R.id.id_recycler_view_product_pic);
        // The first tab shows two product pictures, each with its caption.
        waitFor(() -> pictures.getChildCount() == 2);
        assertEquals("成品", ((TextView) pictures.getChildAt(1).findViewById(R.id.id_tv_text)).getText().toString());

        TabLayout tabs = page.findViewById(R.id.id_tab_classification);
        // Tab 1 swaps the list to one picture; tapping it starts ImagePreActivity with the picture
        // URLs in the imageList extra.
        tabs.selectTab(tabs.getTabAt(1));
        waitFor(() -> pictures.getChildCount() == 1);
        tap(pictures.getChildAt(0));
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(ImagePreActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.base() + "/files/seed-5.png", preview.getStringArrayListExtra("imageList").get(0));

        // Tab 2 loads the company's H5 page into the WebView.
        tabs.selectTab(tabs.getTabAt(2));
        assertEquals(server.base() + "/h5/company/2.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void freeJoinThenEnterpriseInformationSavedAndShownOnTheManufacturerPage() throws Exception {
        signIn("13800000005", "123456");
        ManufactorListActivity list = manufacturers("3", "纺机设备");
        // For a user without a card the title button offers to join; tapping it starts the editor,
        // after which the label switches to editing.
        assertEquals("免费加入", text(list, R.id.title_right_textview));
        tap(list.findViewById(R.id.title_right_textview));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("编辑资料", text(list, R.id.title_right_textview));
        EditEnterpriseInformationActivity edit = Robolectric.buildActivity(EditEnterpriseInformationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        EditText captions = edit.findViewById(R.id.id_et_product_pic_introduce);
        // The editor is filled from the stored card, so the captions field holds the existing
        // picture's caption.
        waitFor(() -> "梳理机".equals(captions.getText().toString()));

        // A second product picture, picked and captioned, and a new profile.
        RecyclerView products = edit.findViewById(R.id.id_recycler_view_product_pic);
        // With the media permission granted, tapping a picture slot starts a picker; slot 1 is the
        // one after the existing picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(products.getChildAt(1));
        File picture = File.createTempFile("product", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // receiveResult hands the picker's started Intent back with RESULT_OK and the temp file's
        // Uri as the picked image.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Captions are comma-separated, one per picture in order.
        captions.setText("梳理机,开松机");
        ((EditText) edit.findViewById(R.id.id_et_company_profile)).setText("三十年纺机制造经验，开松机新品上市。");
        tap(edit.findViewById(R.id.id_btn_save));
        waitFor(edit::isFinishing);
        JSONObject card = server.store().find("cards", "userId", "5");
        // productPic keeps the seeded picture first and appends the uploaded one under the
        // server's /files/ path, joined by a comma.
        assertTrue(card.getString("productPic").matches(".*seed-3\\.png," + server.base() + "/files/\\w+\\.png"));

        ManufacturerDetailsActivity page = openFirst(list);
        RecyclerView pictures = page.findViewById(R.id.id_recycler_view_product_pic);
        waitFor(() -> pictures.getChildCount() == 2);
        // The reopened page pairs the second caption with the second picture.
        assertEquals("开松机", ((TextView) pictures.getChildAt(1).findViewById(R.id.id_tv_text)).getText().toString());
        // card is the stored object fetched after saving, so this reads the saved profile.
        assertEquals("三十年纺机制造经验，开松机新品上市。", card.getString("companyProfile"));
    }
}
