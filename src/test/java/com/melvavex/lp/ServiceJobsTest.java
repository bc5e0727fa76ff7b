/*
 * Robolectric tests that drive the nursing, borrowing, presale and address screens against the
 * in-process store of the shared test server, and then assert on its rows. Before each test,
 * keep() copies the row lists of the tables the tests write and the balances of users 1 and 2.
 * After each test, restore() removes every row that was not in the copy and puts the balances
 * back, so tests can insert freely without seeing each other's rows. Helpers read ListView beans,
 * wait for rows, tap them, pick on child screens and set the area wheels, because every screen
 * fills itself from answers that arrive later. The last two tests pin single rules: the
 * expected-price formula, and the "area/detail" address format.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.BUYER;
import static com.melvavex.lp.AppTestSupport.PASSWORD;
import static com.melvavex.lp.AppTestSupport.SELLER;
import static com.melvavex.lp.AppTestSupport.idle;
import static com.melvavex.lp.AppTestSupport.waitFor;
import static com.melvavex.lp.BuyJobsTest.byText;
import static com.melvavex.lp.BuyJobsTest.click;
import static com.melvavex.lp.BuyJobsTest.enterPayPassword;
import static com.melvavex.lp.BuyJobsTest.next;
import static com.melvavex.lp.BuyJobsTest.panel;
import static com.melvavex.lp.BuyJobsTest.rows;
import static com.melvavex.lp.BuyJobsTest.start;
import static com.melvavex.lp.BuyJobsTest.store;
import static com.melvavex.lp.BuyJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.beans.nursing.NursingItem;
import com.melvavex.lp.beans.nursing.PreProfitItem;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.ui.OrderPayActivity;
import com.melvavex.lp.ui.home.AddAddressActivity;
import com.melvavex.lp.ui.home.AddressAdministrationActivity;
import com.melvavex.lp.ui.home.BorrowActivity;
import com.melvavex.lp.ui.home.NursingActivity;
import com.melvavex.lp.ui.home.NursingDetailActivity;
import com.melvavex.lp.ui.home.PaySuccessActivity;
import com.melvavex.lp.ui.home.PreProfitActivity;
import com.melvavex.lp.ui.home.PreProfitDetailActivity;
import com.melvavex.lp.ui.home.PreProfitOrderActivity;
import com.melvavex.lp.ui.home.PreProfitPaySuccessActivity;
import com.melvavex.lp.ui.home.SelectAddressActivity;
import com.melvavex.lp.ui.home.UpdateAddressActivity;
import com.melvavex.lp.ui.mine.PreSellSuccesssActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** Nursing, borrowing against an item, the presale list, buying a presale item, addresses; their rules. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * This is the RecyclerView id shared by the choose screens for category, quality, crowd and
     * extras, so tapRow and tick can use it on each of them.
     */
    private static final int LIST = R.id.choose_item_recycler_view;
    /** The tables these tests write; rows a test adds to them go again after it. */
    private static final String[] TABLES = {"nursing", "nursingOrders", "presales", "investments", "accountDetails", "addresses", "coupons"};

    /**
     * Table name mapped to a copy of its row list taken before the test. Rows are later compared
     * by identity against this copy.
     */
    private final Map<String, List<JSONObject>> before = new HashMap<>();
    /**
     * User id mapped to the balance object as it was before the test. It is put back as it was,
     * whatever number type it had.
     */
    private final Map<Integer, Object> balances = new HashMap<>();

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void keep() {
        for (String table : TABLES) {
            before.put(table, new ArrayList<>(store().table(table)));
        }
        for (int id : new int[] {1, 2}) {
            // Only users 1 and 2 are saved, because the tests move money only between the seller
            // and the buyer accounts.
            balances.put(id, store().find("users", id).get("balance"));
        }
    }

    @After
    public void restore() {
        // Pending work is run first, so a request still in flight cannot add rows after the
        // cleanup has run.
        idle();
        for (String table : TABLES) {
            // Rows are kept by identity (==), not by equality. A row added during the test goes
            // even if it equals an old one, while old rows that were changed in place stay
            // changed.
            store().table(table).removeIf(row -> before.get(table).stream().noneMatch(kept -> kept == row));
        }
        balances.forEach((id, balance) -> store().find("users", id).put("balance", balance));
    }

    private static JSONObject last(String table) {
        List<JSONObject> rows = store().table(table);
        // This returns the most recently added row. An empty table throws here, and a test that
        // calls it relies on the row the screen just created.
        return rows.get(rows.size() - 1);
    }

    /** A borrowing of the seller on sale, newer than the others. */
    private static JSONObject presale(String title, int brandId, int categoryChildId, int crowdId, int money) {
        // The true argument gives an ordered JSONObject, so the copied fields keep their order.
        JSONObject row = new JSONObject(true);
        // Presale 1 serves as the template for every other field. The id is removed next, so the
        // new row does not carry presale 1's id.
        row.putAll(store().find("presales", 1));
        row.remove("id");
        // The nanoTime suffix makes each title unique, so filters and taps can find this row even
        // if another test made a presale with the same name.
        row.put("title", title + System.nanoTime());
        row.put("brandId", brandId);
        // The parent category is read from the child's row, so categoryId and categoryChildId
        // always agree in the filter tests.
        row.put("categoryId", store().find("categories", categoryChildId).getIntValue("parentId"));
        row.put("categoryChildId", categoryChildId);
        row.put("crowdId", crowdId);
        row.put("money", money);
        row.put("status", 44);
        // Using the store's current time makes the row the newest, so it comes first in the NEWEST
        // order.
        row.put("createDate", store().now());
        return store().insert("presales", row);
    }

    /** The beans an XRefreshListView shows (its pull header and load-more footer left out). */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(Activity screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        List<T> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Null items are skipped. Only the pull header and the load-more footer give null
            // there, so the result holds just the beans.
            if (list.getAdapter().getItem(i) != null) {
                items.add((T) list.getAdapter().getItem(i));
            }
        }
        return items;
    }

    /** The list position of the first row whose bean passes, once the list holds one. */
    @SuppressWarnings("unchecked")
    private static <T> int position(Activity screen, int listId, Predicate<T> which) {
        ListView list = (ListView) screen.findViewById(listId);
        // A one-element array lets the lambda store the position it found.
        int[] pos = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount() && pos[0] < 0; i++) {
                Object item = list.getAdapter().getItem(i);
                // Each row that does not match sets the position back to -1, and the loop stops at
                // the first match. So a failed pass returns false and waitFor polls again.
                pos[0] = item != null && which.test((T) item) ? i : -1;
            }
            return pos[0] >= 0;
        });
        return pos[0];
    }

    /** Taps that row as a user would (the list reports the row's position and its adapter's id). */
    private static <T> void tap(Activity screen, int listId, Predicate<T> which) {
        ListView list = (ListView) screen.findViewById(listId);
        int pos = position(screen, listId, which);
        // A fresh row view is built from the adapter, and the click carries both the position and
        // the adapter's item id, the same three values a real tap delivers.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
        idle();
    }


    private static void pick(Activity from, int open, Consumer<Activity> choose) {
        // The open click is wrapped in a lambda, so AppTestSupport.pick can run it, pass the
        // started screen to choose, and return the result to this screen.
        AppTestSupport.pick(from, () -> click(from, open), choose);
    }

    /** Row `pos` of a choose screen's RecyclerView, once the server's answer has filled it. */
    private static View row(Activity screen, int listId, int pos) {
        return rows(screen, listId, pos).get(pos);
    }

    private static Consumer<Activity> tapRow(int listId, int pos) {
        // The click goes to the row view itself, so the choose screen's own row listener handles
        // it.
        return screen -> row(screen, listId, pos).performClick();
    }

    private static void tick(Activity screen, int listId, int pos) {
        // Multi-choice screens are ticked on the row's check box rather than on the row, so the
        // choice is toggled without closing the screen.
        row(screen, listId, pos).findViewById(R.id.item_extra_check_box).performClick();
    }

    private static void refused(Activity screen, int button, String toast) {
        click(screen, button);
        // Only the latest toast is compared, so each call checks the message that this click
        // raised.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the order screen has the trade-password answer and the default address. */
    private static void ready(Activity pay, String receiver) throws Exception {
        // The order screen keeps the server's answer in a private field named isSetPayPwd.
        // Reflection reads it, because nothing on screen shows when that answer has arrived.
        Field passwordSet = pay.getClass().getDeclaredField("isSetPayPwd");
        passwordSet.setAccessible(true);
        waitFor(() -> {
            try {
                // The screen is ready when the field holds the code compared here and the receiver
                // name from the default address is shown. Paying before both have arrived would
                // act on a half-loaded screen.
                return "R0001".equals(passwordSet.get(pay)) && text(pay, R.id.confirm_order_receiver_name).equals(receiver);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The area picker's province, city and county wheels, once it shows. */
    private static List<NumberPicker> areaPicker() {
        List<List<NumberPicker>> wheels = new ArrayList<>();
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Each poll puts its result at index 0, so get(0) is always the latest attempt. A
            // missing or hidden dialog counts as having no wheels.
            wheels.add(0, dialog == null || !dialog.isShowing() ? new ArrayList<>()
                    : wheels(dialog.getWindow().getDecorView(), new ArrayList<>()));
            // The picker is ready only when three NumberPickers are found: province, city and
            // county, in view order.
            return wheels.get(0).size() == 3;
        });
        return wheels.get(0);
    }

    /** Sets the area picker's wheels to those rows and confirms. */
    private static void pickArea(int... rows) {
        List<NumberPicker> wheels = areaPicker();
        for (int i = 0; i < rows.length; i++) {
            // Each value is a row index on one wheel, in order. Passing fewer values leaves the
            // remaining wheels as they were.
            wheels.get(i).setValue(rows[i]);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        // The search is depth-first in child order, so the wheels come back in the order they
        // appear in the layout. A NumberPicker's own children are not searched.
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void nursingPackagesLoadMoreAndOneIsBoughtAndPaidOrCancelledWhenLeft() throws Exception {
        // Nine copies of nursing row 1 are added with distinct titles. The first page then holds
        // ten entries, and one is left for the load-more step.
        for (int i = 0; i < 9; i++) {
            JSONObject more = new JSONObject(true);
            more.putAll(store().find("nursing", 1));
            more.remove("id");
            more.put("title", "护理套餐" + i);
            store().insert("nursing", more);
        }
        AppTestSupport.login(BUYER, PASSWORD);
        NursingActivity list = start(NursingActivity.class, null);
        waitFor(() -> items(list, R.id.nusring_list).size() == 10);
        ListView packages = (ListView) list.findViewById(R.id.nusring_list);
        // The footer is the adapter's last item. Clicking its content view requests the next page,
        // as scrolling to the end would.
        packages.getAdapter().getView(packages.getAdapter().getCount() - 1, null, packages)
                .findViewById(com.melvavex.resources.R.id.xlistview_footer_content).performClick();
        waitFor(() -> items(list, R.id.nusring_list).size() == 11);
        // After the second page, the list matches the table's titles in table order, so no row was
        // lost or repeated across the two pages.
        assertEquals(store().table("nursing").stream().map(n -> n.getString("title")).collect(Collectors.toList()),
                items(list, R.id.nusring_list).stream().map(n -> ((NursingItem) n).getTitle()).collect(Collectors.toList()));

        tap(list, R.id.nusring_list, (NursingItem n) -> n.getTitle().equals("名表深度保养"));
        NursingDetailActivity detail = AppTestSupport.follow(list);
        waitFor(() -> text(detail, R.id.nursing_detail_price).equals("￥ 899"));
        assertEquals("名表深度保养", text(detail, R.id.nursing_detail_title));
        click(detail, R.id.nursing_submit);
        Intent payIntent = next(detail, OrderPayActivity.class);
        JSONObject order = last("nursingOrders");
        // Submitting stores a new order with status 30 and passes its order number to
        // OrderPayActivity under the "nursing" intent type. The three values are checked together
        // in one string.
        assertEquals("nursing " + order.getString("systemOrderNumber") + " 30", payIntent.getStringExtra("intentType") + " "
                + payIntent.getStringExtra("orderNumber") + " " + order.getIntValue("status"));
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        ready(pay, "李买家");
        assertEquals("￥ 899", text(pay, R.id.confirm_order_pay_still_money));
        click(pay, R.id.now_pay_btn);
        enterPayPassword(PASSWORD);
        assertEquals("nursing", next(pay, PaySuccessActivity.class).getStringExtra("nursing"));
        assertEquals(31, order.getIntValue("status"));
        // The balance falls by exactly the 899 price, within 0.001 for the double arithmetic. The
        // new account detail has type 5 and a remark naming the package.
        assertEquals(((Number) balances.get(2)).doubleValue() - 899, store().find("users", 2).getDoubleValue("balance"), 0.001);
        assertEquals("5 购买护理:名表深度保养", last("accountDetails").getString("type") + " " + last("accountDetails").getString("remarks"));

        // A second order comes from the same detail screen. This time it is left unpaid, to check
        // what leaving the pay screen does.
        click(detail, R.id.nursing_submit);
        OrderPayActivity left = start(OrderPayActivity.class, next(detail, OrderPayActivity.class));
        JSONObject unpaid = last("nursingOrders");
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key on an unpaid order sets the order's status to 32 on the server and closes
        // the pay screen.
        waitFor(() -> unpaid.getIntValue("status") == 32);
        assertTrue(left.isFinishing());
    }

    @Test
    public void borrowAgainstAnItemThroughTheChooseScreensTermPhotoAndNoticeAfterTheChecksInOrder() throws Exception {
        AppTestSupport.login(SELLER, PASSWORD);
        BorrowActivity borrow = start(BorrowActivity.class, null);
        click(borrow, R.id.common_title_bar_right_tv);
        Activity notice = AppTestSupport.follow(borrow);
        waitFor(() -> text(notice, R.id.borrow_text).contains("预售借款金额不超过商品估价的七成"));

        int release = R.id.consign_release_btn;
        // The first click puts a tick on the agreement box. Later the test removes it, checks that
        // release is disabled, and ticks it again.
        click(borrow, R.id.consign_agree_protocol_check);
        // Each refused click names the first missing field. The test fills the fields in the order
        // the checks run, so every toast shows the next check in line.
        refused(borrow, release, "请先选择品牌");
        pick(borrow, R.id.consign_category_layout,
                types -> AppTestSupport.pick(types, () -> row(types, LIST, 1).performClick(), tapRow(LIST, 0)));
        pick(borrow, R.id.consign_brand_layout, tapRow(R.id.choose_brand_recycler_view, 5));
        assertEquals("机械表 劳力士", text(borrow, R.id.consign_category_text) + " " + text(borrow, R.id.consign_brand_text));
        refused(borrow, release, "请先选择成色");
        pick(borrow, R.id.consign_quality_layout, tapRow(LIST, 2));
        refused(borrow, release, "请先选择适用人群");
        pick(borrow, R.id.consign_crowd_layout, tapRow(LIST, 0));
        refused(borrow, release, "请先选择渠道来源");
        pick(borrow, R.id.consign_channel_layout, channel -> {
            tick(channel, R.id.choose_source_recycler_view, 1);
            tick(channel, R.id.choose_channel_recycler_view, 2);
            click(channel, R.id.common_title_bar_right_tv);
        });
        refused(borrow, release, "请先选择所带附件");
        pick(borrow, R.id.consign_extra_file_layout, extra -> {
            tick(extra, LIST, 2);
            tick(extra, LIST, 0);
            tick(extra, R.id.completion_item_recycler_view, 0);
            click(extra, R.id.common_title_bar_back_iv);
        });
        refused(borrow, release, "请先选择购入时间");
        click(borrow, R.id.consign_buy_time_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 2 is displayed as 03 in the text checked
        // below.
        date.updateDate(2016, 2, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        refused(borrow, release, "请先输入购入价格");
        assertEquals("2016-03-08", text(borrow, R.id.consign_buy_time_text));
        type(borrow, R.id.consign_buy_price_edit, "52000");
        refused(borrow, release, "请至少上传一张图片");

        row(borrow, R.id.consign_picture_recycler_view, 0).findViewById(R.id.item_picture_img).performClick();
        ((ViewGroup) panel()).getChildAt(0).performClick();
        File png = new File(borrow.getFilesDir(), "watch.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        ShadowActivity.IntentForResult album = shadowOf(borrow).getNextStartedActivityForResult();
        shadowOf(borrow).callOnActivityResult(album.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        RecyclerView pictures = (RecyclerView) borrow.findViewById(R.id.consign_picture_recycler_view);
        // The adapter reaches two items only after the album result has been read and the picture
        // added, so waiting on the count waits for the image.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        refused(borrow, release, "请先输入标题");
        type(borrow, R.id.consign_commodity_title_edit, "劳力士潜航者");
        refused(borrow, release, "请先输入预收提款");
        type(borrow, R.id.consign_commodity_yushoudaikuan, "20000");
        refused(borrow, release, "请先选择期望期限");
        pick(borrow, R.id.consign_borrow_time_layout, term -> {
            ListView terms = (ListView) term.findViewById(R.id.borrow_term_list);
            waitFor(() -> terms.getAdapter() != null && terms.getAdapter().getCount() == 3);
            // The term list is ready when it holds three entries. Position 0 is the 30-day term
            // that the price comment below uses.
            terms.performItemClick(null, 0, 0);
        });
        // 30 days: 20000 x (ypysfl30 0.01 + coefficient 0.02)
        waitFor(() -> text(borrow, R.id.consign_expect_price_text).equals("￥600.0"));
        assertEquals("30", text(borrow, R.id.consign_borrow_time_text));
        click(borrow, R.id.consign_agree_protocol_check);
        // Taking the tick off the agreement disables the release button itself, so the other
        // checks are never reached until it is ticked again.
        assertFalse(borrow.findViewById(release).isEnabled());
        click(borrow, R.id.consign_agree_protocol_check);
        click(borrow, release);
        waitFor(borrow::isFinishing);
        JSONObject stored = last("presales");
        assertEquals(stored.getString("id"), next(borrow, PreSellSuccesssActivity.class).getStringExtra("id"));
        // The stored row holds the ids of every choice made above. Its interest is 0.03, the same
        // 0.01 + 0.02 rate behind the 600.0 price, and the deadline is the 30-day term.
        assertEquals("1 40 20000 0.03 30 2 201 3 55 61 劳力士潜航者", String.join(" ", stored.getString("userId"),
                stored.getString("status"), stored.getString("money"), stored.getString("interest"),
                stored.getString("deadline"), stored.getString("categoryId"), stored.getString("categoryChildId"),
                stored.getString("brandId"), stored.getString("qualitiesId"), stored.getString("crowdId"),
                stored.getString("title")));
        // buyTime is compared with midnight, local time, of the picked day, parsed the same way,
        // so the check follows the test machine's time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2016-03-08").getTime(), stored.getLongValue("buyTime"));
        assertTrue(stored.getString("systemOrderNumber").startsWith("YS"));
        assertTrue(stored.getString("coverImg").endsWith(".png") && stored.getString("coverImg").contains("/upload/"));
    }

    /** The titles the presale list shows. */
    private static List<String> shown(Activity list) {
        // These are the titles in list order, as the PreProfitItem beans give them.
        return items(list, R.id.screen_commodity_recycler_view).stream().map(p -> ((PreProfitItem) p).getTitle())
                .collect(Collectors.toList());
    }

    /** The titles of the borrowings on sale that pass the filter, in that order. */
    private static List<String> onSale(Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        return store().table("presales").stream()
                .filter(p -> (!p.containsKey("status") || p.getIntValue("status") == 44) && filter.test(p))
                .sorted(order).map(p -> p.getString("title")).collect(Collectors.toList());
    }

    /**
     * The order is newest createDate first. When two rows share a createDate, the higher id comes
     * first, because reversed() flips both keys.
     */
    private static final Comparator<JSONObject> NEWEST = Comparator.comparingLong((JSONObject p) -> p.getLongValue("createDate"))
            .thenComparingInt(p -> p.getIntValue("id")).reversed();

    private static void waitShown(Activity list, Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        // The wait ends when the whole ordered list equals the store's answer, so a missing, extra
        // or misplaced row keeps it waiting.
        waitFor(() -> shown(list).equals(onSale(filter, order)));
    }

    /** The category panel's item showing that name, once it does. */
    private static View typeRow(int listId, String name) {
        ListView types = (ListView) panel().findViewById(listId);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < types.getAdapter().getCount() && row[0] == null; i++) {
                // Each adapter row's view is searched for a child showing the name, so the match
                // is by displayed text rather than by position.
                row[0] = byText(types.getAdapter().getView(i, null, types), name);
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void presaleListFiltersByCategoryBrandSortAndScreeningAndEachCloseIconClearsItsFilter() {
        // newest, and neither the cheapest nor the dearest, so each order differs from the last
        presale("路易威登双肩包", 2, 102, 63, 20000);
        PreProfitActivity list = start(PreProfitActivity.class, null);
        // With no filter the list must equal every on-sale row, newest first. The new row heads
        // it.
        waitShown(list, p -> true, NEWEST);

        click(list, R.id.screen_commodity_category_bg_view);
        typeRow(R.id.parent_type_lv, "箱包").performClick();
        typeRow(R.id.sub_type_lv, "双肩包").performClick();
        waitShown(list, p -> p.getIntValue("categoryChildId") == 102, NEWEST);
        // Each close icon removes only its own filter. The list goes back to the unfiltered order,
        // and the label shows its default text again.
        click(list, R.id.screen_commodity_category_close_img);
        waitShown(list, p -> true, NEWEST);
        assertEquals("类别", text(list, R.id.screen_commodity_category_text));

        click(list, R.id.screen_commodity_brand_bg_view);
        // The brand panel is read once six rows exist. The fifth row is the brand with id 2, as
        // the following filter shows.
        rows(panel(), R.id.brand_recycler_view, 6).get(4).performClick();
        waitShown(list, p -> p.getIntValue("brandId") == 2, NEWEST);
        assertEquals("路易威登", text(list, R.id.screen_commodity_brand_text));
        click(list, R.id.screen_commodity_brand_close_img);
        waitShown(list, p -> true, NEWEST);
        assertEquals("品牌", text(list, R.id.screen_commodity_brand_text));
        assertEquals(View.GONE, list.findViewById(R.id.screen_commodity_brand_close_img).getVisibility());

        click(list, R.id.screen_commodity_sort_bg_view);
        ((ListView) panel().findViewById(R.id.sort_dialog_list)).performItemClick(null, 2, 2);
        waitShown(list, p -> true, Comparator.comparingDouble((JSONObject p) -> p.getDoubleValue("money")).thenComparing(NEWEST));
        assertEquals("价格升序", text(list, R.id.screen_commodity_sort_text));
        click(list, R.id.screen_commodity_sort_close_img);
        waitShown(list, p -> true, NEWEST);
        assertEquals("排序", text(list, R.id.screen_commodity_sort_text));

        click(list, R.id.screen_commodity_screen_bg_view);
        byText(panel(), "30000以上").performClick();
        byText(panel(), "男士").performClick();
        panel().findViewById(R.id.confirm_btn).performClick();
        // The screening panel combines the 30000 bracket and the crowd choice. A row must have
        // money of at least 30000 and crowdId 61.
        waitShown(list, p -> p.getDoubleValue("money") >= 30000 && p.getIntValue("crowdId") == 61, NEWEST);
        // A non-empty result keeps the screening check meaningful, since an empty list would also
        // equal an empty expectation.
        assertFalse(shown(list).isEmpty());
        click(list, R.id.screen_commodity_screen_close_img);
        waitShown(list, p -> true, NEWEST);
        assertEquals(View.GONE, list.findViewById(R.id.screen_commodity_screen_close_img).getVisibility());
    }

    @Test
    public void aPresaleItemIsBoughtFromItsDetailAndPaidWithTheBalanceOrCancelledWhenAbandoned() throws Exception {
        JSONObject watch = presale("劳力士预售", 3, 201, 61, 3000);
        AppTestSupport.login(BUYER, PASSWORD);
        PreProfitActivity list = start(PreProfitActivity.class, null);
        tap(list, R.id.screen_commodity_recycler_view, (PreProfitItem p) -> p.getTitle().equals(watch.getString("title")));
        PreProfitDetailActivity detail = AppTestSupport.follow(list);
        waitFor(() -> text(detail, R.id.pre_profit_detail_money).equals("3000元"));
        // The detail fields are joined with spaces and checked in one assertion, so a wrong label
        // or value shows the whole line in the failure message.
        assertEquals("预计收益：￥90.00 期限：30天 品牌：劳力士 成色：SA级 适用人群：男士 类别：机械表", String.join(" ",
                text(detail, R.id.pre_profit_detail_income), text(detail, R.id.pre_profit_detail_deadline),
                text(detail, R.id.pre_profit_detail_brand), text(detail, R.id.pre_profit_detail_quality),
                text(detail, R.id.pre_profit_detail_crowd), text(detail, R.id.pre_profit_detail_category)));

        click(detail, R.id.pre_profit_detail_buy);
        Intent orderIntent = next(detail, PreProfitOrderActivity.class);
        JSONObject investment = last("investments");
        // Buying creates an investment with status 50 and changes the presale's status from 44 to
        // 45. The order screen receives the order number and the 3000 total.
        assertEquals(investment.getString("systemOrderNumber") + " 3000 50 45", orderIntent.getStringExtra("orderIds") + " "
                + orderIntent.getStringExtra("totalAmount") + " " + investment.get("status") + " " + watch.get("status"));
        PreProfitOrderActivity order = start(PreProfitOrderActivity.class, orderIntent);
        ready(order, "李买家");
        // latestDate is passed as an epoch-millisecond string. The test formats it as the order
        // screen should show it.
        String lastDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(orderIntent.getStringExtra("latestDate"))));
        assertEquals("￥ 3000 " + lastDay, text(order, R.id.confirm_order_pay_still_money) + " "
                + text(order, R.id.confirm_order_commodity_date));
        click(order, R.id.now_pay_btn);
        enterPayPassword(PASSWORD);
        PreProfitPaySuccessActivity paid = start(PreProfitPaySuccessActivity.class, next(order, PreProfitPaySuccessActivity.class));
        assertTrue(order.isFinishing());
        assertEquals(lastDay + " ￥0.03", text(paid, R.id.pppsv_pay_time) + " " + text(paid, R.id.pppsv_pay_money));
        // Paying moves the investment to 51 and the presale to 46, and moves exactly 3000 from the
        // buyer, user 2, to the seller, user 1.
        assertEquals("51 46", investment.get("status") + " " + watch.get("status"));
        assertEquals(((Number) balances.get(2)).doubleValue() - 3000, store().find("users", 2).getDoubleValue("balance"), 0.001);
        assertEquals(((Number) balances.get(1)).doubleValue() + 3000, store().find("users", 1).getDoubleValue("balance"), 0.001);

        JSONObject bag = presale("香奈儿预售", 1, 101, 62, 1500);
        PreProfitDetailActivity other = start(PreProfitDetailActivity.class,
                new Intent().putExtra("borrowId", bag.getString("id")).putExtra("title", bag.getString("title")));
        click(other, R.id.pre_profit_detail_buy);
        // This order is left unpaid. The screen's return button is the way out tested here.
        PreProfitOrderActivity abandoned = start(PreProfitOrderActivity.class, next(other, PreProfitOrderActivity.class));
        JSONObject dropped = last("investments");
        click(abandoned, R.id.return_ib);
        // Going back removes the investment row itself, not only its status, and puts the presale
        // back at 44 so it is on sale again.
        waitFor(() -> !store().table("investments").contains(dropped));
        assertEquals(44, bag.getIntValue("status"));
        assertTrue(abandoned.isFinishing());
    }

    @Test
    public void aVoucherPickedOnThePresaleOrderIsTakenOffWhatTheBalancePays() throws Exception {
        JSONObject watch = presale("欧米茄预售", 3, 201, 61, 2000);
        JSONObject voucher = store().insert("coupons", JSONObject.parseObject("{\"userId\":2,\"name\":\"预售券\","
                + "\"couponAmount\":\"100\",\"couponLowestMoney\":1000,\"endDate\":\"4102444800000\",\"used\":false}"));
        AppTestSupport.login(BUYER, PASSWORD);
        PreProfitOrderActivity order = orderWithVoucher(watch, voucher);
        JSONObject investment = last("investments");
        // With the 100 voucher on a 2000 presale, the screen shows ￥100 off and 1900.00 still to
        // pay. The voucher's minimum of 1000 is met.
        assertEquals("￥100 ￥ 1900.00", text(order, R.id.confirm_order_juan_number) + " "
                + text(order, R.id.confirm_order_pay_still_money));

        click(order, R.id.now_pay_btn);
        enterPayPassword(PASSWORD);
        next(order, PreProfitPaySuccessActivity.class);
        assertEquals(51, investment.getIntValue("status"));
        assertTrue(voucher.getBooleanValue("used"));
        // The balance falls by 1900, not 2000, and the voucher row is marked used.
        assertEquals(((Number) balances.get(2)).doubleValue() - 1900, store().find("users", 2).getDoubleValue("balance"), 0.001);

        // Alipay ticked with the balance on: the voucher leaves the rest to the balance, after the password
        JSONObject bag = presale("爱马仕预售", 1, 101, 62, 2000);
        JSONObject another = store().insert("coupons", JSONObject.parseObject("{\"userId\":2,\"name\":\"预售券\","
                + "\"couponAmount\":\"100\",\"couponLowestMoney\":1000,\"endDate\":\"4102444800000\",\"used\":false}"));
        PreProfitOrderActivity ticked = orderWithVoucher(bag, another);
        JSONObject second = last("investments");
        click(ticked, R.id.alipay_chk);
        click(ticked, R.id.now_pay_btn);
        enterPayPassword(PASSWORD);
        next(ticked, PreProfitPaySuccessActivity.class);
        assertEquals(51, second.getIntValue("status"));
        // The total drop of 3800 is 1900 for each order. So with Alipay ticked, the second order's
        // 1900 was still taken from the balance.
        assertEquals(((Number) balances.get(2)).doubleValue() - 3800, store().find("users", 2).getDoubleValue("balance"), 0.001);
    }

    /** The presale's order screen, its address shown and the voucher picked. */
    private static PreProfitOrderActivity orderWithVoucher(JSONObject presale, JSONObject voucher) throws Exception {
        PreProfitDetailActivity detail = start(PreProfitDetailActivity.class,
                new Intent().putExtra("borrowId", presale.getString("id")).putExtra("title", presale.getString("title")));
        click(detail, R.id.pre_profit_detail_buy);
        PreProfitOrderActivity order = start(PreProfitOrderActivity.class, next(detail, PreProfitOrderActivity.class));
        ready(order, "李买家");
        // The voucher screen is matched by the coupon's id, so other coupons the buyer holds do
        // not change the pick.
        pick(order, R.id.dyj, choose -> tap(choose, R.id.voucher_list, (VoucherItem v) -> v.getId().equals(voucher.getString("id"))));
        return order;
    }

    /** A new user with no addresses, logged in. */
    private static int freshUser() {
        // The phone is "139" followed by eight digits: nanoTime modulo 10^8, padded with leading
        // zeros. This gives an 11-digit number that is most likely new on every call.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        JSONObject user = store().addUser(phone, PASSWORD);
        AppTestSupport.login(phone, PASSWORD);
        return user.getIntValue("id");
    }

    private static List<JSONObject> addresses(int userId) {
        return store().table("addresses").stream().filter(a -> a.getIntValue("userId") == userId).collect(Collectors.toList());
    }

    private static void addAddress(AddressAdministrationActivity admin, String name, String phone, String detail, int county) {
        click(admin, R.id.subject_mu);
        AddAddressActivity add = AppTestSupport.follow(admin);
        click(add, R.id.add_address_city);
        // Province and city wheels stay at row 0, and only the county row differs, so one helper
        // covers the addresses these tests need.
        pickArea(0, 0, county);
        type(add, R.id.add_address_detailed, detail);
        type(add, R.id.add_address_name, name);
        type(add, R.id.add_address_phone, phone);
        click(add, R.id.subject_mu);
        waitFor(add::isFinishing);
    }

    @Test
    public void addressesAreAddedWithTheAreaPickerMadeDefaultEditedAndPicked() {
        int userId = freshUser();
        AddressAdministrationActivity admin = start(AddressAdministrationActivity.class, null);
        click(admin, R.id.subject_mu);
        AddAddressActivity add = AppTestSupport.follow(admin);
        // The add screen is told how many addresses the list held. For a new user that is 0.
        assertEquals(0, add.getIntent().getIntExtra("listSize", -1));
        refused(add, R.id.subject_mu, "请输入收货地址");
        click(add, R.id.add_address_city);
        pickArea(0, 0, 1);
        assertEquals("上海市 上海市 徐汇区", text(add, R.id.add_address_city));
        type(add, R.id.add_address_detailed, "漕溪北路1号");
        refused(add, R.id.subject_mu, "请输入收获名称");
        type(add, R.id.add_address_name, "张三");
        refused(add, R.id.subject_mu, "请输入联系方式");
        type(add, R.id.add_address_phone, "13911112222");
        click(add, R.id.subject_mu);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> items(admin, R.id.address_select_list).size() == 1);
        addAddress(admin, "李四", "13933334444", "世纪大道2号", 0);
        waitFor(() -> items(admin, R.id.address_select_list).size() == 2);
        // The first address a user adds is stored as the default ("1"), and later ones are not
        // ("0").
        assertEquals("1 0", addresses(userId).get(0).getString("isDefaultAddress") + " "
                + addresses(userId).get(1).getString("isDefaultAddress"));

        ListView rowsList = (ListView) admin.findViewById(R.id.address_select_list);
        int second = position(admin, R.id.address_select_list, (SelectAddressItem a) -> a.getName().equals("李四"));
        ((View) rowsList.getAdapter().getView(second, null, rowsList).findViewById(R.id.select_address_item_img).getParent())
                .performClick();
        waitFor(() -> "0 1".equals(addresses(userId).get(0).getString("isDefaultAddress") + " "
                + addresses(userId).get(1).getString("isDefaultAddress")));

        tap(admin, R.id.address_select_list, (SelectAddressItem a) -> a.getName().equals("张三"));
        UpdateAddressActivity edit = AppTestSupport.follow(admin);
        waitFor(() -> text(edit, R.id.add_address_name).equals("张三"));
        assertEquals("上海市 上海市 徐汇区|漕溪北路1号", text(edit, R.id.add_address_city) + "|" + text(edit, R.id.add_address_detailed));
        type(edit, R.id.add_address_phone, "13955556666");
        click(edit, R.id.add_address_city);
        pickArea(0, 0, 0);
        click(edit, R.id.subject_mu);
        waitFor(edit::isFinishing);
        JSONObject edited = addresses(userId).get(0);
        // The saved address is the area text, a slash, and the detail. The edited address kept the
        // slash format, took the new county and phone, and stayed non-default.
        assertEquals("张三 13955556666 上海市 上海市 浦东新区/漕溪北路1号 0", String.join(" ", edited.getString("name"),
                edited.getString("phone"), edited.getString("expressAddress"), edited.getString("isDefaultAddress")));

        SelectAddressActivity select = start(SelectAddressActivity.class, null);
        tap(select, R.id.address_select_list, (SelectAddressItem a) -> a.getName().equals("李四"));
        // Tapping a row on the select screen finishes it at once. Its result intent carries the
        // address id, name, phone and the combined address.
        assertTrue(select.isFinishing());
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals(addresses(userId).get(1).getString("id") + " 李四 13933334444 上海市 上海市 浦东新区/世纪大道2号",
                String.join(" ", picked.getStringExtra("id"), picked.getStringExtra("name"), picked.getStringExtra("phone"),
                        picked.getStringExtra("address")));
    }

    // ---- the rules the app rests on

    @Test
    public void theExpectedPriceIsTheAmountTimesTheTermsRatePlusItsCoefficientAndFollowsTheAmount() {
        AppTestSupport.login(SELLER, PASSWORD);
        BorrowActivity borrow = start(BorrowActivity.class, null);
        // Results already queued are drained, so the assertNull below sees only what the term
        // click would start.
        while (shadowOf(borrow).getNextStartedActivityForResult() != null) {
            // the login screen's permission request
        }
        refused(borrow, R.id.consign_borrow_time_layout, "请先输入预收贷款");
        // The refused term click started no screen, so the check on the amount comes before the
        // term list.
        assertNull(shadowOf(borrow).getNextStartedActivityForResult());
        type(borrow, R.id.consign_commodity_yushoudaikuan, "1234.5");
        pick(borrow, R.id.consign_borrow_time_layout, term -> {
            ListView terms = (ListView) term.findViewById(R.id.borrow_term_list);
            waitFor(() -> terms.getAdapter() != null && terms.getAdapter().getCount() == 3);
            terms.performItemClick(null, 1, 1);
        });
        // 60 days: ypysfl60 0.015 + coefficient 0.035 = 0.05; 1234.5 x 0.05 = 61.725, rounded half up
        waitFor(() -> text(borrow, R.id.consign_expect_price_text).equals("￥61.73"));
        type(borrow, R.id.consign_commodity_yushoudaikuan, "333.33");
        // The term is already chosen, so a new amount reprices at once without waiting: 333.33 x
        // 0.05 = 16.6665, which rounds to 16.67.
        assertEquals("￥16.67", text(borrow, R.id.consign_expect_price_text));
        type(borrow, R.id.consign_commodity_yushoudaikuan, "");
        // An empty amount leaves the last price in place rather than clearing it or showing zero.
        assertEquals("￥16.67", text(borrow, R.id.consign_expect_price_text));
    }

    @Test
    public void anAddressIsKeptAsAreaSlashDetailAndSplitBackSoThePickerOpensOnItsArea() {
        int userId = freshUser();
        JSONObject split = store().insert("addresses", JSONObject.parseObject("{\"userId\":" + userId
                + ",\"name\":\"王五\",\"phone\":\"13977778888\",\"expressAddress\":\"浙江省 宁波市 鄞州区/天童路8号\",\"isDefaultAddress\":\"1\"}"));
        JSONObject whole = store().insert("addresses", JSONObject.parseObject("{\"userId\":" + userId
                + ",\"name\":\"赵六\",\"phone\":\"13977779999\",\"expressAddress\":\"北京路9号\",\"isDefaultAddress\":\"0\"}"));

        UpdateAddressActivity edit = start(UpdateAddressActivity.class, new Intent().putExtra("expressId", split.getString("id")));
        // The stored text is split at the slash. The part after it fills the detail field, and the
        // part before it fills the area.
        waitFor(() -> text(edit, R.id.add_address_detailed).equals("天童路8号"));
        assertEquals("浙江省 宁波市 鄞州区", text(edit, R.id.add_address_city));
        click(edit, R.id.add_address_city);
        // The picker opens with each wheel on the stored area, read as each wheel's displayed
        // value at its current index.
        assertEquals("浙江省 宁波市 鄞州区", areaPicker().stream().map(w -> w.getDisplayedValues()[w.getValue()])
                .collect(Collectors.joining(" ")));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.subject_mu);
        waitFor(edit::isFinishing);
        // Confirming the picker without changes and saving writes the same "area/detail" string
        // back.
        assertEquals("浙江省 宁波市 鄞州区/天童路8号", split.getString("expressAddress"));

        UpdateAddressActivity plain = start(UpdateAddressActivity.class, new Intent().putExtra("expressId", whole.getString("id")));
        waitFor(() -> text(plain, R.id.add_address_detailed).equals("北京路9号"));
        // An address with no slash is treated as detail only. The area field stays empty.
        assertEquals("", text(plain, R.id.add_address_city));
        click(plain, R.id.add_address_city);
        areaPicker();
        // A new picker dialog is shown for this screen. The earlier one is not reused, so its
        // wheels do not carry over.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != picker);
        type(plain, R.id.add_address_detailed, "");
        // With the detail cleared, saving is refused with the address prompt, and the edit screen
        // stays open.
        refused(plain, R.id.subject_mu, "请输入收货地址");
        assertFalse(plain.isFinishing());
    }
}
