/*
 * Tests the seller's consignment list and its detail screens against the in-process replacement
 * server. consignment() inserts rows straight into the server's Store, and the tests later read
 * the same row objects to see what the server changed. tab(), position() and open() find a row in
 * one tab's list and follow the screen its tap starts. detail() starts a detail screen directly by
 * id. Every test logs in as the seller first and idles afterwards, and each creates its own rows
 * with unique titles so rows from other tests don't get in the way.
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
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.beans.mine.MyConsignmentItem;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.mine.MyConsignmentActivity;
import com.melvavex.lp.ui.mine.MyConsignmentDetailTwoActivity;
import com.melvavex.lp.ui.mine.MyConsignmentDetailsActivity;
import com.melvavex.lp.ui.mine.MyConsignmentSelledDetailsActivity;
import com.melvavex.lp.ui.mine.WaitIdentityDetailsActivity;
import com.melvavex.resources.xlistview.XRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

/** My consignments by tab and their detail screens: ship for appraisal, delete; the detail screens' status rules. */
@RunWith(RobolectricTestRunner.class)
public class MyConsignmentJobsTest {

    /**
     * The user id every consignment is inserted under; the seller's screens list only that user's
     * rows, so it has to be the id of the account login() signs in as.
     */
    private static final int SELLER_ID = 1;

    @BeforeClass
    public static void server() {
        // Needed before any test; store() makes the same call to reach the server's tables
        // directly.
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every screen here asks for the logged-in user's records, so each test starts signed in
        // as the seller.
        AppTestSupport.login(AppTestSupport.SELLER, AppTestSupport.PASSWORD);
    }

    @After
    public void idleAfter() {
        // Lets work still pending from a test finish before the next test starts.
        idle();
    }

    private static Store store() {
        return AppTestSupport.server().getStore();
    }

    /** A consignment of the seller's in that status, as the platform's side leaves it; more fields in pairs. */
    private static JSONObject consignment(int status, Object... fields) {
        // The true argument makes the fastjson object keep its keys in insertion order.
        JSONObject row = new JSONObject(true);
        row.put("userId", SELLER_ID);
        row.put("status", status);
        // nanoTime makes each title unique, so detail() and open() can wait for exactly this row's
        // title to appear.
        row.put("title", "寄卖" + status + "-" + System.nanoTime());
        row.put("expectPrice", 4800.0);
        row.put("coverImg", "");
        row.put("createDate", store().now());
        row.put("paymentDate", store().now());
        // Extra fields come as name/value pairs read two at a time and are put after the defaults,
        // so they override them; ("isAppraisal", 0) sets isAppraisal to 0.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        // The insert gives the row its id, and the order number is built from that id, so it can
        // only be set afterwards; id 7 gives JMT7.
        store().insert("consignments", row);
        row.put("systemOrderNumber", "JMT" + row.getIntValue("id"));
        return row;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static <T extends Activity> T detail(Class<T> type, JSONObject row) {
        // Detail screens are given only the id extra; the wait ends once the title on screen
        // equals the row's, which means the server's reply has been bound.
        T screen = start(type, new Intent().putExtra("id", row.getIntValue("id")));
        waitFor(() -> row.getString("title").equals(text(screen, R.id.confirm_order_commodity_title)));
        return screen;
    }

    private static String text(Object screen, int id) {
        // Takes either an Activity or a Dialog; any other type fails the cast.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The list of the tab, once loaded. */
    private static XRefreshListView tab(MyConsignmentActivity screen, int index) {
        // Picks the fragment whose "index" argument equals the tab number and skips null entries
        // in the manager's list.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getArguments().getInt("index") == index) {
                XRefreshListView list = (XRefreshListView) fragment.getView().findViewById(R.id.consignment_fragment_xlist);
                // A tab counts as loaded when its list holds more than two rows or its empty-state
                // layout shows, so a tab with no rows also ends the wait.
                waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2
                        || fragment.getView().findViewById(R.id.favorite_none_layout).getVisibility() == View.VISIBLE);
                return list;
            }
        }
        // Reached only when no fragment carries that index.
        throw new AssertionError("no tab " + index);
    }

    /** The list position of the consignment's row, or -1. */
    private static int position(XRefreshListView list, JSONObject row) {
        ListAdapter adapter = list.getAdapter();
        // Only MyConsignmentItem entries are compared by id, so other adapter entries are passed
        // over; a null adapter yields -1.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MyConsignmentItem && ((MyConsignmentItem) item).getId() == row.getIntValue("id")) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the consignment's row and starts the screen it asks for. */
    private static Activity open(MyConsignmentActivity screen, XRefreshListView list, JSONObject row) {
        int pos = position(list, row);
        // Goes through the list's own item-click path with the found position and its item id; the
        // row has to be in the list.
        list.performItemClick(null, pos, list.getAdapter().getItemId(pos));
        idle();
        // The detail screen is the activity the list screen asked to start, not one built here
        // directly.
        Activity detail = AppTestSupport.follow(screen);
        waitFor(() -> row.getString("title").equals(text(detail, R.id.confirm_order_commodity_title)));
        return detail;
    }

    @Test
    public void browseMyConsignmentsByTabAndOpenEachStatusDetail() {
        // One row per status the test checks: 10, 13, 22 and 27. The status-27 row also carries
        // the courier, tracking numbers and dates its detail screen prints.
        JSONObject review = consignment(10);
        JSONObject onSale = consignment(13);
        JSONObject toShip = consignment(22);
        JSONObject sold = consignment(27, "isAppraisal", 0, "toSystemDate", store().now(), "expressMerchant", "圆通",
                "appraisalExpressNumber", "YT100", "sendGoodsDate", store().now(), "sendExpressNumber", "SF200");
        MyConsignmentActivity screen = start(MyConsignmentActivity.class, null);
        assertEquals("我的寄卖", text(screen, R.id.subject_tv));

        // Tab 0 lists every one of the four rows.
        XRefreshListView all = tab(screen, 0);
        for (JSONObject row : new JSONObject[] {review, onSale, toShip, sold}) {
            assertTrue(position(all, row) >= 0);
        }
        // Tab 1 holds the status-13 row but not the status-10 one; tab 2 holds status 22 and tab 3
        // does not; tab 4 holds status 27.
        assertTrue(position(tab(screen, 1), onSale) >= 0);
        assertEquals(-1, position(tab(screen, 1), review));
        assertTrue(position(tab(screen, 2), toShip) >= 0);
        assertEquals(-1, position(tab(screen, 3), toShip));
        assertTrue(position(tab(screen, 4), sold) >= 0);

        // Each status opens its own activity class, checked here together with the status text it
        // shows.
        Activity reviewDetail = open(screen, all, review);
        assertEquals(MyConsignmentDetailTwoActivity.class, reviewDetail.getClass());
        assertEquals("等待鱼排审核", text(reviewDetail, R.id.identy_status_tv));
        assertEquals("订单编号：" + review.getString("systemOrderNumber"), text(reviewDetail, R.id.myNurting_orderSn_tv));
        // expectPrice is the double 4800.0, so the screen prints "4800.0" after the currency sign.
        assertEquals("￥4800.0", text(reviewDetail, R.id.myNurting_price_tv));
        Activity details = open(screen, all, onSale);
        assertEquals(MyConsignmentDetailsActivity.class, details.getClass());
        assertEquals("寄卖中", text(details, R.id.identy_status_tv));
        Activity waiting = open(screen, all, toShip);
        assertEquals(WaitIdentityDetailsActivity.class, waiting.getClass());
        assertEquals("等待卖家发货", text(waiting, R.id.identy_status_tv));
        assertEquals("发货鉴定", text(waiting, R.id.allOrder_delete_btn));
        Activity selled = open(screen, all, sold);
        assertEquals(MyConsignmentSelledDetailsActivity.class, selled.getClass());
        assertEquals("鱼排已发货", text(selled, R.id.identy_status_tv));
        // The two expected strings use different colons, so these assertions pin the exact
        // separator each line uses.
        assertEquals("圆通:YT100", text(selled, R.id.express_num_tv));
        assertEquals("顺丰：SF200", text(selled, R.id.yupaiExpress_num_tv));
        // The addressee line is waited for rather than asserted at once, so a later fill doesn't
        // fail the test.
        waitFor(() -> text(selled, R.id.identy_addresser_tv).equals("收件人：鱼排鉴定中心"));
    }

    @Test
    public void shipForAppraisalWithCourierAndNumber() {
        // Two addresses for user 1, a default one and another one; the test picks the other one to
        // prove the picked address is sent rather than the default.
        JSONObject home = store().insert("addresses", JSONObject.parseObject("{\"userId\":1,\"name\":\"张默认\","
                + "\"phone\":\"13900000001\",\"expressAddress\":\"上海市 上海市 徐汇区/漕溪北路1号\",\"isDefaultAddress\":\"1\"}"));
        JSONObject back = store().insert("addresses", JSONObject.parseObject("{\"userId\":1,\"name\":\"王寄回\","
                + "\"phone\":\"13900000002\",\"expressAddress\":\"北京市 北京市 朝阳区/建国路8号\",\"isDefaultAddress\":\"0\"}"));
        JSONObject row = consignment(22);
        WaitIdentityDetailsActivity screen = detail(WaitIdentityDetailsActivity.class, row);
        // Before anything is picked, the receiver line shows the default address.
        waitFor(() -> text(screen, R.id.confirm_order_receiver_text).equals("收件人:张默认"));
        // Opens the address picker from no_address_rel and taps the row with that name.
        BuyJobsTest.pick(screen, R.id.no_address_rel,
                select -> BuyJobsTest.tapListRow(select, R.id.address_select_list, "王寄回"));
        screen.findViewById(R.id.allOrder_delete_btn).performClick();
        idle();
        // The ship dialog is the latest dialog shown; its user section becoming visible means the
        // chosen address is in it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.dia_showUser_rel).getVisibility() == View.VISIBLE);
        // With both fields empty the confirm tap is refused with a toast.
        dialog.findViewById(R.id.allOrder_ture_btn).performClick();
        assertEquals("请输入快递公司名称或快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dia_addreCompany_et)).setText("顺丰");
        ((EditText) dialog.findViewById(R.id.dia_addreNum_et)).setText("SF123456");
        dialog.findViewById(R.id.allOrder_ture_btn).performClick();
        waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Removes both addresses so later tests on user 1 don't see them; the assertions below
        // read the consignment row, which is unaffected.
        store().table("addresses").removeAll(Arrays.asList(home, back));

        // Shipping moves the row from status 22 to 23, and the return address is the picked one.
        assertEquals(23, row.getIntValue("status"));
        // the address picked on the page goes back with the item, not the default one
        assertEquals("王寄回 北京市 北京市 朝阳区/建国路8号", row.getString("backExpressAame") + " " + row.getString("backExpressAddress"));
        assertEquals("顺丰 SF123456", row.getString("expressMerchant") + " " + row.getString("appraisalExpressNumber"));
        MyConsignmentActivity list = AppTestSupport.follow(screen);
        // After shipping, the screen returns to the list on tab 3, where the row now appears.
        assertEquals(3, list.getIntent().getIntExtra("TAB_INDEX", -1));
        assertTrue(position(tab(list, 3), row) >= 0);
    }

    @Test
    public void deleteAClosedConsignment() {
        // A status-17 row shows as closed, and its button deletes it.
        JSONObject row = consignment(17);
        WaitIdentityDetailsActivity screen = detail(WaitIdentityDetailsActivity.class, row);
        assertEquals("交易关闭", text(screen, R.id.identy_status_tv));
        screen.findViewById(R.id.allOrder_delete_btn).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete goes through the alert's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // find returns null once the server has removed the row.
        assertNull(store().find("consignments", row.getIntValue("id")));
        MyConsignmentActivity list = AppTestSupport.follow(screen);
        assertEquals(-1, position(tab(list, 0), row));
    }

    @Test
    public void detailScreensShowTheStatusAndOfferOnlyItsAction() {
        // appraisal under way: no action; on sale after a review push: back goes to Main
        WaitIdentityDetailsActivity appraising = detail(WaitIdentityDetailsActivity.class, consignment(24));
        assertEquals("待鉴定中", text(appraising, R.id.identy_status_tv));
        assertEquals(View.GONE, appraising.findViewById(R.id.allOrder_delete_btn).getVisibility());
        JSONObject refused = consignment(12);
        MyConsignmentDetailsActivity pushed = start(MyConsignmentDetailsActivity.class,
                new Intent().putExtra("id", refused.getIntValue("id")).putExtra("message", true));
        waitFor(() -> "审核不通过".equals(text(pushed, R.id.identy_status_tv)));
        pushed.findViewById(R.id.return_ib).performClick();
        assertEquals(Main.class.getName(), shadowOf(pushed).getNextStartedActivity().getComponent().getClassName());

        // the consignment moved on (the platform) after the screen showed it: shipping is refused
        JSONObject moved = consignment(22);
        WaitIdentityDetailsActivity stale = detail(WaitIdentityDetailsActivity.class, moved);
        // The status changes behind the screen, so the screen still offers shipping while the
        // server now sees 24.
        synchronized (store()) {
            moved.put("status", 24);
        }
        stale.findViewById(R.id.allOrder_delete_btn).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dia_addreCompany_et)).setText("顺丰");
        ((EditText) dialog.findViewById(R.id.dia_addreNum_et)).setText("SF1");
        dialog.findViewById(R.id.allOrder_ture_btn).performClick();
        // The server refuses the shipment: the status stays 24 and the screen stays open.
        waitFor(() -> "该寄卖不在待发货状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(24, moved.getIntValue("status"));
        assertFalse(stale.isFinishing());
    }
}
