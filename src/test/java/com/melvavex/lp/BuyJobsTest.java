/*
 * Robolectric tests that drive the app's buy screens (the Buy tab, the filtered commodity list,
 * search, the commodity detail, the seller page and the order and payment screens) against the
 * stub server's store. Each test starts activities, clicks views, passes each condition that
 * depends on a server answer to waitFor, and then checks screen text, started intents and rows in
 * the store. Robolectric only records started activities, so the helpers next, pick and
 * searchFromList start the requested screen by hand and hand back its result. The store is shared
 * by all tests. Rows a test adds are listed in `added` and removed after it, and the buyer's
 * balance, read before each test, is put back after it. Several tests change a store row in place
 * (its status or balance) and read the server's changes from the same objects.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.idle;
import static com.melvavex.lp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.adapters.BrandListAdapter;
import com.melvavex.lp.adapters.HomeEventAdapter;
import com.melvavex.lp.adapters.ScreenCommodityListAdapter;
import com.melvavex.lp.alipay.PayProcess;
import com.melvavex.lp.beans.User.UserBalanceBean;
import com.melvavex.lp.beans.commodity.CommodityItem;
import com.melvavex.lp.beans.nursing.HomeEventItem;
import com.melvavex.lp.ui.BuyTipsActivity;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.OrderPayActivity;
import com.melvavex.lp.ui.QualityTipsActivity;
import com.melvavex.lp.ui.ScreenCommodityActivity;
import com.melvavex.lp.ui.home.PaySuccessActivity;
import com.melvavex.lp.ui.home.SearchBrandActivity;
import com.melvavex.lp.ui.home.UserDetailActivity;
import com.melvavex.lp.ui.mine.MyAllOrderActivity;
import com.melvavex.lp.ui.mine.MyOrderDetailsActivity;
import com.melvavex.lp.ui.mine.PreviewImageActivity;
import com.melvavex.lp.ui.mine.SetPayPwdActivity;
import com.melvavex.lp.ui.mine.WalletVoucherActivity;
import com.melvavex.lp.widgets.CharacterParser;
import com.melvavex.lp.widgets.PicasaView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Store;

/** Browse the Buy tab and the filtered list, search, follow, the detail and the seller, buy and pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    /**
     * Calls AppTestSupport.server() once before any test runs; store() calls the same method later
     * to reach the server's store.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /** Rows a test added to the store: [table, row], removed after the test. */
    private final List<Object[]> added = new ArrayList<>();

    /**
     * Holds the buyer's balance exactly as the store had it before the test. idleAfter puts the
     * same object back, and some tests compare it unchanged with assertEquals or convert it
     * through Number for arithmetic.
     */
    private Object buyerBalance;

    @Before
    public void keepBalance() {
        // Runs before each test, so tests that pay, or that set the balance to 100, can be undone
        // in idleAfter.
        buyerBalance = store().userByPhone(AppTestSupport.BUYER).get("balance");
    }

    @After
    public void idleAfter() {
        // Lets queued work from the test run first, so it runs while the test's rows still exist
        // rather than after they are removed.
        idle();
        // Each entry pairs a table name with the row object to remove from it. The entries come
        // from add, from orderOf and from tests that record accountDetails rows themselves.
        for (Object[] row : added) {
            store().table((String) row[0]).remove(row[1]);
        }
        // Puts back the value read in keepBalance, whatever the test's payments or direct writes
        // did to it.
        store().userByPhone(AppTestSupport.BUYER).put("balance", buyerBalance);
    }

    /** Adds the row to the store's table for this test only. */
    JSONObject add(String table, JSONObject row) {
        // The row is recorded before the insert, so it is listed for removal even if the insert
        // throws.
        added.add(new Object[] {table, row});
        return store().insert(table, row);
    }

    /** A new commodity of the seller, on sale, newer than the others, priced `price`. */
    JSONObject freshCommodity(int price) {
        // Builds the row as a copy of commodity 1, so every field the screens read is filled. The
        // true argument makes it an ordered fastjson object.
        JSONObject fresh = new JSONObject(true);
        fresh.putAll(store().find("commodities", 1));
        // Drops the copied id so the new row does not carry commodity 1's id. Tests read the id
        // from the row returned by add.
        fresh.remove("id");
        // The nanoTime suffix makes the title unique, so title checks and title searches match
        // only this row.
        fresh.put("title", "新品" + System.nanoTime());
        fresh.put("expectPrice", price);
        // Status 13 is the value the on-sale counts in these tests filter on, and the value the
        // buy flow starts from.
        fresh.put("status", 13);
        fresh.put("linkId", 0);
        // The current store time makes this row the newest, so the unfiltered list, which is
        // newest first, shows it as row 0.
        fresh.put("createDate", store().now());
        return add("commodities", fresh);
    }

    static Store store() {
        return AppTestSupport.server().getStore();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return AppTestSupport.start(type, intent);
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static String text(Activity screen, int id) {
        return text(root(screen), id);
    }

    static List<View> rows(Activity screen, int listId, int min) {
        return rows(root(screen), listId, min);
    }

    static String text(View root, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // no view has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item views of a RecyclerView once it holds more than `min` rows, laid out tall enough for all. */
    static List<View> rows(View root, int listId, int min) {
        // Reads the list's adapter on each poll, because the adapter may not be set yet when the
        // screen opens.
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // The count must exceed `min`, not merely reach it. For example, rows(main,
        // R.id.brand_recycler_view, 6) waits for at least 7 brand rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > min);
        // An exact 1080 by 20000 pixel size lays out every row. Without it,
        // findViewHolderForAdapterPosition returns null for rows that are off screen, and the next
        // loop would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The first view under root showing that text, or null. */
    static View byText(View root, String text) {
        // Matches the whole text exactly, without trimming. The search goes depth first in child
        // order, so the first match in that order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The titles of the seeded commodities the filter keeps. */
    static List<String> titles(Predicate<JSONObject> filter) {
        // Reads the store's table as it is now, so rows the test added are included.
        return store().table("commodities").stream().filter(filter).map(c -> c.getString("title"))
                .collect(Collectors.toList());
    }

    /** The titles the filtered list shows, or none when it shows its empty layout. */
    static List<String> shown(ScreenCommodityActivity list) {
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recylerView_goods);
        // A hidden list or a list with no adapter counts as showing nothing, so waiting for an
        // empty expected list passes on the empty layout.
        if (goods.getVisibility() != View.VISIBLE || goods.getAdapter() == null) {
            return new ArrayList<>();
        }
        return ((ScreenCommodityListAdapter) goods.getAdapter()).getmDataSource().stream()
                .map(CommodityItem::getTitle).collect(Collectors.toList());
    }

    /** Waits until the filtered list shows those titles (sorted when `sorted`). */
    static void waitShown(ScreenCommodityActivity list, List<String> titles, boolean sorted) {
        // When `sorted`, both sides are sorted before the comparison, so only the set of titles is
        // checked, not the server's order. Pass false where the order itself is asserted (newest
        // first, or price ascending).
        List<String> expected = sorted ? titles.stream().sorted().collect(Collectors.toList()) : titles;
        waitFor(() -> expected.equals(sorted ? shown(list).stream().sorted().collect(Collectors.toList()) : shown(list)));
    }

    private static Main buyTab() {
        // A null intent starts Main with its default launch.
        Main main = start(Main.class, null);
        // Opens the second footer tab, which holds the category and brand pages used below.
        main.findViewById(R.id.footer_main_tab2).performClick();
        idle();
        return main;
    }

    @Test
    public void categoryAndHotCategoryTilesOpenTheFilteredList() {
        Main main = buyTab();
        // Tiles are read only after the category list holds more than 3 rows. Tile 0 is checked by
        // its label, and tile 1 is clicked.
        List<View> tiles = rows(main, R.id.category_recycler_view, 3);
        assertEquals("箱包", text(tiles.get(0), R.id.item_category_text));
        tiles.get(1).performClick();
        // Robolectric records the started intent instead of opening the screen, so the filtered
        // list is started by hand below with that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("546768D7", 0));
        assertEquals("腕表", next.getStringExtra("446758D7"));
        ScreenCommodityActivity list = start(ScreenCommodityActivity.class, next);
        assertEquals("腕表", text(list, R.id.screen_commodity_category_text));
        // The list must show exactly the seeded commodities with categoryId 2, the id carried by
        // the intent.
        waitShown(list, titles(c -> c.getIntValue("categoryId") == 2), true);

        List<View> hot = rows(main, R.id.hot_category_recycler_view, 2);
        // With min 2, rows already guarantees 3 or more hot tiles; this pins the count to exactly
        // 3.
        assertEquals(3, hot.size());
        hot.get(2).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(301, next.getIntExtra("90AE6007", 0));
        assertEquals("项链", next.getStringExtra("680AE6475"));
    }

    @Test
    public void brandRowsAreGroupedByLetterAndOpenTheFilteredList() {
        Main main = buyTab();
        ((ViewPager) main.findViewById(R.id.buy_view_pager)).setCurrentItem(1);
        idle();
        List<View> brands = rows(main, R.id.brand_recycler_view, 6);
        List<String> names = brands.stream().map(r -> text(r, R.id.item_brand_text)).collect(Collectors.toList());
        // Rows come sorted by their index letter. The last brand has no English part, so it is
        // shown with an empty text before the slash.
        assertEquals("[CHANEL/香奈儿, Cartier/卡地亚, GUCCI/古驰, HERMES/爱马仕, LOUIS VUITTON/路易威登, ROLEX/劳力士, /周大福]",
                names.toString());
        brands.get(5).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Row 5 is brand id 3, which is also the brandId the list filter is checked against below.
        assertEquals(3, next.getIntExtra("80XX6008", 0));
        assertEquals("劳力士", next.getStringExtra("80XX6009"));
        ScreenCommodityActivity list = start(ScreenCommodityActivity.class, next);
        assertEquals("劳力士", text(list, R.id.screen_commodity_brand_text));
        waitShown(list, titles(c -> c.getIntValue("brandId") == 3), true);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles after every click, so work posted by the click has run before the test goes on.
        idle();
    }

    /** The next screen `from` asks for of that type, once it has asked (other requests are passed over). */
    static Intent next(Activity from, Class<?> type) {
        // A one-element array lets the lambda store the match, because locals captured by a lambda
        // must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains the recorded start requests on each poll, stopping at the first one whose
            // component class is `type`. Requests passed over are consumed, so a later call will
            // not see them.
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(from).getNextStartedActivity()) {
                // Intents without an explicit component are skipped, because only a class name can
                // be matched.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The content of the panel that was shown last. */
    static View panel() {
        // Takes the most recent popup window the application has shown, so each call sees
        // whichever panel was opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Row `pos` of a CategoryDialog list, once it shows that name. */
    private static View type(int listId, int pos, String name) {
        // Looks the ListView up once, in the panel current at call time, so call this only after
        // opening the category panel.
        ListView types = (ListView) panel().findViewById(listId);
        View[] row = new View[1];
        // Builds the row anew through getView with no recycled view on each poll. The assignment
        // inside the condition keeps the row last built, so the caller can click it.
        waitFor(() -> types.getAdapter().getCount() > pos && name.equals(((TextView) (row[0] = types.getAdapter()
                .getView(pos, null, types).findViewById(R.id.in_area_item_tv))).getText().toString()));
        return row[0];
    }

    /** The commodities newest first, as the list shows them without filters. */
    static List<String> newest() {
        // Sorts by createDate, descending. Stream sorting keeps ties in table order.
        return store().table("commodities").stream()
                .sorted(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createDate")).reversed())
                .map(c -> c.getString("title")).collect(Collectors.toList());
    }

    /** The list's first page of 20. */
    static List<String> firstPage() {
        // subList throws when the table holds fewer than 20 commodities.
        return newest().subList(0, 20);
    }

    @Test
    public void listFiltersByCategoryBrandSortAndScreeningAndEachClears() {
        ScreenCommodityActivity list = start(ScreenCommodityActivity.class, null);
        // With no intent, the list opens unfiltered and shows the first page, newest first.
        waitShown(list, firstPage(), false);

        click(list, R.id.screen_commodity_category_bg_view);
        // This call only waits until the sub-type list of the initially selected parent shows its
        // row 1; it does not click it.
        type(R.id.sub_type_lv, 1, "手提包");
        // Picking parent row 1 refills the sub-type list. The next line clicks that parent's
        // sub-type row 1, whose child category id is checked next.
        type(R.id.parent_type_lv, 1, "腕表").performClick();
        type(R.id.sub_type_lv, 1, "机械表").performClick();
        waitShown(list, titles(c -> c.getIntValue("categoryChildId") == 201), true);
        assertEquals("机械表", text(list, R.id.screen_commodity_category_text));
        assertEquals(View.VISIBLE, list.findViewById(R.id.screen_commodity_category_close_img).getVisibility());
        // Clearing the category filter restores the first page and the label's default text.
        click(list, R.id.screen_commodity_category_close_img);
        waitShown(list, firstPage(), false);
        assertEquals("类别", text(list, R.id.screen_commodity_category_text));

        click(list, R.id.screen_commodity_brand_bg_view);
        // The brand panel reuses the brand list layout. Row 4 is brand id 2.
        rows(panel(), R.id.brand_recycler_view, 6).get(4).performClick();
        waitShown(list, titles(c -> c.getIntValue("brandId") == 2), true);
        assertEquals("路易威登", text(list, R.id.screen_commodity_brand_text));
        click(list, R.id.screen_commodity_brand_close_img);
        waitShown(list, firstPage(), false);

        click(list, R.id.screen_commodity_sort_bg_view);
        ListView sorts = (ListView) panel().findViewById(R.id.sort_dialog_list);
        // Picks sort option 2 by position, with no item view.
        sorts.performItemClick(null, 2, 2);
        // The expected first page is the 20 cheapest commodities, in ascending price.
        waitShown(list, store().table("commodities").stream()
                .sorted(Comparator.comparingDouble((JSONObject c) -> c.getDoubleValue("expectPrice")))
                .limit(20).map(c -> c.getString("title")).collect(Collectors.toList()), false);
        assertEquals("价格升序", text(list, R.id.screen_commodity_sort_text));
        click(list, R.id.screen_commodity_sort_close_img);
        waitShown(list, firstPage(), false);

        click(list, R.id.screen_commodity_screen_bg_view);
        // Screening options are found by their labels inside the panel, and confirm_btn applies
        // them.
        byText(panel(), "1000-3000").performClick();
        byText(panel(), "女士").performClick();
        panel().findViewById(R.id.confirm_btn).performClick();
        // The price range is half-open, from 1000 up to but not including 3000, combined with
        // crowd id 62.
        waitShown(list, titles(c -> c.getDoubleValue("expectPrice") >= 1000 && c.getDoubleValue("expectPrice") < 3000
                && c.getIntValue("crowdId") == 62), true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.screen_commodity_screen_close_img).getVisibility());
        click(list, R.id.screen_commodity_screen_close_img);
        waitShown(list, firstPage(), false);
        // Once cleared, the close icon is GONE rather than INVISIBLE.
        assertEquals(View.GONE, list.findViewById(R.id.screen_commodity_screen_close_img).getVisibility());

        click(list, R.id.screen_commodity_screen_bg_view);
        // The expected list has no price bound, so clearing also dropped the earlier price choice,
        // and only crowd id 61 applies now.
        byText(panel(), "男士").performClick();
        panel().findViewById(R.id.confirm_btn).performClick();
        waitShown(list, titles(c -> c.getIntValue("crowdId") == 61), true);
    }

    /** Types the keyword into the search screen and taps the search button. */
    private static void search(Activity search, String keyword) {
        ((EditText) ((ViewGroup) search.findViewById(R.id.search_bar_sbv)).getChildAt(1)).setText(keyword);
        // Child 1 of the search bar view is its EditText. The text goes in before search_tv is
        // clicked.
        click(search, R.id.search_tv);
    }

    /** Opens the list's search screen, lets `act` work there and hands its result back to the list. */
    private static SearchBrandActivity searchFromList(ScreenCommodityActivity list, Consumer<SearchBrandActivity> act) {
        click(list, R.id.screen_commodity_search_edit);
        // The list asks for the search screen with startActivityForResult. The "brand" type extra
        // is checked so the right search mode is used.
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("brand", next.intent.getStringExtra("type"));
        SearchBrandActivity search = start(SearchBrandActivity.class, next.intent);
        act.accept(search);
        // The result goes back to the list only when the search screen finished. A screen left
        // open, as in the clearing case, returns nothing.
        if (search.isFinishing()) {
            shadowOf(list).receiveResult(next.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        }
        return search;
    }

    @Test
    public void keywordSearchKeepsAHistoryWhoseTagsSearchAgainAndWhichClears() {
        Main main = buyTab();
        click(main, R.id.buy_search_tv);
        // AppTestSupport.follow opens the screen that main asked for.
        SearchBrandActivity first = AppTestSupport.follow(main);
        search(first, "劳力士");
        // A search started from the Buy tab finishes the search screen and opens the filtered
        // list.
        assertTrue(first.isFinishing());
        ScreenCommodityActivity list = AppTestSupport.follow(first);
        waitShown(list, titles(c -> c.getString("title").contains("劳力士")), true);

        searchFromList(list, search -> search(search, "古驰"));
        // The list's search field shows the keyword returned by the search screen.
        assertEquals("古驰", text(list, R.id.screen_commodity_search_edit));
        waitShown(list, titles(c -> c.getString("title").contains("古驰")), true);

        // Tapping a history tag searches again with its text.
        searchFromList(list, search -> byText(root(search), "劳力士").performClick());
        assertEquals("劳力士", text(list, R.id.screen_commodity_search_edit));
        waitShown(list, titles(c -> c.getString("title").contains("劳力士")), true);

        SearchBrandActivity cleared = searchFromList(list, search -> {
            assertEquals(View.VISIBLE, search.findViewById(R.id.search_record_container).getVisibility());
            click(search, R.id.clear_history_record_tv);
            // The clear action asks for confirmation in a dialog, found as the latest dialog's
            // window.
            byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            idle();
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            // The first child of the keyword container holds one view per history tag; after
            // clearing it holds none.
            assertEquals(0, ((ViewGroup) ((ViewGroup) search.findViewById(R.id.search_keyword_container)).getChildAt(0)).getChildCount());
        });
        assertFalse(cleared.isFinishing());
        // A new search screen started with the same intent shows no tag for the cleared keyword,
        // so the clear outlasts the screen.
        assertNull(byText(root(start(SearchBrandActivity.class, cleared.getIntent())), "古驰"));
    }

    @Test
    public void followAndUnfollowFromTheListRowAndTheDetail() {
        JSONObject fresh = freshCommodity(3000);
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        // The follow predicate matches only follows of this buyer on the fresh commodity.
        int buyer = store().userByPhone(AppTestSupport.BUYER).getIntValue("id");
        Predicate<JSONObject> follow = f -> f.getIntValue("userId") == buyer
                && f.getIntValue("commodityId") == fresh.getIntValue("id");
        ScreenCommodityActivity list = start(ScreenCommodityActivity.class, null);
        // The fresh commodity is newest, so it is row 0 of the unfiltered list.
        View row = rows(list, R.id.recylerView_goods, 1).get(0);
        // The row title carries a 5-character prefix before the commodity title.
        assertEquals(fresh.getString("title"), text(row, R.id.item_commodity_title_text).substring(5));
        row.findViewById(R.id.item_commodity_flow_tag).performClick();
        // Lays the list out again on each poll and reads row 0 anew, because a change of the
        // follow state may rebind the row.
        waitFor(() -> shadowOf(((ImageView) rows(list, R.id.recylerView_goods, 1).get(0)
                .findViewById(R.id.item_commodity_flow_tag)).getDrawable()).getCreatedFromResId() == R.drawable.followed);
        assertTrue(store().table("follows").stream().anyMatch(follow));

        // Clicks the row view taken before the rebinding, which still opens the detail.
        row.performClick();
        CommodityDetailActivity detail = AppTestSupport.follow(list);
        ImageView tag = (ImageView) detail.findViewById(R.id.commodity_detail_follow_tag);
        // The detail loads its data after opening, so the follow icon is read only once the title
        // shows.
        waitFor(() -> text(detail, R.id.commodity_detail_title).equals(fresh.getString("title")));
        assertEquals(R.drawable.followed, shadowOf(tag.getDrawable()).getCreatedFromResId());
        click(detail, R.id.commodity_detail_follow_tag);
        waitFor(() -> shadowOf(tag.getDrawable()).getCreatedFromResId() == R.drawable.follow);
        assertTrue(store().table("follows").stream().noneMatch(follow));
    }

    static CommodityDetailActivity detail(JSONObject commodity) {
        Intent intent = new Intent();
        intent.putExtra("COMMODITY_ID", commodity.getIntValue("id"));
        CommodityDetailActivity detail = start(CommodityDetailActivity.class, intent);
        // Waiting for the title means the detail's answer has been applied before callers read any
        // field.
        waitFor(() -> text(detail, R.id.commodity_detail_title).equals(commodity.getString("title")));
        return detail;
    }

    @Test
    public void detailShowsItsFieldsPhotosStatusAndTips() {
        JSONObject bag = store().find("commodities", 1);
        CommodityDetailActivity detail = detail(bag);
        // Counted before any fresh commodity is added in this test, so the seller's on-sale count
        // matches the seeded rows.
        long onSale = store().table("commodities").stream()
                .filter(c -> c.getIntValue("userId") == 1 && c.getIntValue("status") == 13).count();
        // Fields are read in this order and compared as one joined list, so one wrong field shows
        // its neighbours in the failure message.
        int[] fields = {R.id.commodity_detail_quality, R.id.commodity_detail_price, R.id.commodity_detail_market_price,
                R.id.commodity_detail_seller_name, R.id.commodity_detail_seller_remain_counts,
                R.id.commodity_detail_seller_tips, R.id.commodity_detail_id, R.id.commodity_detail_brand,
                R.id.commodity_detail_category, R.id.commodity_detail_qualities, R.id.commodity_detail_crow,
                R.id.commodity_detail_buy_btn};
        List<String> shown = new ArrayList<>();
        for (int field : fields) {
            shown.add(text(detail, field));
        }
        assertEquals("[SA级, ￥25800.0, ￥38000, 13800000001, 在售商品：" + onSale + ", 自用闲置,九五新,配件齐全, YP201700001, "
                + "香奈儿, 手提包, SA级, 女士, 立即购买]", shown.toString());
        assertTrue(detail.findViewById(R.id.commodity_detail_buy_btn).isEnabled());

        // The cover view's first child is its ViewPager.
        ViewPager photos = (ViewPager) ((ViewGroup) detail.findViewById(R.id.commodity_detail_cover_img_svg)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        // Switches to page 1 without animation, so the scroll position is final after idle.
        photos.setCurrentItem(1, false);
        idle();
        // The children of a ViewPager are not in adapter order, so the page on screen is the one
        // whose left edge equals the scroll position.
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).getLeft() == photos.getScrollX()) {
                photos.getChildAt(i).performClick();
            }
        }
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("POSITION", 0));
        // The preview receives the commodity's whole imgUrl value, with the tapped page index in
        // POSITION.
        assertEquals(bag.getString("imgUrl"), preview.getStringExtra("IMG_URLS"));
        PreviewImageActivity previewed = start(PreviewImageActivity.class, preview);
        assertEquals(1, ((PicasaView) previewed.findViewById(R.id.img_viewer_pv)).getCurrentPosition());

        click(detail, R.id.detail_radio_btn_right);
        assertEquals(detail.getString(R.string.commodity_tkzc), text(detail, R.id.commodity_detail_buy_tips));
        // Each of the three tip rows opens the buy tips screen.
        for (int row : new int[] {R.id.commodity_detail_discern, R.id.commodity_detail_return, R.id.commodity_detail_shunfeng}) {
            click(detail, row);
            assertEquals(BuyTipsActivity.class, AppTestSupport.follow(detail).getClass());
        }
        click(detail, R.id.detail_quality_learn_more);
        QualityTipsActivity tips = AppTestSupport.follow(detail);
        List<View> qualities = rows(tips, R.id.quality_tips_recycler_view, 7);
        // The quality tips list shows one row for each entry of the store's "csq" dictionary.
        assertEquals(store().dictionary("csq").size(), qualities.size());
        assertEquals("N级", text(qualities.get(0), R.id.item_quality_title));
        assertEquals("全新未使用,配件齐全", text(qualities.get(0), R.id.item_quality_description));

        JSONObject sold = freshCommodity(5000);
        // Written to the store row before the detail opens. freshCommodity inserted status 13, and
        // this value makes the button show its sold text and turn disabled.
        sold.put("status", 15);
        CommodityDetailActivity soldDetail = detail(sold);
        assertEquals("已售出", text(soldDetail, R.id.commodity_detail_buy_btn));
        assertFalse(soldDetail.findViewById(R.id.commodity_detail_buy_btn).isEnabled());
    }

    @Test
    public void sellerPageListsTheSellersCommoditiesAndFollowsTheSeller() {
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        int buyer = store().userByPhone(AppTestSupport.BUYER).getIntValue("id");
        // Removes the buyer's existing user follows, so the seller page starts in its not-followed
        // state.
        store().table("userFollows").removeIf(f -> f.getIntValue("userId") == buyer);
        CommodityDetailActivity detail = detail(store().find("commodities", 1));
        click(detail, R.id.commodity_detail_seller_userdetail);
        // next is used because the detail may ask for other screens before the seller page.
        UserDetailActivity seller = start(UserDetailActivity.class, next(detail, UserDetailActivity.class));
        assertEquals("13800000001", text(seller, R.id.user_detail_view_tv));
        assertEquals("关注她", text(seller, R.id.user_detail_view_gz));
        List<String> onSale = titles(c -> c.getIntValue("userId") == 1 && c.getIntValue("status") == 13);
        // The item count text shows the size of the seller's status 13 commodities.
        waitFor(() -> text(seller, R.id.user_detail_view_num).equals(onSale.size() + "件商品"));
        GridView grid = (GridView) seller.findViewById(R.id.user_detail_view_grid);
        HomeEventAdapter adapter = (HomeEventAdapter) grid.getAdapter();
        HomeEventItem first = (HomeEventItem) adapter.getItem(0);
        assertTrue(onSale.contains(first.getTitle()));
        adapter.getView(0, null, grid).performClick();
        // The grid item's id is a String; tapping the item opens the detail with that id parsed as
        // an int.
        assertEquals(Integer.parseInt(first.getId()), shadowOf(seller).getNextStartedActivity().getIntExtra("COMMODITY_ID", 0));

        Predicate<JSONObject> follows = f -> f.getIntValue("userId") == buyer && f.getIntValue("followUserId") == 1;
        click(seller, R.id.user_detail_view_gz);
        // The button text changes at once, while the store change arrives later, so the store is
        // checked with waitFor.
        assertEquals("取消关注", text(seller, R.id.user_detail_view_gz));
        waitFor(() -> store().table("userFollows").stream().anyMatch(follows));
        click(seller, R.id.user_detail_view_gz);
        assertEquals("关注她", text(seller, R.id.user_detail_view_gz));
        waitFor(() -> store().table("userFollows").stream().noneMatch(follows));
    }

    /** The order of the commodity, kept for removal after the test. */
    JSONObject orderOf(JSONObject commodity) {
        // Takes the first order for the commodity, or null when there is none.
        JSONObject order = store().table("orders").stream()
                .filter(o -> o.getIntValue("commodityId") == commodity.getIntValue("id")).findFirst().orElse(null);
        // Recorded even when null, so the test's order is removed after the test.
        added.add(new Object[] {"orders", order});
        return order;
    }

    /** Buys the commodity from its detail as the logged-in user; returns the screen the detail asked for. */
    static Intent buy(JSONObject commodity, Class<?> next) {
        CommodityDetailActivity detail = detail(commodity);
        // The buy button sends the buyer either to the order screen or to the set-pay-password
        // screen; next waits for the requested one.
        click(detail, R.id.commodity_detail_buy_btn);
        return next(detail, next);
    }

    @Test
    public void submittingAnOrderChecksTheTradePasswordAndOpensThePayment() {
        JSONObject fresh = freshCommodity(3000);
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        Intent pay = buy(fresh, OrderPayActivity.class);
        JSONObject order = orderOf(fresh);
        // Placing the order sets the order's status to 20 and the commodity's status to 14, on the
        // same store objects the test holds.
        assertEquals(20, order.getIntValue("status"));
        assertEquals(store().userByPhone(AppTestSupport.BUYER).getIntValue("id"), order.getIntValue("buyerUserId"));
        assertEquals(14, fresh.getIntValue("status"));
        assertEquals(order.getString("systemOrderNumber"), pay.getStringExtra("ORDER_NUMBER"));
        assertEquals("comm", pay.getStringExtra("intentType"));
        assertEquals(fresh.getString("title"), pay.getStringExtra("title"));
        // The price extra is the commodity's price formatted as a double, so 3000 becomes
        // "3000.0".
        assertEquals("3000.0", pay.getStringExtra("price"));
        assertEquals(fresh.getIntValue("id"), pay.getIntExtra("detailId", 0));

        JSONObject other = freshCommodity(3000);
        AppTestSupport.login(AppTestSupport.SELLER, AppTestSupport.PASSWORD);
        // Bought with the seller account, the detail opens the set-pay-password screen instead,
        // and the commodity keeps status 13.
        buy(other, SetPayPwdActivity.class);
        assertEquals(13, other.getIntValue("status"));
    }

    /** Opens the screen `from` asks a result of, lets `act` work there and hands its result back. */
    static void pick(Activity from, int open, Consumer<Activity> act) {
        AppTestSupport.pick(from, () -> click(from, open), act);
    }

    /** Taps the list row showing that text once the list holds it (the list's pull header is row 0). */
    static void tapListRow(Activity screen, int listId, String shows) {
        ListView list = (ListView) screen.findViewById(listId);
        // Keeps the match in an array so the lambda can write it. -1 means not found yet.
        int[] pos = {-1};
        waitFor(() -> {
            // Starts at position 1 because position 0 is the pull header. No break, so the last
            // matching row wins.
            for (int i = 1; i < list.getAdapter().getCount(); i++) {
                if (byText(list.getAdapter().getView(i, null, list), shows) != null) {
                    pos[0] = i;
                }
            }
            return pos[0] > 0;
        });
        // Clicks by position, with no item view.
        list.performItemClick(null, pos[0], pos[0]);
        idle();
    }

    /** Enters the trade password on the pay keyboard that was shown last. */
    static void enterPayPassword(String password) {
        for (char digit : password.toCharArray()) {
            // Looks the panel up again for each digit and clicks the key labelled with that digit.
            byText(panel(), String.valueOf(digit)).performClick();
        }
        idle();
    }

    /** The buyer's order screen for the commodity, bought from its detail, once its answers are in. */
    OrderPayActivity orderPay(JSONObject commodity) throws Exception {
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        OrderPayActivity pay = start(OrderPayActivity.class, buy(commodity, OrderPayActivity.class));
        // isSetPayPwd is private, so reflection reads it. The wait below needs its value to be
        // "R0001".
        Field passwordSet = OrderPayActivity.class.getDeclaredField("isSetPayPwd");
        passwordSet.setAccessible(true);
        // The pay button asks for the trade password only once isSetPayPwd has answered.
        waitFor(() -> {
            try {
                // Waits until the pay-password answer, the default receiver, the wallet amount and
                // the voucher count have all arrived.
                return "R0001".equals(passwordSet.get(pay)) && text(pay, R.id.confirm_order_receiver_name).equals("李买家")
                        && text(pay, R.id.confirm_order_my_wallet).startsWith("￥ ")
                        && text(pay, R.id.confirm_order_juan_number).startsWith("有");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The wallet text starts with a 2-character prefix, the currency sign and a space. The
        // rest must equal the balance read before the test, within 0.001.
        assertEquals(((Number) buyerBalance).doubleValue(),
                Double.parseDouble(text(pay, R.id.confirm_order_my_wallet).substring(2)), 0.001);
        return pay;
    }

    @Test
    public void balancePaymentWithAddressVoucherAndAppraisalTakesTheMoneyAndPaysTheOrder() throws Exception {
        JSONObject fresh = freshCommodity(3000);
        // A voucher worth 100, usable from 2000, whose end date is stored as a string.
        // getLongValue parses it for the usable count below.
        JSONObject voucher = add("coupons", JSONObject.parseObject("{\"userId\":2,\"name\":\"测试券\",\"couponAmount\":\"100\","
                + "\"couponLowestMoney\":2000,\"endDate\":\"4102444800000\",\"used\":false}"));
        // This address is not the default one (isDefaultAddress "0"), so the screen first shows
        // the seeded default.
        JSONObject home = add("addresses", JSONObject.parseObject("{\"userId\":2,\"name\":\"王收货\",\"phone\":\"13900000009\","
                + "\"expressAddress\":\"上海市 上海市 徐汇区/漕溪北路1号\",\"isDefaultAddress\":\"0\"}"));
        OrderPayActivity pay = orderPay(fresh);
        JSONObject order = orderOf(fresh);
        // Usable vouchers belong to the buyer (user 2), are unused, are not expired and have a
        // lowest amount of at most the 3000 price.
        long usable = store().table("coupons").stream().filter(c -> c.getIntValue("userId") == 2 && !c.getBooleanValue("used")
                && c.getLongValue("endDate") > store().now() && c.getDoubleValue("couponLowestMoney") <= 3000).count();
        assertEquals("有" + usable + "张可用抵用券", text(pay, R.id.confirm_order_juan_number));
        assertEquals("浙江省 杭州市 西湖区文三路100号", text(pay, R.id.confirm_order_receiver_address));

        // Opens the address list for a result and taps the added address's row; pick hands the
        // choice back.
        pick(pay, R.id.address_select, select -> tapListRow(select, R.id.address_select_list, "王收货"));
        assertEquals("王收货", text(pay, R.id.confirm_order_receiver_name));
        assertEquals("上海市 上海市 徐汇区漕溪北路1号", text(pay, R.id.confirm_order_receiver_address));
        // the other appraiser's 200 comes with its option and goes with the platform's
        click(pay, R.id.confirm_order_jd_other_radio_btn_layout);
        assertEquals("￥ 3200.0", text(pay, R.id.confirm_order_pay_still_money));
        click(pay, R.id.confirm_order_jd_yupai_radio_btn_layout);
        assertEquals("￥ 3000.0", text(pay, R.id.confirm_order_pay_still_money));
        click(pay, R.id.confirm_order_jd_other_radio_btn_layout);
        click(pay, R.id.dyj);
        // The voucher screen is asked for a result, with category 1.
        Intent vouchers = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(1, vouchers.getIntExtra("category", 0));
        WalletVoucherActivity choose = start(WalletVoucherActivity.class, vouchers);
        // Tapping a voucher finishes the voucher screen and returns the choice, which shows as
        // ￥100 on the order screen.
        tapListRow(choose, R.id.voucher_list, "测试券");
        assertTrue(choose.isFinishing());
        assertEquals("￥100", text(pay, R.id.confirm_order_juan_number));
        // a voucher picked after the option keeps the fee
        assertEquals("￥ 3100.0", text(pay, R.id.confirm_order_pay_still_money));
        click(pay, R.id.confirm_order_jd_other_radio_btn_layout);
        // Tapping the already selected option again changes nothing: the amount stays 3000 + 200 -
        // 100 = 3100.
        assertEquals("￥ 3100.0", text(pay, R.id.confirm_order_pay_still_money));

        click(pay, R.id.now_pay_btn);
        enterPayPassword(AppTestSupport.PASSWORD);
        PaySuccessActivity success = start(PaySuccessActivity.class, next(pay, PaySuccessActivity.class));
        JSONObject buyer = store().userByPhone(AppTestSupport.BUYER);
        // The balance drops by the amount due, 3100.
        assertEquals(((Number) buyerBalance).doubleValue() - 3100, buyer.getDoubleValue("balance"), 0.001);
        // Paying sets the order's status to 22 and the commodity's to 15, and marks the voucher
        // used.
        assertEquals(22, order.getIntValue("status"));
        assertEquals("王收货", order.getString("expressName"));
        assertEquals(200, order.getIntValue("appraisalExpense"));
        assertEquals(15, fresh.getIntValue("status"));
        assertTrue(voucher.getBooleanValue("used"));
        // reduce((a, b) -> b) keeps the buyer's last account detail, the one the payment wrote.
        JSONObject spent = store().table("accountDetails").stream().filter(d -> d.getIntValue("userId") == 2)
                .reduce((a, b) -> b).get();
        added.add(new Object[] {"accountDetails", spent});
        // The record holds the money, sign 2 and the balance after payment, checked in one string.
        assertEquals("3100 2 " + buyer.get("balance"), spent.get("money") + " " + spent.get("sign") + " " + spent.get("balance"));
        assertEquals("交易编号：" + order.getString("tradeNo"), text(success, R.id.pay_success_order_number_tv));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidSoThePaymentFailsAndTheOrderStaysUnpaidUntilLeft() throws Exception {
        JSONObject fresh = freshCommodity(3000);
        OrderPayActivity pay = orderPay(fresh);
        JSONObject order = orderOf(fresh);
        // my_money deselects the balance way, so only Alipay is chosen.
        click(pay, R.id.my_money);
        click(pay, R.id.alipay_chk);
        click(pay, R.id.now_pay_btn);
        // The stub answers that nothing was paid, so the screen shows its failure toast.
        waitFor(() -> pay.getString(R.string.pay_failed_again).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, order.getIntValue("status"));
        // The order keeps status 20 but now has a trade number starting with "PAY", and the
        // balance is untouched.
        assertTrue(order.getString("tradeNo").startsWith("PAY"));
        assertEquals(buyerBalance, store().userByPhone(AppTestSupport.BUYER).get("balance"));

        click(pay, R.id.return_ib);
        // The return button opens the order's detail screen, with the order number and the
        // commodity id as a String.
        Intent details = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order.getString("systemOrderNumber"), details.getStringExtra("id"));
        assertEquals(fresh.getString("id"), details.getStringExtra("detailId"));
        // The back key opens the list of all orders and finishes the pay screen.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MyAllOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    // ---- the rules the app rests on

    @Test
    public void listLoadsMorePagesUntilTheLastAndARefreshStartsFromTheFirst() throws Exception {
        ScreenCommodityActivity list = start(ScreenCommodityActivity.class, null);
        List<String> all = newest();
        // More than 20 and at most 40 commodities means two pages hold all of them, so one extra
        // load completes the list.
        assertTrue(all.size() > 20 && all.size() <= 40);
        waitShown(list, firstPage(), false);
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recylerView_goods);
        // Scrolling far past the end makes the list load the next page.
        goods.scrollBy(0, 100000);
        waitShown(list, all, false);
        // A scroll after the last page only shows the no-more toast and leaves the list as it is.
        goods.scrollBy(0, 100000);
        idle();
        assertEquals("暂无更多商品", ShadowToast.getTextOfLatestToast());
        assertEquals(all, shown(list));

        Thread.sleep(500); // the refresh ignores a second pull within half a second
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // directly starts a refresh without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.xrefreshview))).onRefresh();
        // A refresh starts again from page 1, and a later scroll loads page 2 again.
        waitShown(list, firstPage(), false);
        goods.scrollBy(0, 100000);
        waitShown(list, all, false);
    }

    @Test
    public void brandLettersComeFromTheEnglishNameOrThePinyinAndTheSideBarJumpsToTheFirstRow() {
        Main main = buyTab();
        ((ViewPager) main.findViewById(R.id.buy_view_pager)).setCurrentItem(1);
        idle();
        // Waits for the 7 brand rows before reading the adapter's letter index.
        rows(main, R.id.brand_recycler_view, 6);
        RecyclerView brands = (RecyclerView) main.findViewById(R.id.brand_recycler_view);
        // Each letter maps to its first row. The brand without an English name is indexed by the
        // pinyin of its Chinese name, which gives Z.
        assertEquals("{C=0, G=2, H=3, L=4, R=5, Z=6}", ((BrandListAdapter) brands.getAdapter()).getMapIndex().toString());
        assertEquals("zhoudafu", CharacterParser.getInstance().getSelling("周大福"));

        // Starts at the last row, so a jump back to row 0 is visible in the first visible
        // position.
        brands.scrollToPosition(6);
        layoutOneRowHigh(brands);
        View sideBar = main.findViewById(R.id.brand_side_bar);
        // Touches the middle of the third of 27 equal bands on the side bar; a 270-pixel bar gives
        // y = 25.
        float letterC = sideBar.getHeight() * 2.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterC, 0));
        assertEquals("C", text(main, R.id.brand_dialog_letter));
        // A 10-pixel layout shows one row, so findFirstVisibleItemPosition reports exactly where
        // the jump landed.
        layoutOneRowHigh(brands);
        assertEquals(0, ((LinearLayoutManager) brands.getLayoutManager()).findFirstVisibleItemPosition());
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, letterC, 0));
        // Lifting the finger hides the letter overlay again (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, main.findViewById(R.id.brand_dialog_letter).getVisibility());
    }

    private static void layoutOneRowHigh(RecyclerView list) {
        // 10 pixels high, so only the first visible row is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
    }

    @Test
    public void payWaysShowTheBalancePartOfTheAmountDue() {
        PayProcess payProcess = new PayProcess();
        // Called with the application context and an empty argument before the PayProcess formats
        // amounts.
        payProcess.requestMyWallet(RuntimeEnvironment.getApplication(), "");
        TextView amount = new TextView(RuntimeEnvironment.getApplication());
        // The second argument sets how much of the amount due the balance covers. With 20 against
        // 12.5, the balance covers all of it.
        payProcess.setPayWays(amount, 20, 12.5);
        assertEquals("￥12.5（余额抵扣￥12.5）", amount.getText().toString());
        // With 5 against 12.5, only 5 is deducted from the balance.
        payProcess.setPayWays(amount, 5, 12.5);
        assertEquals("￥12.5（余额抵扣￥5）", amount.getText().toString());
        // With -1 there is no balance part, and the amount is shown rounded to two decimals: 3.456
        // becomes 3.46.
        payProcess.setPayWays(amount, -1, 3.456);
        assertEquals("￥3.46", amount.getText().toString());
    }

    @Test
    public void theBalanceIsNotAskedForOffline() throws Exception {
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        // Clearing the active network info makes the device look offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        List<UserBalanceBean> answers = new ArrayList<>();
        // The subclass records every balance answer, so the test can check that none arrives.
        new PayProcess() {
            @Override
            public void OnRequestBalanceSuccessful(UserBalanceBean userBalanceBean) {
                answers.add(userBalanceBean);
            }
        }.requestMyWallet(RuntimeEnvironment.getApplication(), "");
        // Gives any request time to answer before idle runs the callbacks it posted.
        Thread.sleep(1000);
        idle();
        assertTrue(answers.isEmpty());
    }

    @Test
    public void paymentIsRefusedWithoutAWayAWrongPasswordOrTooLittleBalanceAndAlipayWithEnoughBalanceUsesIt() throws Exception {
        JSONObject fresh = freshCommodity(3000);
        OrderPayActivity pay = orderPay(fresh);
        JSONObject order = orderOf(fresh);
        // The balance way starts selected, so tapping my_money leaves no payment way chosen.
        click(pay, R.id.my_money);
        click(pay, R.id.now_pay_btn);
        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.my_money);
        click(pay, R.id.now_pay_btn);
        // A wrong password is refused before any balance check.
        enterPayPassword("111111");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A balance of 100 is below the 3000 due, so the right password still fails with the
        // insufficient-balance toast.
        store().userByPhone(AppTestSupport.BUYER).put("balance", 100);
        click(pay, R.id.now_pay_btn);
        enterPayPassword(AppTestSupport.PASSWORD);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, order.getIntValue("status"));
        // The refused payments leave the order at status 20 and the balance at 100.
        assertEquals(100, store().userByPhone(AppTestSupport.BUYER).getIntValue("balance"));

        store().userByPhone(AppTestSupport.BUYER).put("balance", buyerBalance);
        // With the balance restored, choosing Alipay too still pays from the balance: the order
        // reaches status 22 with no Alipay failure.
        click(pay, R.id.alipay_chk);
        click(pay, R.id.now_pay_btn);
        enterPayPassword(AppTestSupport.PASSWORD);
        next(pay, PaySuccessActivity.class);
        assertEquals(22, order.getIntValue("status"));
        // Records the account detail the payment wrote, the last row of the table, for removal.
        added.add(new Object[] {"accountDetails", store().table("accountDetails").get(store().table("accountDetails").size() - 1)});
    }

    @Test
    public void buyingIsRefusedForASoldCommodityAndBeforeTheDetailHasLoaded() {
        JSONObject fresh = freshCommodity(3000);
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
        CommodityDetailActivity detail = detail(fresh);
        // Set after the detail loaded, so the screen still offers the buy button while the server
        // refuses the sale.
        fresh.put("status", 14);
        click(detail, R.id.commodity_detail_buy_btn);
        waitFor(() -> "该商品已售出".equals(ShadowToast.getTextOfLatestToast()));
        // The refused purchase creates no order for the commodity.
        assertTrue(store().table("orders").stream().noneMatch(o -> o.getIntValue("commodityId") == fresh.getIntValue("id")));

        Intent unknown = new Intent();
        // An id with no commodity, so the detail's data never loads.
        unknown.putExtra("COMMODITY_ID", 999999);
        CommodityDetailActivity missing = start(CommodityDetailActivity.class, unknown);
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(missing, R.id.commodity_detail_buy_btn);
        // With nothing loaded, the buy button only shows a wait toast.
        waitFor(() -> missing.getString(R.string.info_initing_just).equals(ShadowToast.getTextOfLatestToast()));
        click(missing, R.id.commodity_detail_follow_tag);
        click(missing, R.id.commodity_detail_seller_userdetail);
        // The follow and seller taps on the unloaded detail neither finish it nor need its data.
        assertFalse(missing.isFinishing());
    }
}
