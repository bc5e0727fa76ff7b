/*
 * Drives the buyer's nursing-order screens end to end against the shared stub server: it inserts
 * orders straight into the store, opens the list and detail activities, taps through them, and
 * then checks both the screens and the store rows. The rows are held by reference, so a change the
 * server makes to an order shows up in the JSONObject that order() returned. Every test starts
 * from login(), which records the balance, and ends with restore(), which removes the inserted
 * orders and the balance entries and puts the balance back.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.idle;
import static com.melvavex.lp.AppTestSupport.waitFor;
import static com.melvavex.lp.BuyJobsTest.click;
import static com.melvavex.lp.BuyJobsTest.next;
import static com.melvavex.lp.BuyJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.lp.beans.mine.MyNurstingItemBean;
import com.melvavex.lp.ui.mine.MyNursingActivity;
import com.melvavex.lp.ui.mine.MyNurstingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** My nursing orders: by tab, the detail, sending the item, cancelling, receiving it back, deleting. */
@RunWith(RobolectricTestRunner.class)
public class MyNursingJobsTest {

    /**
     * The userId written into every inserted order; it has to match the account login() signs in
     * with, or no screen would list these rows.
     */
    private static final int BUYER_ID = 2;

    /**
     * The rows order() inserted, kept so that restore() removes exactly them and leaves the
     * store's own rows alone.
     */
    private final List<JSONObject> added = new ArrayList<>();
    /**
     * Read before each test, so the refund check can compare against it and restore() can undo any
     * refund.
     */
    private Object buyerBalance;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // The balance is read before logging in, so nothing the session does can change the
        // baseline.
        buyerBalance = store().userByPhone(AppTestSupport.BUYER).get("balance");
        AppTestSupport.login(AppTestSupport.BUYER, AppTestSupport.PASSWORD);
    }

    @After
    public void restore() {
        // Lets pending screen work settle before the rows it may still touch are removed.
        idle();
        store().table("nursingOrders").removeAll(added);
        // Balance entries caused by a test are found by the title prefix that order() uses,
        // because their ids are never kept.
        store().table("accountDetails").removeIf(row -> String.valueOf(row.get("remarks")).contains("护理T"));
        store().userByPhone(AppTestSupport.BUYER).put("balance", buyerBalance);
    }

    private static Store store() {
        return AppTestSupport.server().getStore();
    }

    /** The buyer's nursing order in that status, paid from the balance unless unpaid. */
    private JSONObject order(int status) {
        // An ordered object, so the fields keep the order in which they were put.
        JSONObject row = new JSONObject(true);
        row.put("userId", BUYER_ID);
        row.put("nursingId", 1);
        // nanoTime makes each title unique, so a title match in detail() can only be this order.
        row.put("title", "护理T" + status + "-" + System.nanoTime());
        row.put("coverImg", "");
        row.put("expectPrice", 500);
        row.put("status", status);
        row.put("createDate", store().now());
        // Only status 30 is left unpaid, with payment date 0 and no pay type; every other status
        // gets a payment date and pay type "1".
        row.put("paymentDate", status == 30 ? 0 : store().now());
        row.put("payType", status == 30 ? null : "1");
        row.put("welfareId", 0);
        row.put("couponAmount", 0);
        store().insert("nursingOrders", row);
        // The id exists only after insert, so the order number is derived from it afterwards: id
        // 12 gives "HLT12".
        row.put("systemOrderNumber", "HLT" + row.getIntValue("id"));
        added.add(row);
        return row;
    }

    private static MyNurstingDetailActivity detail(JSONObject order, String statusText) {
        MyNurstingDetailActivity screen = BuyJobsTest.start(MyNurstingDetailActivity.class,
                new Intent().putExtra("id", order.getIntValue("id")));
        // The detail loads asynchronously, so the test waits for the expected status text; the
        // title check then proves the right order was loaded.
        waitFor(() -> statusText.equals(text(screen, R.id.identy_status_tv)));
        assertEquals(order.getString("title"), text(screen, R.id.confirm_order_commodity_title));
        return screen;
    }

    /** The list of the tab, once the tab has been tapped and its page shows the order. */
    private static ListView tab(MyNursingActivity screen, int index, int tabId, JSONObject shown) {
        click(screen, tabId);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Fragments of tabs not yet created can be null or have no view; the "index" argument
            // picks the tab's page.
            if (fragment != null && fragment.getView() != null && fragment.getArguments().getInt("index") == index) {
                ListView list = (ListView) fragment.getView().findViewById(R.id.myNursing_fragment_xlist);
                // Waits until this order is listed, so a page that is still loading is never read
                // as empty.
                waitFor(() -> position(list, shown) >= 0);
                return list;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static int position(ListView list, JSONObject order) {
        ListAdapter adapter = list.getAdapter();
        // A missing adapter means nothing is loaded yet and gives -1 instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MyNurstingItemBean && ((MyNurstingItemBean) item).getId() == order.getIntValue("id")) {
                return i;
            }
        }
        return -1;
    }

    private static AlertDialog dialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int tabIndex(MyNurstingDetailActivity screen) {
        // Reads the tab the screen sent the user back to; -1 means the extra was absent.
        return next(screen, MyNursingActivity.class).getIntExtra("TAB_INDEX", -1);
    }

    @Test
    public void nursingOrdersByTabSendCancelConfirmAndDelete() {
        // Two orders in status 31, so one can be sent and the other cancelled.
        JSONObject toSend = order(31);
        JSONObject toCancel = order(31);
        JSONObject inCare = order(34);
        JSONObject back = order(35);
        MyNursingActivity screen = BuyJobsTest.start(MyNursingActivity.class, null);
        assertEquals("我的养护", text(screen, R.id.subject_tv));
        // This list is kept and searched again after the other tabs have been tapped.
        ListView toSendTab = tab(screen, 1, R.id.my_waitSend_tv, toSend);
        assertTrue(position(toSendTab, toCancel) >= 0);
        assertEquals(-1, position(toSendTab, back));
        // Tab 2 shows the status-34 order but not the one still waiting to be sent.
        assertEquals(-1, position(tab(screen, 2, R.id.my_nursing_tv, inCare), toSend));
        tab(screen, 3, R.id.my_waitGet_tv, back);

        // send the item for care, with courier and number
        int pos = position(toSendTab, toSend);
        // No row view is passed; the adapter's own id is passed so the click handler gets the same
        // values a real tap would.
        toSendTab.performItemClick(null, pos, toSendTab.getAdapter().getItemId(pos));
        idle();
        MyNurstingDetailActivity sending = AppTestSupport.follow(screen);
        waitFor(() -> "待发货".equals(text(sending, R.id.identy_status_tv)));
        assertEquals("订单编号：" + toSend.getString("systemOrderNumber"), text(sending, R.id.myNurting_orderSn_tv));
        click(sending, R.id.allOrder_delete_btn);
        AlertDialog shipping = dialog();
        shipping.findViewById(R.id.allOrder_ture_btn).performClick();
        // Confirming with both fields empty only shows a toast and leaves the dialog open for the
        // second try.
        assertEquals("请输入快递公司名称或快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) shipping.findViewById(R.id.dia_addreCompany_et)).setText("顺丰速运");
        ((EditText) shipping.findViewById(R.id.dia_addreNum_et)).setText("SF777");
        shipping.findViewById(R.id.allOrder_ture_btn).performClick();
        // After sending, the screen returns to tab 2, and the order's status has moved from 31 to
        // 33.
        assertEquals(2, tabIndex(sending));
        assertEquals(33, toSend.getIntValue("status"));
        assertEquals("顺丰速运 SF777", toSend.getString("expressMerchant") + " " + toSend.getString("sendExpressNumber"));

        // cancel a paid one: the balance payment comes back
        MyNurstingDetailActivity cancelling = detail(toCancel, "待发货");
        click(cancelling, R.id.myWallet_cencel_btn);
        assertEquals(1, tabIndex(cancelling));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(32, toCancel.getIntValue("status"));
        // A cancelled balance payment returns the order's expectPrice: for example 1000 becomes
        // 1500.
        assertEquals(((Number) buyerBalance).doubleValue() + 500,
                store().userByPhone(AppTestSupport.BUYER).getDoubleValue("balance"), 0.001);

        // confirm receipt of the item sent back, then delete the done order
        MyNurstingDetailActivity receiving = detail(back, "鱼排已发货");
        assertEquals("确认收货", text(receiving, R.id.allOrder_delete_btn));
        click(receiving, R.id.allOrder_delete_btn);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(4, tabIndex(receiving));
        assertEquals(36, back.getIntValue("status"));
        MyNurstingDetailActivity done = detail(back, "已完成");
        assertEquals("删除", text(done, R.id.myWallet_cencel_btn));
        click(done, R.id.myWallet_cencel_btn);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(4, tabIndex(done));
        // Compared by identity, because the store holds this same object; its absence proves the
        // row was deleted.
        assertTrue(store().table("nursingOrders").stream().noneMatch(o -> o == back));
    }

    @Test
    public void nursingDetailShowsEachStatusWithItsActionsAndAStaleActionIsRefused() {
        // Each row gives the status, the expected status text, then the left and right button
        // texts or "hidden"; rows with only two entries skip the button checks. Status 31 comes
        // last, so the screen and order left after the loop can be sent.
        String[][] expected = {{"30", "待付款"}, {"32", "已取消"}, {"33", "护理中", "hidden", "hidden"},
            {"34", "护理中", "hidden", "hidden"}, {"35", "鱼排已发货", "hidden", "确认收货"}, {"36", "已完成", "删除", "hidden"},
            {"37", "交易关闭"}, {"31", "待发货", "取消订单", "立即发货"}};
        MyNurstingDetailActivity screen = null;
        JSONObject order = null;
        for (String[] row : expected) {
            order = order(Integer.parseInt(row[0]));
            screen = detail(order, row[1]);
            for (int i = 2; i < row.length; i++) {
                TextView button = (TextView) screen.findViewById(i == 2 ? R.id.myWallet_cencel_btn : R.id.allOrder_delete_btn);
                assertEquals(row[0], row[i], button.getVisibility() == View.VISIBLE ? button.getText().toString() : "hidden");
            }
        }
        // the paid order was cancelled elsewhere after the screen showed it: sending is refused
        synchronized (store()) {
            order.put("status", 32);
        }
        click(screen, R.id.allOrder_delete_btn);
        AlertDialog shipping = dialog();
        ((EditText) shipping.findViewById(R.id.dia_addreCompany_et)).setText("顺丰速运");
        ((EditText) shipping.findViewById(R.id.dia_addreNum_et)).setText("SF778");
        shipping.findViewById(R.id.allOrder_ture_btn).performClick();
        // The server refuses with a toast; the status stays 32 and no express number is written.
        waitFor(() -> "该订单不在待发货状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(32, order.getIntValue("status"));
        assertEquals(null, order.get("sendExpressNumber"));
    }
}
