/*
 * Exercises the enterprise square list and the business card detail screen it opens. openCard()
 * hosts the square fragment, narrows it to one card by search and returns the Intent that tapping
 * the card starts, which each test turns into a BusinessCardDetailsActivity. The contact test
 * opens that same Intent twice, first under a non-member sign-in and then under a member, to
 * compare the two outcomes.
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.ui.fragment.mine.BusinessCardFragment;
import com.tellalin.offer.view.dialog.PurchaseMemberDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise square and a business card's detail with its contact reveal. */
public class BusinessCardTest extends AppTestBase {

    /** The enterprise square as MainActivity hosts it (a tab fragment), searched for the keyword; the Intent its first card opens. */
    Intent openCard(String keyWord) throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow() attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BusinessCardFragment()).commitNow();
        RecyclerView cards = host.findViewById(R.id.id_recycler_view_business_card);
        // Four cards are the unfiltered list; the search must not start before that list has
        // loaded.
        waitFor(() -> cards.getAdapter().getItemCount() == 4);
        ((EditText) host.findViewById(R.id.id_et_search)).setText(keyWord);
        tap(host.findViewById(R.id.id_tv_search));
        // Both counts are needed: the adapter must hold the one match and the RecyclerView must
        // have laid it out as a child before it can be tapped.
        waitFor(() -> cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1);
        tap(cards.getChildAt(0));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void enterpriseSquareFindsACardAndOpensItsDetail() throws Exception {
        signIn("13800000004", "123456");
        Intent detail = openCard("纺机");
        assertEquals(BusinessCardDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The card's owner is passed as the userId extra, as a string.
        assertEquals("5", detail.getStringExtra("userId"));
        BusinessCardDetailsActivity card = Robolectric.buildActivity(BusinessCardDetailsActivity.class, detail).setup().get();
        assertEquals("赵六", text(card, R.id.id_tv_name));
        assertEquals("常州纺机有限公司", text(card, R.id.id_tv_company));
        assertEquals("供应：梳理机、开松机、针布", text(card, R.id.id_tv_supply));
        assertEquals(3, ((TabLayout) card.findViewById(R.id.id_tab_classification)).getTabCount());

        // The card's 圈子 tab: a post opens through the same detail check as the feed, here the paywall.
        RecyclerView posts = card.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.id_recycler_view_card);
        waitFor(() -> posts.getChildCount() == 1);
        tap(posts.getChildAt(0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseMemberDialog);
        // The paywall takes the place of navigation: no screen is started from the card.
        assertEquals(null, shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void cardPhoneIsRefusedToANonMemberWithThePaywallAndShownToAMember() throws Exception {
        signIn("13800000004", "123456");
        Intent detail = openCard("化纤");
        BusinessCardDetailsActivity card = Robolectric.buildActivity(BusinessCardDetailsActivity.class, detail).setup().get();
        // For a non-member the phone tap shows the paywall, and the label keeps its placeholder
        // text.
        tap(card.findViewById(R.id.id_tv_phone));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseMemberDialog);
        assertEquals("免费查看次数已用完，开通会员或单条购买后可查看",
                ((PurchaseMemberDialog) ShadowDialog.getLatestDialog()).getContentTxt());
        assertEquals("查看联系方式", text(card, R.id.id_tv_phone));

        // Signing in as a member and building a new screen from the same Intent: the first tap
        // reveals the number in place, the second dials it through a tel: URI.
        signIn("13800000002", "123456");
        BusinessCardDetailsActivity again = Robolectric.buildActivity(BusinessCardDetailsActivity.class, detail).setup().get();
        tap(again.findViewById(R.id.id_tv_phone));
        waitFor(() -> "13800000003".equals(text(again, R.id.id_tv_phone)));
        tap(again.findViewById(R.id.id_tv_phone));
        assertEquals("tel:13800000003", shadowOf(again).getNextStartedActivity().getDataString());
    }
}
