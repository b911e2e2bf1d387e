/*
 * Checks that the admin hub opens each moderation list, and that a signed-in admin can shield a
 * listing from the equipment and accessories lists. opened pops the next intent an activity
 * started and asserts which screen it targets. shieldFromDetail builds on it: it finds the
 * listing's row by title, opens the detail from that row's intent, presses the title-bar button,
 * confirms the dialog and then polls the server store until the listing's status is 0. The two
 * shield tests differ only in the list screen, the detail class and the listing they pass.
 */
package com.tellalin.offer.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.ui.activity.circle.CircleAdministrationListActivity;
import com.tellalin.offer.ui.activity.information.OfferListAdministrationActivity;
import com.tellalin.offer.ui.activity.supply.AccessoriesDetailsActivity;
import com.tellalin.offer.ui.activity.supply.AccessoriesListAdminstartionActivity;
import com.tellalin.offer.ui.activity.supply.EquipmentDetailsActivity;
import com.tellalin.offer.ui.activity.supply.SupplyDemandListAdministrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.tellalin.offer.ui.activity.information.QuoteTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The admin hub and the listing moderation lists: equipment and accessories. */
public class AdministratorsTest extends AppTestBase {

    /**
     * getNextStartedActivity consumes the intent it returns, so calls must follow their taps one
     * for one and in order.
     */
    static Intent opened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the listing's row, opens its detail in admin mode, shields it there and waits for the server. */
    void shieldFromDetail(Activity list, RecyclerView rows, String title, Class<? extends Activity> detail, String supplyId) throws Exception {
        // rows(...) gives one string per row; the wait ends once the listing's title appears in
        // one of them.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows(rows).toString().contains(title));
        // Taps the child view at the index of the first row text containing the title.
        tap(rows.getChildAt(rows(rows).indexOf(rows(rows).stream().filter(r -> r.contains(title)).findFirst().get())));
        Intent intent = opened(list, detail);
        assertEquals(supplyId, intent.getStringExtra("supplyId"));
        // The list passes the listing id and detailsType "2", and the detail screen is then built
        // from that same intent.
        assertEquals("2", intent.getStringExtra("detailsType"));
        Activity details = Robolectric.buildActivity(detail, intent).setup().get();
        // Waits until the detail's title has been filled from the server before pressing the
        // title-bar button.
        waitFor(() -> ((TextView) details.findViewById(R.id.id_tv_details_title)).length() > 0);
        tap(details.findViewById(R.id.title_right_imageview2));
        // Confirming the dialog sends the shield request; the store's status of 0 shows that the
        // server applied it.
        ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes).performClick();
        waitFor(() -> server.store().find("supplies", supplyId).getIntValue("status") == 0);
    }

    @Test
    public void adminHubOpensEachModerationList() throws Exception {
        AdministratorsActivity hub = Robolectric.buildActivity(AdministratorsActivity.class).setup().get();
        tap(hub.findViewById(R.id.id_ll_offer_administration));
        opened(hub, OfferListAdministrationActivity.class);
        tap(hub.findViewById(R.id.id_ll_supply_seek_administration));
        opened(hub, SupplyDemandListAdministrationActivity.class);
        tap(hub.findViewById(R.id.id_ll_circle_administration));
        opened(hub, CircleAdministrationListActivity.class);
        tap(hub.findViewById(R.id.id_ll_acc_administration));
        // The read defaults to true, so the assertion passes only if the hub actually put isList
        // false into the intent.
        assertFalse(opened(hub, AccessoriesListAdminstartionActivity.class).getBooleanExtra("isList", true));
    }

    @Test
    public void adminShieldsAnEquipmentListingFromItsList() throws Exception {
        signIn("13800000001", "admin123");
        SupplyDemandListAdministrationActivity list = Robolectric.buildActivity(SupplyDemandListAdministrationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_supply_seek_administration);
        // All three listings must be loaded before the helper narrows down to the listing with id
        // s1.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        shieldFromDetail(list, rows, "二手梳理机", EquipmentDetailsActivity.class, "s1");
    }

    @Test
    public void adminShieldsAnAccessoriesListingFromItsList() throws Exception {
        signIn("13800000001", "admin123");
        // The intent carries isList false, as the hub's does, so the list opens in its moderation
        // form under the matching title.
        Intent intent = new Intent().putExtra("isList", false);
        AccessoriesListAdminstartionActivity list = Robolectric.buildActivity(AccessoriesListAdminstartionActivity.class, intent).setup().get();
        assertEquals("配件辅料管理", ((TextView) list.findViewById(R.id.title_middle_textview)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_accessories);
        shieldFromDetail(list, rows, "梳理针布现货", AccessoriesDetailsActivity.class, "s4");
    }
}
