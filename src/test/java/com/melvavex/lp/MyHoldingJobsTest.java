/*
 * Tests repaying a pre-sale borrowing and acting on pre-purchase (investment) records, using
 * helpers from WalletJobsTest and BuyJobsTest and the server's Store. borrowing() and investment()
 * insert linked rows, with an investment pointing at its borrowing through borrowId. The tests
 * read those same row objects afterwards to see what the server changed in statuses, balances and
 * deletions. repay() and detail() start a screen and wait until the server's data is bound before
 * any tap, and settle() runs after each test.
 */
package com.melvavex.lp;

import static com.melvavex.lp.AppTestSupport.waitFor;
import static com.melvavex.lp.WalletJobsTest.click;
import static com.melvavex.lp.WalletJobsTest.insert;
import static com.melvavex.lp.WalletJobsTest.start;
import static com.melvavex.lp.WalletJobsTest.store;
import static com.melvavex.lp.WalletJobsTest.text;
import static com.melvavex.lp.WalletJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.ui.mine.MyInvestmentdetailsActivity;
import com.melvavex.lp.ui.mine.MyWalletYgActivity;
import com.melvavex.lp.ui.mine.MyWalletYsActivity;
import com.melvavex.lp.ui.mine.RefundMoneyActivity;
import com.melvavex.lp.ui.mine.ReturnSuccessActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Repaying a pre-sale borrowing; the pre-purchase (investment) record: confirm receipt, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyHoldingJobsTest {

    /**
     * Milliseconds in a day; endDate lies 30 days after startDate.
     */
    private static final long DAY = 86400000L;

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @After
    public void idleAfter() {
        WalletJobsTest.settle();
    }

    /** A logged-in user with that balance and the trade password 123456. */
    private static JSONObject user(double balance) {
        JSONObject user = WalletJobsTest.newUser(balance, "");
        // The trade password is set on the stored row itself, so the server checks "123456" when
        // the user repays.
        user.put("payPwd", "123456");
        return user;
    }

    /** The owner's borrowing of 1000 at 5 %, in that status. */
    private static JSONObject borrowing(JSONObject owner, int status) {
        // A principal of 1000 at interest "0.05": the repayment screen is expected to ask 1000 +
        // 1000 × 0.05 = 1050.0.
        JSONObject row = insert("presales", owner, "title", "借款的表", "status", status, "money", 1000,
                "interest", "0.05", "deadline", "30", "coverImg", "/img/presale/1.png", "toSystemDate", 1500100000000L,
                "expressMerchant", "顺丰", "appraisalExpressNumber", "SF1001");
        // The repayment screen is started with this order number, not the row id, and the number
        // needs the id given by the insert.
        row.put("systemOrderNumber", "YST" + row.getIntValue("id"));
        return row;
    }

    /** The investor's investment of 1000 in the borrowing, in that status. */
    private static JSONObject investment(JSONObject investor, JSONObject borrow, int status) {
        // borrowId ties the investment to its borrowing, so a change to the borrowing can move
        // this row's status too.
        JSONObject row = insert("investments", investor, "borrowId", borrow.getIntValue("id"), "title", "预购的表",
                "coverImg", "/img/presale/1.png", "money", 1000, "deadline", "30", "status", status,
                "createDate", 1500000000000L, "startDate", 1500000000000L, "endDate", 1500000000000L + 30 * DAY,
                "toBuyerDate", 1503000000000L, "sendExpressNumber", "SF3003");
        row.put("systemOrderNumber", "YGT" + row.getIntValue("id"));
        return row;
    }

    private static JSONObject investor() {
        // The phone number mixes in nanoTime so each call makes a new account.
        return store().addUser("135" + (10000000 + System.nanoTime() % 89999999), "123456");
    }

    /** The repayment screen for the borrowing, once its amount, the balance and the password check are in. */
    private static RefundMoneyActivity repay(JSONObject borrow) {
        RefundMoneyActivity screen = start(RefundMoneyActivity.class,
                new Intent().putExtra("id", borrow.getString("systemOrderNumber")));
        // Waits for three things: the amount (1050.0), the wallet balance line, and the private
        // isSetPayPwd field, which no view shows and so is read by reflection.
        waitFor(() -> text(screen, R.id.big_money_tv).equals("¥1050.0")
                && text(screen, R.id.confirm_order_my_wallet).startsWith("￥ ")
                && findField(screen, "isSetPayPwd") != null);
        return screen;
    }

    private static Object findField(Object screen, String name) {
        try {
            // getDeclaredField looks only at the activity's own class, not at superclasses; a
            // missing field fails the test as an AssertionError.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void repayABorrowingFromTheBalanceWithTheTradePassword() {
        JSONObject user = user(5000);
        JSONObject investor = investor();
        // A status-46 borrowing can be repaid; its status-51 investment is the one the repayment
        // pays out.
        JSONObject borrow = borrowing(user, 46);
        JSONObject investment = investment(investor, borrow, 51);
        RefundMoneyActivity screen = repay(borrow);
        assertEquals("还款方式", text(screen, R.id.common_title_bar_title_tv));

        // Before a payment method is chosen, the tap only raises a toast.
        click(screen, R.id.return_money_btn);
        toast("请选择付款方式");
        click(screen, R.id.my_money);
        click(screen, R.id.return_money_btn);
        // A wrong password is refused and leaves the borrowing at 46.
        BuyJobsTest.enterPayPassword("000000");
        toast("交易密码错误");
        assertEquals(46, borrow.getIntValue("status"));
        click(screen, R.id.return_money_btn);
        BuyJobsTest.enterPayPassword("123456");
        // next() checks that the screen asked for ReturnSuccessActivity; that intent is then
        // started for real.
        ReturnSuccessActivity success = start(ReturnSuccessActivity.class, BuyJobsTest.next(screen, ReturnSuccessActivity.class));
        assertEquals("¥1050.0", text(success, R.id.confirm_order_my_wallet));
        // 5000 − 1050 = 3950 is left; the borrowing moves 46 to 47, the investment 51 to 52, and
        // the investor's balance ends at the full 1050.
        assertEquals(3950, user.getDoubleValue("balance"), 0.001);
        assertEquals(47, borrow.getIntValue("status"));
        assertEquals(52, investment.getIntValue("status"));
        assertEquals(1050, investor.getDoubleValue("balance"), 0.001);

        click(success, R.id.return_money_btn);
        // The success screen's button opens the wallet screen on tab 2.
        assertEquals(2, BuyJobsTest.next(success, MyWalletYsActivity.class).getIntExtra("TAB_INDEX", -1));
    }

    @Test
    public void repaymentByAlipayStaysUnpaidAndBalanceWithAlipayCheckedPaysFromTheBalance() {
        JSONObject user = user(5000);
        JSONObject borrow = borrowing(user, 46);
        RefundMoneyActivity alipay = repay(borrow);
        click(alipay, R.id.alipay_chk);
        click(alipay, R.id.return_money_btn);
        // With Alipay alone, payment fails and neither status nor balance changes.
        toast(alipay.getString(R.string.pay_failed_again));
        assertEquals(46, borrow.getIntValue("status"));
        assertEquals(5000, user.getDoubleValue("balance"), 0.001);

        // Alipay still checked, the balance chosen and covering the amount: the password pays from the balance
        click(alipay, R.id.my_money);
        click(alipay, R.id.return_money_btn);
        BuyJobsTest.enterPayPassword("123456");
        BuyJobsTest.next(alipay, ReturnSuccessActivity.class);
        assertEquals(47, borrow.getIntValue("status"));
        assertEquals(3950, user.getDoubleValue("balance"), 0.001);

        // repaid: no new repayment order
        RefundMoneyActivity again = start(RefundMoneyActivity.class,
                new Intent().putExtra("id", borrow.getString("systemOrderNumber")));
        // The borrowing is at 47 now, so the server refuses a new order and the amount stays
        // empty.
        toast("该借款当前不能还款");
        assertEquals("", text(again, R.id.big_money_tv));
    }

    /** The investment's detail screen, once it shows the record. */
    private static MyInvestmentdetailsActivity detail(Intent intent, JSONObject investment) {
        MyInvestmentdetailsActivity screen = start(MyInvestmentdetailsActivity.class, intent);
        // The order number line and the phone line come from different parts of the reply, so the
        // wait covers both.
        waitFor(() -> text(screen, R.id.myNurting_orderSn_tv).equals("订单号：" + investment.getString("systemOrderNumber"))
                && text(screen, R.id.identy_phone_tv).startsWith("电话："));
        return screen;
    }

    private static void confirm(MyInvestmentdetailsActivity screen, int buttonId) {
        click(screen, buttonId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void confirmReceiptOfAnItemSentToMeFromMyPrePurchases() {
        JSONObject user = user(0);
        // A status-410 borrowing with a status-49 investment; confirming receipt moves them to 412
        // and 53.
        JSONObject borrow = borrowing(investor(), 410);
        JSONObject investment = investment(user, borrow, 49);
        MyWalletYgActivity list = start(MyWalletYgActivity.class, null);
        click(list, R.id.my_wallet_yg_yswc_layout);
        ListView done = WalletJobsTest.pageList(list, 2, R.id.myYs_fragment_xlist);
        // Exactly one row, because this fresh user has only this one investment.
        waitFor(() -> WalletJobsTest.count(done) == 1);
        WalletJobsTest.tapRow(done, 0);
        MyInvestmentdetailsActivity screen = detail(BuyJobsTest.next(list, MyInvestmentdetailsActivity.class), investment);
        assertEquals("鱼排已发货", text(screen, R.id.identy_status_tv));
        // Formats the same toBuyerDate with the app's own DateUtils, so the expectation follows
        // whatever format and zone the app uses.
        assertEquals("鱼排发货时间：" + DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, 1503000000000L),
                text(screen, R.id.yupai_sendTime_tv));
        assertEquals("顺丰:SF3003", text(screen, R.id.yupaiExpress_num_tv));
        // The two tracking lines come from different rows: express_num_tv from the borrowing,
        // yupaiExpress_num_tv from the investment.
        assertEquals("顺丰:SF1001", text(screen, R.id.express_num_tv));

        confirm(screen, R.id.allOrder_delete_btn);
        toast("确认收货成功");
        assertEquals(53, investment.getIntValue("status"));
        assertEquals(412, borrow.getIntValue("status"));
        assertEquals(2, BuyJobsTest.next(screen, MyWalletYgActivity.class).getIntExtra("TAB_INDEX", -1));
    }

    @Test
    public void deleteABoughtBackPrePurchase() {
        JSONObject user = user(0);
        // A status-52 investment on a status-47 borrowing; of the statuses checked below, only 52
        // offers delete.
        JSONObject investment = investment(user, borrowing(investor(), 47), 52);
        MyInvestmentdetailsActivity screen = detail(new Intent().putExtra("id", investment.getIntValue("id")), investment);
        assertEquals("已回购", text(screen, R.id.identy_status_tv));
        assertEquals("电话：4001234567", text(screen, R.id.identy_phone_tv));
        confirm(screen, R.id.myWallet_cencel_btn);
        toast("删除成功");
        assertNull(store().find("investments", investment.getIntValue("id")));
        // After the delete, the screen returns to the wallet list on tab 1.
        assertEquals(1, BuyJobsTest.next(screen, MyWalletYgActivity.class).getIntExtra("TAB_INDEX", -1));
    }

    @Test
    public void investmentDetailShowsEachStatusWithItsActionsAndAStaleActionIsRefused() {
        JSONObject user = user(0);
        JSONObject borrow = borrowing(investor(), 46);
        // Each row holds a status, its shown text, then the cancel button's and the delete
        // button's text, or null where that button must be hidden.
        String[][] expected = {{"50", "待支付", null, null}, {"51", "待回购", null, null}, {"53", "预购完成", null, null},
            {"49", "鱼排已发货", null, "确认收货"}, {"52", "已回购", "删除", null}};
        MyInvestmentdetailsActivity screen = null;
        JSONObject investment = null;
        for (String[] row : expected) {
            investment = investment(user, borrow, Integer.parseInt(row[0]));
            screen = detail(new Intent().putExtra("id", investment.getIntValue("id")), investment);
            assertEquals(row[1], text(screen, R.id.identy_status_tv));
            for (int i = 2; i < 4; i++) {
                TextView button = (TextView) screen.findViewById(i == 2 ? R.id.myWallet_cencel_btn : R.id.allOrder_delete_btn);
                // The status is the assertion message, so a failure names the row that broke.
                assertEquals(row[0], row[i] == null ? "hidden" : row[i],
                        button.getVisibility() == View.VISIBLE ? button.getText().toString() : "hidden");
            }
        }
        // the record changed after the screen showed it: deleting is refused
        synchronized (store()) {
            // The last record is at 52 on screen while the server now sees 51.
            investment.put("status", 51);
        }
        confirm(screen, R.id.myWallet_cencel_btn);
        toast("当前状态不能进行此操作");
        // The refused delete leaves the record in the store, equal to the row as changed above.
        assertEquals(investment, store().find("investments", investment.getIntValue("id")));
    }
}
