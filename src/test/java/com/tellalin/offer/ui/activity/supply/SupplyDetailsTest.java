/*
 * Covers the listing detail screens for three roles, chosen by the detailsType extra: viewer
 * ("0"), owner ("1") and admin ("2"). Helpers open a detail screen by listing id and role, read a
 * TextView's text, and look up a listing in the server store. The click helper waits past the
 * app's double-click guard before each tap. reveal loads a listing and uncovers its contact, and
 * is public so other tests can use it. Each test changes listings or accounts in the server store
 * and then checks the stored status, title or complaint fields.
 */
package com.tellalin.offer.ui.activity.supply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.view.dialog.PurchaseMemberDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screens of a listing: the seller's phone, the owner's management, the admin's icon, edit, report.
 */
public class SupplyDetailsTest extends AppTestBase {

    /**
     * The supplyId and detailsType extras are all the screen gets; the tests below use "0" to
     * view, "1" to manage as owner and "2" as admin.
     */
    static <T extends Activity> T open(Class<T> screen, String supplyId, String detailsType) {
        Intent intent = new Intent().putExtra("supplyId", supplyId).putExtra("detailsType", detailsType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the listing straight from the server store's supplies table, so the checks see what
     * the server kept, not what the screen shows.
     */
    JSONObject supply(String id) {
        return server.store().find("supplies", id);
    }

    /** Past NoDoubleClickUtils' 500 ms. */
    static void click(Activity activity, int id) throws InterruptedException {
        // Sleeping 550 ms puts the tap past the 500 ms guard even when the previous click was just
        // made.
        Thread.sleep(550);
        // Idling the main looper first runs any queued UI work, such as a response callback,
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static String shown(Activity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Opens a listing as a viewer and, once it has loaded, taps the cover over its contact. */
    public static <T extends Activity> T reveal(Class<T> screen, String supplyId) throws InterruptedException {
        T details = open(screen, supplyId, "0");
        // An empty title means the details have not arrived yet; tapping the cover before then
        // would act on an unloaded listing.
        waitFor(() -> !shown(details, R.id.id_tv_details_title).isEmpty());
        click(details, R.id.id_iv_shelter_contact);
        return details;
    }

    @Test
    public void nonMemberIsRefusedTheSellersPhoneOnceItsFreeViewIsSpentWhileAMemberSeesIt() throws Exception {
        signIn("13800000004", "123456");
        // This first reveal uses up user 4's free view, so the next reveal of another listing is
        // refused.
        EquipmentDetailsActivity free = reveal(EquipmentDetailsActivity.class, "s1");
        waitFor(() -> free.findViewById(R.id.id_ll_contact).getVisibility() == View.VISIBLE);
        assertEquals("联系电话：13800000002", shown(free, R.id.id_tv_contact_information));

        AccessoriesDetailsActivity refused = reveal(AccessoriesDetailsActivity.class, "s4");
        // The refusal shows as a PurchaseMemberDialog, so the wait checks the latest dialog's
        // type, not just that some dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseMemberDialog);
        Dialog paywall = ShadowDialog.getLatestDialog();
        assertEquals("免费查看次数已用完，开通会员或单条购买后可查看", ((TextView) paywall.findViewById(R.id.id_tv_dialog_content)).getText().toString());
        // The contact block stays hidden for the refused viewer.
        assertEquals(View.GONE, refused.findViewById(R.id.id_ll_contact).getVisibility());

        // Signing in again switches to user 2, who the test treats as a member, and the same
        // listing's contact now shows.
        signIn("13800000002", "123456");
        AccessoriesDetailsActivity member = reveal(AccessoriesDetailsActivity.class, "s4");
        waitFor(() -> member.findViewById(R.id.id_ll_contact).getVisibility() == View.VISIBLE);
        assertEquals("联系电话：13800000005", shown(member, R.id.id_tv_contact_information));
    }

    @Test
    public void ownerMarksAListingSoldReEnablesAndDeletesIt() throws Exception {
        signIn("13800000002", "123456");
        EquipmentDetailsActivity details = open(EquipmentDetailsActivity.class, "s1", "1");
        View buttons = details.findViewById(R.id.id_ll_supply_demand_edit_button);
        // The owner's edit buttons appear only once the listing has loaded as the owner's.
        waitFor(() -> buttons.getVisibility() == View.VISIBLE);
        click(details, R.id.id_ll_supply_demand_sold);
        waitFor(details::isFinishing);
        // Marking sold stores status 2. Re-enabling below stores 1, and deleting stores 99.
        assertEquals(2, supply("s1").getIntValue("status"));

        EquipmentDetailsActivity sold = open(EquipmentDetailsActivity.class, "s1", "1");
        // A sold listing shows the sold mark, and the same sold button then re-enables it.
        waitFor(() -> sold.findViewById(R.id.id_iv_sold).getVisibility() == View.VISIBLE);
        click(sold, R.id.id_ll_supply_demand_sold);
        waitFor(sold::isFinishing);
        assertEquals(1, supply("s1").getIntValue("status"));

        EquipmentDetailsActivity again = open(EquipmentDetailsActivity.class, "s1", "1");
        waitFor(() -> again.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility() == View.VISIBLE);
        click(again, R.id.id_ll_supply_demand_close);
        // Deleting goes through a confirmation dialog, unlike marking sold.
        ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes).performClick();
        waitFor(again::isFinishing);
        assertEquals(99, supply("s1").getIntValue("status"));
    }

    @Test
    public void adminShieldsAListingThroughTheIconOfItsDetail() throws Exception {
        signIn("13800000001", "admin123");
        EquipmentDetailsActivity details = open(EquipmentDetailsActivity.class, "s1", "2");
        waitFor(() -> !shown(details, R.id.id_tv_details_title).isEmpty());
        // The second right-hand title icon holds the admin's shield action.
        click(details, R.id.title_right_imageview2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("屏蔽", ((TextView) confirm.findViewById(R.id.radish_btn_yes)).getText().toString());
        confirm.findViewById(R.id.radish_btn_yes).performClick();
        // Shielding stores status 0, and the test waits on the store itself because the screen
        // gives no signal.
        waitFor(() -> supply("s1").getIntValue("status") == 0);
    }

    @Test
    public void editedListingIsSavedAndReadBack() throws Exception {
        signIn("13800000005", "123456");
        AccessoriesDetailsActivity details = open(AccessoriesDetailsActivity.class, "s4", "1");
        waitFor(() -> details.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility() == View.VISIBLE);
        click(details, R.id.id_ll_supply_demand_edit);
        // The edit button starts AccessoryModificationActivity, and the test builds that screen
        // from the same intent.
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(AccessoryModificationActivity.class.getName(), edit.getComponent().getClassName());

        AccessoryModificationActivity form = Robolectric.buildActivity(AccessoryModificationActivity.class, edit).setup().get();
        EditText title = form.findViewById(R.id.id_et_title);
        // The form is prefilled with the stored title, so the intent carries or leads to the
        // current listing.
        assertEquals("梳理针布现货", title.getText().toString());
        title.setText("梳理针布现货（新到）");
        click(form, R.id.id_btn_release);
        waitFor(form::isFinishing);
        assertEquals("梳理针布现货（新到）", supply("s4").getString("title"));
        // The supplyType stays "14" after the edit, so saving the title keeps the other fields.
        assertEquals("14", supply("s4").getString("supplyType"));

        AccessoriesDetailsActivity reread = open(AccessoriesDetailsActivity.class, "s4", "1");
        // The detail title adds a bracketed supply prefix before the stored title.
        waitFor(() -> shown(reread, R.id.id_tv_details_title).equals("【供应】梳理针布现货（新到）"));
    }

    @Test
    public void reportWithAnEmptyTextIsRefusedAndAFilledOneIsHeld() throws Exception {
        signIn("13800000004", "123456");
        EquipmentDetailsActivity details = open(EquipmentDetailsActivity.class, "s1", "0");
        waitFor(() -> !shown(details, R.id.id_tv_details_title).isEmpty());
        // The right-hand title text opens the report screen.
        click(details, R.id.title_right_textview);
        Intent intent = shadowOf(details).getNextStartedActivity();
        SupplyDemandReportActivity report = Robolectric.buildActivity(SupplyDemandReportActivity.class, intent).setup().get();
        assertEquals("设备举报", shown(report, R.id.title_middle_textview));

        click(report, R.id.id_btn_confirm_submission);
        // The empty-content toast appears at once and nothing reaches the complaints table, so
        // this check is local.
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().t("complaints").isEmpty());

        ((EditText) report.findViewById(R.id.circle_release_content_et)).setText("价格虚假");
        click(report, R.id.id_btn_confirm_submission);
        waitFor(report::isFinishing);
        JSONObject held = server.store().t("complaints").get(0);
        assertEquals("s1", held.getString("targetId"));
        assertEquals("价格虚假", held.getString("content"));
        // The complaint records the listing as targetId and the signed-in user 4 as author.
        assertEquals("4", held.getString("userId"));
    }
}
