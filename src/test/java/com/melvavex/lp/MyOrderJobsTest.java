/*
 * Drives the buyer's purchase screens and the follow and favourite lists against the shared stub
 * server. Orders and commodities are inserted straight into the store, the activities are opened
 * and tapped, and the results are checked on screen and in the rows, which the server changes in
 * place. Before each test, login() records the rows of every table in TABLES by identity along
 * with the balance; after it, restore() removes every row that was not there before and resets the
 * balance. The helpers in this class wait for asynchronous loads, find list rows with a predicate
 * and drain the started-activity queue.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.idle;
import static com.melvavex.lp.AppTestSupport.waitFor;
import static com.melvavex.lp.BuyJobsTest.click;
import static com.melvavex.lp.BuyJobsTest.next;
import static com.melvavex.lp.BuyJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.beans.mine.MyAllOrderItem;
import com.melvavex.lp.beans.mine.MyCollextUsersItem;
import com.melvavex.lp.ui.CommodityDetailActivity;
import com.melvavex.lp.ui.home.PaySuccessActivity;
import com.melvavex.lp.ui.home.UserDetailActivity;
import com.melvavex.lp.ui.mine.AttentionActivity;
import com.melvavex.lp.ui.mine.FavoriteActivity;
import com.melvavex.lp.ui.mine.MyAllOrderActivity;
import com.melvavex.lp.ui.mine.MyOrderDetailsActivity;
import com.melvavex.resources.xlistview.XRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.Store;

/** My purchases: by tab, the detail, a picked address, paying, cancelling, receiving, deleting; my follows. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest {

    private static final int BUYER_ID = 2;
    /**
     * The tables whose snapshots restore() compares against: every table a test or the app may add
     * rows to.
     */
    private static final String[] TABLES = {"orders", "commodities", "accountDetails", "addresses", "follows", "userFollows"};

    /** The rows each table held before the test; what a test adds is removed after it. */
    private final Map<String, Set<JSONObject>> before = new HashMap<>();
    /**
     * Baseline for the refund and payment checks, and the value restore() puts back.
     */
    private Object buyerBalance;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        for (String table : TABLES) {
            // An identity set, so an added row whose contents equal an old row is still told apart
            // and removed.
            Set<JSONObject> rows = Collections.newSetFromMap(new IdentityHashMap<>());
            rows.addAll(store().table(table));
            before.put(table, rows);
        }
        // The balance is read before login, so nothing the session does can change the baseline.
        buyerBalance = store().userByPhone(AppTestSupport.BUYER).get("balance");
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
    }

    @After
    public void restore() {
        // Lets pending screen work settle before rows are removed.
        idle();
        for (String table : TABLES) {
            // Removes everything added since login(), including rows the app itself created, such
            // as account details. Rows that were changed in place are not reverted.
            store().table(table).removeIf(row -> !before.get(table).contains(row));
        }
        store().userByPhone(AppTestSupport.BUYER).put("balance", buyerBalance);
    }

    private static Store store() {
        return AppTestSupport.server().getStore();
    }

    /** The buyer's order of a new commodity in that status, as buying and the platform's side leave it. */
    private static JSONObject order(int status) {
        JSONObject commodity = new JSONObject(true);
        // Copies commodity 1 and drops its id, so insert gives the copy a fresh id and the
        // original is never touched.
        commodity.putAll(store().find("commodities", 1));
        commodity.remove("id");
        // nanoTime makes the title unique, so detail() can wait for this exact title.
        commodity.put("title", "订单" + status + "-" + System.nanoTime());
        commodity.put("expectPrice", 3000);
        // The commodity is 14 under an unpaid order (status 20) and 15 otherwise; the payment test
        // checks that paying moves 14 to 15.
        commodity.put("status", status == 20 ? 14 : 15);
        store().insert("commodities", commodity);
        JSONObject row = new JSONObject(true);
        row.put("buyerUserId", BUYER_ID);
        row.put("sellerUserId", 1);
        row.put("commodityId", commodity.getIntValue("id"));
        row.putAll(Store.pick(commodity, "title", "coverImg", "expectPrice"));
        row.put("status", status);
        row.put("createDate", store().now());
        // Only status 20 is left unpaid, with payment date 0 and no pay type.
        row.put("paymentDate", status == 20 ? 0 : store().now());
        row.put("payType", status == 20 ? null : "1");
        for (String zero : new String[] {"appraisalMethod", "appraisalExpense", "welfareId", "couponAmount"}) {
            row.put(zero, 0);
        }
        store().insert("orders", row);
        // The order number is derived from the id that insert assigned: id 7 gives "GMT7".
        row.put("systemOrderNumber", "GMT" + row.getIntValue("id"));
        return row;
    }

    private static MyOrderDetailsActivity detail(JSONObject order) {
        MyOrderDetailsActivity screen = BuyJobsTest.start(MyOrderDetailsActivity.class,
                new Intent().putExtra("id", order.getString("id")).putExtra("status", order.getIntValue("status")));
        waitFor(() -> order.getString("title").equals(text(screen, R.id.confirm_order_commodity_title)));
        return screen;
    }

    /**
     * Reads a private field declared on the activity's own class (getDeclaredField does not search
     * superclasses); any lookup failure becomes a test failure.
     */
    private static Object field(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list of the tab, once the tab has been tapped and its page has loaded. */
    private static XRefreshListView tab(MyAllOrderActivity screen, int index, int tabId) {
        click(screen, tabId);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getView() != null && fragment.getArguments().getInt("index") == index) {
                XRefreshListView list = (XRefreshListView) fragment.getView().findViewById(R.id.allOrder_oneFragment_xlist);
                // Returns once more than two items are listed or the empty layout shows, so a
                // loaded empty tab does not make the test wait forever.
                waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2
                        || fragment.getView().findViewById(R.id.favorite_none_layout).getVisibility() == View.VISIBLE);
                return list;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** The list position of the first row whose item passes, or -1. */
    private static int position(ListView list, Predicate<Object> item) {
        // A null adapter counts as not loaded and gives -1.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (item.test(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The order's row. */
    private static Predicate<Object> row(JSONObject order) {
        return item -> item instanceof MyAllOrderItem && ((MyAllOrderItem) item).getId() == order.getIntValue("id");
    }

    /** Taps the first row whose item passes, once the list shows it. */
    private static void tap(ListView list, Predicate<Object> item) {
        waitFor(() -> position(list, item) >= 0);
        // The position is looked up again after the wait, because the lambda cannot hand its
        // result back.
        int pos = position(list, item);
        list.performItemClick(null, pos, list.getAdapter().getItemId(pos));
        idle();
    }

    /** The class names of the screens the screen asked for since the last look. */
    private static List<String> started(Activity screen) {
        List<String> names = new ArrayList<>();
        // Each call takes an intent off the queue, so a later call sees only activities started
        // since then; an intent without a component is recorded as "null".
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            names.add(String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
        return names;
    }

    /** Confirms the dialog the button asks with. */
    private static void confirm(Activity screen, int buttonId) {
        click(screen, buttonId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void purchasesByTabOpenTheirDetail() {
        // One order per list tab status, so each tab has a known row to find.
        JSONObject unpaid = order(20);
        JSONObject paid = order(22);
        JSONObject appraising = order(23);
        JSONObject sent = order(27);
        MyAllOrderActivity screen = BuyJobsTest.start(MyAllOrderActivity.class, null);
        assertEquals("我的购买", text(screen, R.id.subject_tv));
        XRefreshListView all = tab(screen, 0, R.id.my_allOrder_tv);
        for (JSONObject order : new JSONObject[] {unpaid, paid, appraising, sent}) {
            assertTrue(position(all, row(order)) >= 0);
        }
        XRefreshListView toPay = tab(screen, 1, R.id.my_waitPay_tv);
        assertTrue(position(toPay, row(unpaid)) >= 0);
        // The paid order must not appear among the unpaid ones.
        assertEquals(-1, position(toPay, row(paid)));
        assertTrue(position(tab(screen, 2, R.id.my_waitSend_tv), row(paid)) >= 0);
        assertTrue(position(tab(screen, 3, R.id.my_waitIdentify_tv), row(appraising)) >= 0);
        XRefreshListView toReceive = tab(screen, 4, R.id.my_waitGet_tv);
        // The to-receive tab holds only the sent order, not the paid one.
        assertEquals(-1, position(toReceive, row(paid)));

        tap(toReceive, row(sent));
        MyOrderDetailsActivity detail = AppTestSupport.follow(screen);
        waitFor(() -> "平台已发货".equals(text(detail, R.id.identy_status_tv)));
        assertEquals(sent.getString("title"), text(detail, R.id.confirm_order_commodity_title));
        assertEquals("订单编号：" + sent.getString("systemOrderNumber"), text(detail, R.id.myNurting_orderSn_tv));
        // The price appears as the double 3000.0 after the currency sign.
        assertEquals("￥3000.0", text(detail, R.id.myNurting_truePay_tv));
    }

    @Test
    public void payAnUnpaidOrderWithTheBalanceAtAPickedAddress() {
        // A second, non-default address for user 2, which the test picks instead of the default
        // receiver.
        store().insert("addresses", JSONObject.parseObject("{\"userId\":2,\"name\":\"王收货\",\"phone\":\"13900000009\","
                + "\"expressAddress\":\"上海市 上海市 徐汇区/漕溪北路1号\",\"isDefaultAddress\":\"0\"}"));
        JSONObject order = order(20);
        MyOrderDetailsActivity screen = detail(order);
        // Before paying, the test waits until the screen has loaded its pay-password state, its
        // wallet request and the default receiver, because paying depends on all three.
        waitFor(() -> "R0001".equals(field(screen, "isSetPayPwd")) && field(screen, "myMoneyreq") != null
                && text(screen, R.id.confirm_order_receiver_text).equals("收件人:李买家"));
        assertEquals("等待买家付款", text(screen, R.id.identy_status_tv));

        BuyJobsTest.pick(screen, R.id.no_address_rel,
                select -> BuyJobsTest.tapListRow(select, R.id.address_select_list, "王收货"));
        assertEquals("收件人:王收货", text(screen, R.id.confirm_order_receiver_text));
        assertEquals("13900000009", text(screen, R.id.confirm_order_receiver_phone));
        // The "/" in the stored address is dropped on display: "徐汇区/漕溪北路1号" shows as "徐汇区漕溪北路1号".
        assertEquals("收货地址:上海市 上海市 徐汇区漕溪北路1号", text(screen, R.id.confirm_order_receiver_name));

        click(screen, R.id.allOrder_delete_btn);
        BuyJobsTest.enterPayPassword("000000");
        // A wrong password only shows a toast; the order stays at 20 and the button can be used
        // again.
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, order.getIntValue("status"));
        click(screen, R.id.allOrder_delete_btn);
        BuyJobsTest.enterPayPassword(AppTestSupport.PASSWORD);
        Intent success = next(screen, PaySuccessActivity.class);
        assertEquals(22, order.getIntValue("status"));
        // The success screen gets the tradeNo that the server wrote into the order row.
        assertEquals(order.getString("tradeNo"), success.getStringExtra("id"));
        assertEquals("13900000009", order.getString("expressPhone"));
        assertTrue(order.getString("expressName").endsWith("王收货"));
        assertTrue(order.getString("expressAddress").endsWith("上海市 上海市 徐汇区漕溪北路1号"));
        // The balance falls by the order's 3000.
        assertEquals(((Number) buyerBalance).doubleValue() - 3000,
                store().userByPhone(AppTestSupport.BUYER).getDoubleValue("balance"), 0.001);
        // Paying moves the commodity from 14 to 15.
        assertEquals(15, store().find("commodities", order.getIntValue("commodityId")).getIntValue("status"));
    }

    @Test
    public void cancelAnUnpaidOrAPaidOrderPutsTheCommodityBackAndRefunds() {
        JSONObject unpaid = order(20);
        MyOrderDetailsActivity screen = detail(unpaid);
        confirm(screen, R.id.myWallet_cencel_btn);
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling an unpaid order sets it to 29, frees the commodity to 13 and returns to list
        // tab 2.
        assertEquals(29, unpaid.getIntValue("status"));
        assertEquals(13, store().find("commodities", unpaid.getIntValue("commodityId")).getIntValue("status"));
        assertEquals(2, AppTestSupport.follow(screen).getIntent().getIntExtra("TAB_INDEX", -1));

        JSONObject paid = order(22);
        MyOrderDetailsActivity paidScreen = detail(paid);
        assertEquals("等待卖家发货", text(paidScreen, R.id.identy_status_tv));
        confirm(paidScreen, R.id.myWallet_cencel_btn);
        // The paid order's cancellation is awaited through the row itself, then the 3000 must be
        // back in the balance.
        waitFor(() -> paid.getIntValue("status") == 29);
        assertEquals(((Number) buyerBalance).doubleValue() + 3000,
                store().userByPhone(AppTestSupport.BUYER).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void confirmReceiptOfASentOrder() {
        JSONObject sent = order(27);
        MyOrderDetailsActivity screen = detail(sent);
        assertEquals("确认收货", text(screen, R.id.allOrder_delete_btn));
        click(screen, R.id.allOrder_delete_btn);
        // The list the screen asked for is started from that intent, so its tab 4 can be checked
        // after the status has moved to 28.
        MyAllOrderActivity list = BuyJobsTest.start(MyAllOrderActivity.class, next(screen, MyAllOrderActivity.class));
        assertEquals(28, sent.getIntValue("status"));
        assertEquals(-1, position(tab(list, 4, R.id.my_waitGet_tv), row(sent)));
    }

    @Test
    public void deleteAClosedOrder() {
        JSONObject closed = order(29);
        MyOrderDetailsActivity screen = detail(closed);
        assertEquals("交易关闭", text(screen, R.id.identy_status_tv));
        confirm(screen, R.id.myWallet_cencel_btn);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Compared by identity, because the store holds this very object.
        assertTrue(store().table("orders").stream().noneMatch(o -> o == closed));
        // After a delete, the screen returns to the all-orders tab 0.
        assertEquals(0, AppTestSupport.follow(screen).getIntent().getIntExtra("TAB_INDEX", -1));
    }

    @Test
    public void orderDetailShowsEachStatusWithItsActionsAndAStaleActionIsRefused() {
        // A null entry means the button is hidden. Status 20 comes last, so the screen and order
        // left after the loop can be cancelled.
        String[][] expected = {{"22", "等待卖家发货", "取消订单", null}, {"24", "待鉴定中", null, null},
            {"26", "平台待发货", null, null}, {"27", "平台已发货", null, "确认收货"}, {"29", "交易关闭", "删除", null},
            {"20", "等待买家付款", "取消订单", "立即付款"}};
        MyOrderDetailsActivity screen = null;
        JSONObject order = null;
        for (String[] row : expected) {
            order = order(Integer.parseInt(row[0]));
            screen = detail(order);
            assertEquals(row[1], text(screen, R.id.identy_status_tv));
            for (int i = 2; i < 4; i++) {
                TextView button = (TextView) screen.findViewById(i == 2 ? R.id.myWallet_cencel_btn : R.id.allOrder_delete_btn);
                assertEquals(row[0], row[i] == null ? "hidden" : row[i],
                        button.getVisibility() == View.VISIBLE ? button.getText().toString() : "hidden");
            }
        }
        // the unpaid order was closed elsewhere after the screen showed it: cancelling is refused
        synchronized (store()) {
            // The row is closed under the store's lock, behind the already open screen.
            order.put("status", 29);
        }
        confirm(screen, R.id.myWallet_cencel_btn);
        waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(29, order.getIntValue("status"));
        // The refused cancel must not send the user back to the order list.
        assertFalse(started(screen).contains(MyAllOrderActivity.class.getName()));
    }

    @Test
    public void whomIFollowOpensTheirPage() {
        JSONObject follow = new JSONObject(true);
        follow.put("userId", BUYER_ID);
        follow.put("followUserId", 1);
        follow.put("createDate", store().now());
        // Removed again by restore(), because it is not in the snapshot.
        store().insert("userFollows", follow);
        AttentionActivity screen = BuyJobsTest.start(AttentionActivity.class, null);
        assertEquals("我的关注", text(screen, R.id.subject_tv));
        tap((ListView) screen.findViewById(R.id.attention_xlistview),
                item -> item instanceof MyCollextUsersItem && ((MyCollextUsersItem) item).getId() == 1);
        UserDetailActivity user = BuyJobsTest.start(UserDetailActivity.class, next(screen, UserDetailActivity.class));
        assertEquals("1", user.getIntent().getStringExtra("userId"));
        // The user page is opened as already followed.
        assertEquals(1, user.getIntent().getIntExtra("attent", 0));

        // Once the only follow is removed, a new list must show the empty layout.
        store().table("userFollows").remove(follow);
        AttentionActivity none = BuyJobsTest.start(AttentionActivity.class, null);
        waitFor(() -> none.findViewById(R.id.favorite_none_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myFavouriteCommoditiesOpenTheirDetail() {
        JSONObject commodity = store().find("commodities", 3);
        JSONObject follow = new JSONObject(true);
        follow.put("userId", BUYER_ID);
        follow.put("commodityId", 3);
        // Dated after now, so it is the newest favourite, and the test expects it as the first
        // row.
        follow.put("createDate", store().now() + 1000);
        store().insert("follows", follow);
        FavoriteActivity screen = BuyJobsTest.start(FavoriteActivity.class, null);
        List<View> rows = BuyJobsTest.rows(screen, R.id.favorite_list_recyclerView, 0);
        View first = rows.get(0);
        // The title row ends with the commodity title after a bracketed prefix.
        assertTrue(BuyJobsTest.text(first, R.id.item_commodity_title_text).endsWith("］" + commodity.getString("title")));
        assertEquals(screen.getString(R.string.money_unit) + commodity.getDoubleValue("expectPrice"),
                BuyJobsTest.text(first, R.id.item_commodity_price_text));
        first.findViewById(R.id.favorite_all).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tap opens the commodity detail with commodity 3's id.
        assertEquals(3, detail.getIntExtra("COMMODITY_ID", 0));
    }
}
