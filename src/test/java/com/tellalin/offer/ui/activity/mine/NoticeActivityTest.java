/*
 * Exercises the notice centre for a signed-in user with three messages: each row opens the screen
 * its type names, and a pull-to-refresh tried offline works once the network is back. row scans
 * the visible children for content text containing a phrase and returns null when none matches, so
 * a missing notice fails at the click.
 */
package com.tellalin.offer.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.ui.activity.member.MyMoreMemberListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice centre: the caller's messages, each opening the screen its type names. */
public class NoticeActivityTest extends AppTestBase {

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.id_tv_text);
            // Matches by substring, so the first row whose content contains the phrase wins.
            if (content.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void noticeOpensTheScreenItsTypeNames() throws Exception {
        signIn("13800000004", "123456");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.id_recycler_notice);
        waitFor(() -> list.getChildCount() == 3);

        // This notice opens the user's equipment list with supplyType "2".
        row(list, "打包机转让正在审核").performClick();
        Intent mySupply = shadowOf(notices).getNextStartedActivity();
        assertEquals(MyEquipmentListActivity.class.getName(), mySupply.getComponent().getClassName());
        assertEquals("2", mySupply.getStringExtra("supplyType"));

        row(list, "查看我的会员").performClick();
        assertEquals(MyMoreMemberListActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());

        // This notice starts no screen; the notice centre finishes instead.
        row(list, "每日行情").performClick();
        assertNull(shadowOf(notices).getNextStartedActivity());
        assertTrue(notices.isFinishing());
    }

    @Test
    public void refreshTriedOfflineRefreshesAgainOnceOnline() throws Exception {
        signIn("13800000004", "123456");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.id_recycler_notice);
        waitFor(() -> list.getChildCount() == 3);

        ConnectivityManager net = (ConnectivityManager) notices.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, the first drag's refresh runs offline and must not add rows.
        shadowOf(net).setActiveNetworkInfo(null);
        drag(notices.findViewById(R.id.id_smart_refresh_layout_notice), 300);
        shadowOf(net).setActiveNetworkInfo(online);
        // A new message with an empty userId is added only after the offline drag, so a fourth row
        // can come only from the second refresh reaching the server.
        server.store().t("messages").add(JSONObject.parseObject("{\"id\":\"g9\",\"userId\":\"\",\"title\":\"新品\","
                + "\"content\":\"新品上架\",\"createTime\":\"2025-02-01 09:00:00\",\"sendType\":\"2\",\"sendValue\":\"\"}"));
        drag(notices.findViewById(R.id.id_smart_refresh_layout_notice), 300);
        // The count rises from three to four only if the refresh after reconnecting fetched the
        // list again.
        waitFor(() -> list.getChildCount() == 4);
    }
}
