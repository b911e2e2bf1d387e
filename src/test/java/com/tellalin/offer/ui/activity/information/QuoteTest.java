/*
 * Exercises quotes and news: the quote tab fragment with its category tabs and member check, quote
 * and news detail pages, publishing a quote, the news list and admin shielding. host(), rows() and
 * texts() are shared helpers, also used by CircleTest, for hosting a tab fragment the way
 * MainActivity does and for reading lists as text. Detail screens are checked by the URL their
 * WebView last loaded, built from server.base().
 */
package com.tellalin.offer.ui.activity.information;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.offer.AppTestBase;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.offer.ui.fragment.mine.OfferListFragment;
import com.tellalin.offer.view.dialog.PurchaseMemberDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quotes and news: the 报价 tab, a quote's detail, publishing, the news list, moderation. */
public class QuoteTest extends AppTestBase {

    /** A tab fragment in a plain FragmentActivity with the app's theme, in a pager as MainActivity adds its tabs. */
    public static FragmentActivity host(Fragment fragment) {
        // setup() returns a resumed activity; the theme is set afterwards, before any content view
        // is added.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ViewPager pager = new ViewPager(activity);
        // A fragment pager adapter needs its container to have an id, so one is generated.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        // The adapter gets the single fragment as its whole list.
        pager.setAdapter(new TabFragmentPagerAdapter(activity.getSupportFragmentManager(), Collections.singletonList(fragment)));
        // Idling the main looper runs the pager's pending fragment transaction, so the fragment's
        // view exists when host returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of a list's shown rows, one string a row. */
    public static List<String> rows(RecyclerView list) {
        // Only laid-out children are read, so rows scrolled out of view are absent and the size
        // reflects what is shown.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static String texts(View view) {
        // A TextView, EditText included, gives its text plus a space; its children are not
        // visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        // Other views are walked depth first; a view that is neither a TextView nor a ViewGroup
        // adds nothing, so a row holding TextViews A and B yields "A B ".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static RecyclerView offerList(Activity activity) {
        return activity.findViewById(R.id.id_recycler_view_offer);
    }

    static void selectTab(Activity activity, String name) {
        TabLayout tabs = activity.findViewById(R.id.id_tab_information);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose text equals name is selected; with no match nothing changes.
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    @Test
    public void quoteTabListsItsCategoriesQuotesAndItsNewsTabOpensANewsItem() throws Exception {
        FragmentActivity activity = host(new OfferListFragment());
        RecyclerView list = offerList(activity);
        // Without a sign-in, the first category shows three quotes and no publish button.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(rows(list).get(0).startsWith("今日三维中空短纤报价"));
        assertEquals(View.GONE, activity.findViewById(R.id.title_right_textview).getVisibility());

        // The news tab reuses the same RecyclerView, now filled with news items.
        selectTab(activity, "资讯");
        waitFor(() -> rows(list).get(0).contains("再生纤维行业年会召开"));
        tap(list.getChildAt(0));
        InformationDetailsActivity news = next(activity, InformationDetailsActivity.class);
        // The news detail loads the H5 page of the tapped item.
        waitFor(() -> (server.base() + "/h5/news/n1.html").equals(shadowOf((WebView) news.findViewById(R.id.id_web_view_offer_detail)).getLastLoadedUrl()));

        // Back on a quote tab after the news: its own quotes, each once, and a row opens its quote.
        signIn("13800000002", "123456");
        // After switching back, the category must show its own three quotes once each, not news
        // rows or duplicates.
        selectTab(activity, "涤纶短纤");
        waitFor(() -> rows(list).size() == 3 && rows(list).get(0).startsWith("今日三维中空短纤报价"));
        selectTab(activity, "瓶片");
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("瓶片行情"));
        // The single row of this category is quote p4, which now opens for the signed-in member.
        tap(list.getChildAt(0));
        OfferDetailsActivity quote = next(activity, OfferDetailsActivity.class);
        assertEquals(server.base() + "/h5/price/p4.html", shadowOf((WebView) quote.findViewById(R.id.id_web_view_offer_detail)).getLastLoadedUrl());
    }

    @Test
    public void nonMemberIsRefusedAQuoteWithThePaywallWhileAMemberReadsIt() throws Exception {
        signIn("13800000004", "123456");
        FragmentActivity activity = host(new OfferListFragment());
        RecyclerView list = offerList(activity);
        waitFor(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        // A non-member gets the paywall with this text, and no screen is started.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PurchaseMemberDialog);
        assertEquals("开通会员后可查看，也可分享或单条购买后查看",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_dialog_content)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        signIn("13800000002", "123456");
        // A new host after signing in as a member; its first quote, p1, opens directly.
        FragmentActivity member = host(new OfferListFragment());
        RecyclerView memberList = offerList(member);
        waitFor(() -> memberList.getChildCount() > 0);
        tap(memberList.getChildAt(0));
        waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        OfferDetailsActivity details = next(member, OfferDetailsActivity.class);
        assertEquals(server.base() + "/h5/price/p1.html", shadowOf((WebView) details.findViewById(R.id.id_web_view_offer_detail)).getLastLoadedUrl());
    }

    @Test
    public void publishedQuoteIsListedUnderItsCategory() throws Exception {
        signIn("13800000002", "123456");
        FragmentActivity activity = host(new OfferListFragment());
        RecyclerView list = offerList(activity);
        waitFor(() -> list.getChildCount() > 0);
        selectTab(activity, "瓶片");
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("瓶片行情"));
        // For a signed-in member the title button is visible and opens the publish screen.
        tap(activity.findViewById(R.id.title_right_textview));
        ReleaseOfferActivity release = next(activity, ReleaseOfferActivity.class);
        ListView categories = release.findViewById(R.id.id_list_view_classify);
        // The category list comes from the server; two entries are expected.
        waitFor(() -> categories.getCount() == 2);

        tap(release.findViewById(R.id.id_btn_release));
        // An empty title is refused first, with a toast.
        assertEquals("请输入报价标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.id_et_title)).setText("白瓶片今日报价");
        ((EditText) release.findViewById(R.id.id_et_content)).setText("白瓶片：5650 元/吨");
        // Picking index 1 sets the chosen category label; the stored quote then carries category
        // 2.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        assertEquals("瓶片", ((TextView) release.findViewById(R.id.id_tv_classification)).getText().toString());
        tap(release.findViewById(R.id.id_btn_release));
        waitFor(release::isFinishing);
        assertEquals("2", server.store().t("prices").get(0).getString("category"));
        // The list of the tab in view reloads on its own (AccessoryRefreshBus).
        waitFor(() -> rows(list).size() == 2 && rows(list).get(0).startsWith("白瓶片今日报价"));
    }

    @Test
    public void newsListOpensAnItemsPage() throws Exception {
        InformationListActivity activity = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_recycler_view_information);
        // Two news items; the second opens the n2 page.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(rows(list).get(1).contains("瓶片出口数据发布"));
        tap(list.getChildAt(1));
        InformationDetailsActivity news = next(activity, InformationDetailsActivity.class);
        waitFor(() -> (server.base() + "/h5/news/n2.html").equals(shadowOf((WebView) news.findViewById(R.id.id_web_view_offer_detail)).getLastLoadedUrl()));
    }

    @Test
    public void adminShieldsAQuoteThatThenLeavesThePublicList() throws Exception {
        signIn("13800000001", "admin123");
        OfferListAdministrationActivity admin = Robolectric.buildActivity(OfferListAdministrationActivity.class).setup().get();
        RecyclerView list = admin.findViewById(R.id.id_recycler_view_offer_administration);
        // The admin list shows five quotes; the first is p1.
        waitFor(() -> list.getChildCount() == 5);
        tap(list.getChildAt(0));
        waitFor(() -> shadowOf(admin).peekNextStartedActivity() != null);
        OfferAdministrationDetailsActivity details = next(admin, OfferAdministrationDetailsActivity.class);
        // The second title image starts shielding; its confirm button is clicked directly.
        tap(details.findViewById(R.id.title_right_imageview2));
        ShadowDialog.getLatestDialog().findViewById(R.id.radish_btn_yes).performClick();
        // Shielding sets p1's stored status to 0.
        waitFor(() -> server.store().find("prices", "p1").getIntValue("status") == 0);

        FragmentActivity activity = host(new OfferListFragment());
        RecyclerView publicList = offerList(activity);
        // The public list drops from three rows to two and no longer shows p1's title.
        waitFor(() -> publicList.getChildCount() == 2);
        assertFalse(rows(publicList).toString().contains("今日三维中空短纤报价"));
    }
}
