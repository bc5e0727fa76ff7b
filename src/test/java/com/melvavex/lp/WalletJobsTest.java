/*
 * Drives the app's wallet screens under Robolectric against the server that AppTestSupport runs,
 * and checks both what the screens show and the rows that the server's Store holds. Each test
 * seeds rows into the Store, logs in a fresh user and starts screens. It taps views and waits for
 * answers with waitFor and idle, then asserts on screen text, toasts, started intents and the
 * changed rows. The server is set up once per class and shared by all tests, so tests that change
 * shared state (the clock, the PayTask paid answer) restore it in finally blocks. settle runs
 * after every test so that late answers land while that test's screens still exist.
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
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.melvavex.lp.beans.mine.MyPreSellDetailsActivity;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.ui.ConsignActivity;
import com.melvavex.lp.ui.Main;
import com.melvavex.lp.ui.mine.BindAliPayActivity;
import com.melvavex.lp.ui.mine.MyInvestmentdetailsActivity;
import com.melvavex.lp.ui.mine.MyWalletYgActivity;
import com.melvavex.lp.ui.mine.MyWalletYsActivity;
import com.melvavex.lp.ui.mine.MyWalletYsIdentyDetailActivity;
import com.melvavex.lp.ui.mine.RefundMoneyActivity;
import com.melvavex.lp.ui.mine.WalletActivity;
import com.melvavex.lp.ui.mine.WalletFinancialDetailsActivity;
import com.melvavex.lp.ui.mine.WalletRechargeActivity;
import com.melvavex.lp.ui.mine.WalletRechargeSuccessActivity;
import com.melvavex.lp.ui.mine.WalletVoucherActivity;
import com.melvavex.lp.ui.mine.WalletWithdrawalsActivity;
import com.melvavex.lp.ui.mine.WithdrawSuccessActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Random;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import stubserver.Store;

/** Wallet, binding, recharge, withdrawal, money movements, vouchers, pre-purchases, pre-sales. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * End date given to vouchers that the tests expect in the usable tab; coupon stores it as a
     * string.
     */
    private static final long FUTURE = 4102444800000L;

    /**
     * Runs once for the class; store() later calls the same AppTestSupport.server() to reach the
     * server's Store.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @After
    public void idleAfter() {
        // Without this wait, an answer from this test could arrive during the next test and change
        // its toasts or started screens.
        settle();
    }

    /** Lets answers still on their way arrive while this test's screens exist. */
    static void settle() {
        // A 150 ms window with a 5 ms sleep gives about 30 idle passes; the wait is fixed, not
        // tied to any condition.
        long end = System.currentTimeMillis() + 150;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than ending the wait early.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The screen class and intent the given screen started last, without starting it. */
    static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // successive starts; if nothing was started, the null intent fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Store store() {
        return AppTestSupport.server().getStore();
    }

    /** A new user with that balance and bound Alipay account ("" for none), logged in through the app. */
    static JSONObject newUser(double balance, String aliAccount) {
        // nextInt(89999999) gives 0..89999998, so the suffix runs from 10000000 to 99999998:
        // always 8 digits, making an 11-digit phone. A random phone keeps users apart in the
        // Store, which every test in the class shares.
        String phone = "136" + (10000000 + new Random().nextInt(89999999));
        JSONObject user = store().addUser(phone, "123456");
        // Balance and account are set before login, so the app reads them from its first request;
        // later assertions read server changes (balance, aliAccount, status) through the returned
        // objects.
        user.put("balance", balance);
        user.put("aliAccount", aliAccount);
        AppTestSupport.login(phone, "123456");
        return user;
    }

    /** A row of the user's in the table, with the fields given as name, value pairs. */
    static JSONObject insert(String table, JSONObject user, Object... fields) {
        // The fastjson ordered flag keeps the fields in insertion order, with userId first.
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getIntValue("id"));
        // Fields come in name, value pairs; for example "title", "x", "status", 51 adds title and
        // status. An odd count fails on fields[i + 1], and a name that is not a String fails the
        // cast.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return store().insert(table, row);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent is allowed; the screen is created, resumed and made visible so that clicks
        // and list layout work.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    static void click(Activity screen, int id) {
        // An id that the screen lacks gives a null view, and the click then fails.
        press(screen.findViewById(id));
    }

    /** Taps the view, after forgetting the screens started so far (the record is the app's, not a screen's). */
    static void press(View view) {
        // The first idle runs work already posted, so any starts it causes are drained too and are
        // not mistaken for starts from this tap.
        idle();
        // Drains the application's record, which covers starts from every screen, so started() and
        // next() afterwards see only what this tap caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before this tap
        }
        view.performClick();
        // Runs the work the click handler posted, such as dialogs, toasts and requests.
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the current text of a TextView or a subclass such as Button or EditText; a view of
     * another type fails the cast.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        // Polls for toasts that come from a server answer; checks that are settled on the tap
        // itself read getTextOfLatestToast directly.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the given one started last, started as Android would. */
    static <T extends Activity> T next(Activity from) {
        // peekNextStartedActivity leaves the intent in place so that AppTestSupport.follow can
        // take it and build that screen.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.follow(from);
    }

    /** The list with that id on page `page` of the screen's ViewPager (concern_list_vp), shown first. */
    static ListView pageList(FragmentActivity screen, int page, int listId) {
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.concern_list_vp)).setCurrentItem(page);
        // The idle lets the pager create the page's fragment, which is looked up by the tag
        // FragmentPagerAdapter gives each page; a page not yet created fails with a null fragment.
        idle();
        return (ListView) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.concern_list_vp + ":" + page).getView().findViewById(listId);
    }

    private static ListAdapter rows(ListView list) {
        // The lists carry header and footer views, so their adapter is a HeaderViewListAdapter;
        // the wrapped adapter holds the data rows only, and counts and positions exclude the
        // header and footer.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static int count(ListView list) {
        // A list with no adapter yet has had no answer, so it counts as empty and waitFor keeps
        // polling.
        return list.getAdapter() == null ? 0 : rows(list).getCount();
    }

    static View row(ListView list, int pos) {
        // Builds a new row view with no convertView rather than fetching the one on screen; the
        // buttons on it still carry the adapter's listeners for that position.
        return rows(list).getView(pos, null, list);
    }

    /** The texts of a row's text views, joined by "|". */
    static String rowText(ListView list, int pos) {
        StringBuilder texts = new StringBuilder();
        collect(row(list, pos), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Walks the tree depth first and adds text only from visible TextViews (Button and
        // EditText included). A hidden TextView adds nothing, while a ViewGroup is walked whatever
        // its visibility; every text ends with "|".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void tapRow(ListView list, int pos) {
        // Pressing a fresh, detached view only drains the start record and idles, without tapping
        // anything on screen.
        press(new View(list.getContext()));
        // performItemClick takes an adapter position that counts headers: with one header, data
        // row 2 becomes position 3.
        int position = pos + list.getHeaderViewsCount();
        list.performItemClick(row(list, pos), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Taps the list's footer and waits until the page has come. */
    static void loadMore(ListView list) {
        idle();
        // The footer tap asks for the next page.
        list.findViewById(com.melvavex.resources.R.id.xlistview_footer_content).performClick();
        View loading = list.findViewById(com.melvavex.resources.R.id.xlistview_footer_progressbar);
        // Treats the page as arrived once the footer's progress bar is no longer visible.
        waitFor(() -> loading.getVisibility() != View.VISIBLE);
    }

    static AlertDialog dialog() {
        idle();
        // Takes the most recently created alert dialog after the idle has let it appear.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void confirm() {
        // The positive button accepts whatever the latest dialog asks.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the wallet from the Mine tab, once the server's balance shows. */
    private static WalletActivity openWallet() {
        // Each call builds a new Main, so the wallet is opened fresh and fetches the balance
        // again.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        click(main, R.id.footer_main_tab4);
        click(main, R.id.user_money);
        WalletActivity wallet = next(main);
        // The balance text only gets its currency sign (the same sign as the literal ￥ in later
        // assertions) once the server's answer has been shown.
        waitFor(() -> text(wallet, R.id.my_wallet_num).startsWith("\uffe5"));
        return wallet;
    }

    private static JSONObject coupon(JSONObject user, String name, int amount, int lowest, long endDate, boolean used) {
        // Stores the amount and end date as strings and the minimum spend as a number; later
        // assertions read couponAmount back as a string.
        return insert("coupons", user, "name", name, "couponAmount", String.valueOf(amount), "couponLowestMoney", lowest,
                "endDate", String.valueOf(endDate), "used", used);
    }

    @Test
    public void walletShowsBalanceAndVouchersAndBindsAnAlipayAccountShownMasked() {
        JSONObject user = newUser(300, "");
        coupon(user, "新人礼券", 50, 0, FUTURE, false);
        coupon(user, "已用券", 30, 0, FUTURE, true);
        WalletActivity wallet = openWallet();
        assertEquals("\uffe5300.0", text(wallet, R.id.my_wallet_num));
        assertEquals("1个", text(wallet, R.id.my_wallet_dyj_num));
        toast("您还未绑定支付宝账号");

        // unbound: recharging offers binding first
        click(wallet, R.id.my_wallet_cz);
        // With no account bound, the recharge tap asks first, and accepting opens the binding
        // screen.
        confirm();
        started(wallet, BindAliPayActivity.class);

        click(wallet, R.id.my_wallet_pay_layout);
        // The pay row opens the binding screen with request code 111; the screen is built
        // separately, so its result is handed back by hand below.
        ShadowActivity.IntentForResult forResult = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(111, forResult.requestCode);
        BindAliPayActivity bind = start(BindAliPayActivity.class, forResult.intent);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.unBind_lin).getVisibility());
        click(bind, R.id.bind_ture_btn);
        // An empty account is refused at once, without a request, so the toast can be read
        // directly.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_phone_ev, "pay@yupai.cn");
        type(bind, R.id.bind_again_phone_ev, "pay@yupai.com");
        click(bind, R.id.bind_ture_btn);
        assertEquals("请输入相同的支付宝账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_again_phone_ev, "pay@yupai.cn");
        click(bind, R.id.bind_ture_btn);
        // Accepting the confirmation sends the binding; the screen closes once the server agrees.
        confirm();
        waitFor(bind::isFinishing);
        assertEquals("支付宝账号绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's row now holds the account in full; only the screen masks it.
        assertEquals("pay@yupai.cn", user.getString("aliAccount"));
        // Delivers the binding screen's result to the wallet as Android would, which makes the
        // wallet show the new account.
        shadowOf(wallet).callOnActivityResult(111, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // characters 3 to 6 masked
        assertEquals("pay****ai.cn", text(wallet, R.id.my_wallet_pay_bind));

        // the next wallet reads the bound account from the server; its pay row shows it masked
        WalletActivity again = openWallet();
        waitFor(() -> text(again, R.id.my_wallet_pay_bind).equals("pay****ai.cn"));
        click(again, R.id.my_wallet_pay_layout);
        BindAliPayActivity bound = start(BindAliPayActivity.class, shadowOf(again).getNextStartedActivityForResult().intent);
        // An account that is already bound shows masked on the binding screen as well.
        assertEquals("支付宝账号：pay****ai.cn", text(bound, R.id.bind_user_tv));
    }

    @Test
    public void rechargeThroughAlipayIsUnpaidAndTheBalanceStays() {
        JSONObject user = newUser(300, "pay@yupai.cn");
        WalletActivity wallet = openWallet();
        waitFor(() -> text(wallet, R.id.my_wallet_pay_bind).equals("pay****ai.cn"));
        click(wallet, R.id.my_wallet_cz);
        WalletRechargeActivity recharge = next(wallet);
        click(recharge, R.id.submit_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.commit_money_et, "0.5");
        click(recharge, R.id.submit_recharge);
        assertEquals("最低充值1元", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.commit_money_et, ".");
        click(recharge, R.id.submit_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        type(recharge, R.id.commit_money_et, "100");
        click(recharge, R.id.submit_recharge);
        // The PayTask answer is unpaid unless answerPaidForTest is set, so a failure toast follows
        // and no screen opens.
        toast(recharge.getString(R.string.pay_failed_again));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        JSONObject recorded = store().table("recharges").stream()
                .filter(r -> r.getIntValue("userId") == user.getIntValue("id")).findFirst().get();
        assertEquals(100, recorded.getIntValue("money"));
        assertEquals(0, recorded.getIntValue("status"));
        assertEquals(300, user.getDoubleValue("balance"), 0);
        assertFalse(store().table("accountDetails").stream().anyMatch(r -> r.getIntValue("userId") == user.getIntValue("id")));

        // the session has expired on the server (tokens last 7200 s): the refusal closes the loading dialog
        store().advanceClock(7201);
        try {
            click(recharge, R.id.submit_recharge);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The clock belongs to the shared Store, so it is moved back even when the wait fails.
            store().advanceClock(-7201);
        }
    }

    @Test
    public void paidRechargeOpensTheRechargeSuccessScreen() throws Exception {
        newUser(300, "pay@yupai.cn");
        WalletActivity wallet = openWallet();
        waitFor(() -> text(wallet, R.id.my_wallet_pay_bind).equals("pay****ai.cn"));
        click(wallet, R.id.my_wallet_cz);
        WalletRechargeActivity recharge = next(wallet);
        type(recharge, R.id.commit_money_et, "100");
        // Reaches a private static method of PayTask by reflection; it is invoked with a null
        // receiver because it is static.
        Method answerPaid = PayTask.class.getDeclaredMethod("answerPaidForTest", boolean.class);
        answerPaid.setAccessible(true);
        answerPaid.invoke(null, true);
        try {
            click(recharge, R.id.submit_recharge);
            WalletRechargeSuccessActivity success = next(recharge);
            assertEquals("充值成功", text(success, R.id.wrsv_success_text));
        } finally {
            // The paid answer is static state shared by every later test, so it is reset even when
            // the test fails.
            answerPaid.invoke(null, false);
        }
    }

    @Test
    public void withdrawAtLeastTenFromTheBalance() {
        JSONObject user = newUser(300, "13912345678");
        WalletActivity wallet = openWallet();
        waitFor(() -> text(wallet, R.id.my_wallet_pay_bind).equals("139****5678"));
        click(wallet, R.id.my_wallet_tx);
        WalletWithdrawalsActivity withdraw = next(wallet);
        assertEquals("139****5678", text(withdraw, R.id.wallet_phone_tv));
        type(withdraw, R.id.getMoney_et, "9.99");
        click(withdraw, R.id.submit_recharge);
        assertEquals("提现金额不能低于10元", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.getMoney_et, ".");
        click(withdraw, R.id.submit_recharge);
        assertEquals("请输入提取金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.getMoney_et, "500");
        click(withdraw, R.id.submit_recharge);
        // The low-balance refusal comes from the server, so its toast is awaited.
        toast("余额不足");

        type(withdraw, R.id.getMoney_et, "120");
        click(withdraw, R.id.submit_recharge);
        WithdrawSuccessActivity done = next(withdraw);
        // The success screen shows the amount without decimals ("￥120").
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("\uffe5120", text(done, R.id.confirm_order_my_wallet));
        assertEquals("139****5678", text(done, R.id.confirm_order_my_num));
        assertEquals(180, user.getDoubleValue("balance"), 0);
        // The return button opens a new wallet, which reads the reduced balance from the server.
        click(done, R.id.return_money_btn);
        WalletActivity after = next(done);
        waitFor(() -> text(after, R.id.my_wallet_num).equals("\uffe5180.0"));
        waitFor(() -> text(after, R.id.my_wallet_pay_bind).equals("139****5678"));
    }

    @Test
    public void moneyMovementsNewestFirstWithLoadMore() {
        JSONObject user = newUser(0, "13912345678");
        // Ten top-ups of 100, with increasing createDate and running balances of 100..1000; the
        // balance of 1000 matches the last one.
        for (int i = 1; i <= 10; i++) {
            insert("accountDetails", user, "money", 100, "sign", 1, "type", 1, "remarks", "充值" + i, "balance", 100 * i,
                    "createDate", 1500000000000L + i);
        }
        user.put("balance", 1000);
        WalletActivity wallet = openWallet();
        waitFor(() -> text(wallet, R.id.my_wallet_pay_bind).equals("139****5678"));
        click(wallet, R.id.my_wallet_tx);
        WalletWithdrawalsActivity withdraw = next(wallet);
        type(withdraw, R.id.getMoney_et, "250.5");
        click(withdraw, R.id.submit_recharge);
        // The withdrawal of 250.5 adds an eleventh movement, the newest, and its success screen is
        // consumed so that the next start seen is the details screen.
        next(withdraw);

        click(wallet, R.id.subject_mu);
        WalletFinancialDetailsActivity details = next(wallet);
        ListView list = (ListView) details.findViewById(R.id.financial_detail_xlist);
        // Ten rows arrive in the first page, so the oldest top-up is left for the next page.
        waitFor(() -> count(list) == 10);
        String newest = rowText(list, 0);
        assertTrue(newest, newest.startsWith("提现至支付宝 13912345678|"));
        // 1000 - 250.5 = 749.5, shown with two decimals as 749.50.
        assertTrue(newest, newest.endsWith("|-250.50|余额：749.50|"));
        loadMore(list);
        assertEquals(11, count(list));
        // The eleventh row, reached only after loading more, is the first top-up, with balance
        // 100.00.
        assertTrue(rowText(list, 10).startsWith("充值1|"));
        assertTrue(rowText(list, 10).endsWith("|+100.00|余额：100.00|"));
    }

    /** Receives the voucher a picker hands to the order screen. */
    public static class OrderScreen {
        /**
         * Null until the picker posts a voucher on the default EventBus.
         */
        VoucherItem picked;

        @Subscribe
        public void onVoucher(VoucherItem item) {
            picked = item;
        }
    }

    @Test
    public void vouchersByTabAndPickingOneForAnOrderByPrice() {
        JSONObject user = newUser(0, "");
        for (int i = 1; i <= 10; i++) {
            coupon(user, "礼券" + i, 10 + i, 0, FUTURE, false);
        }
        JSONObject big = coupon(user, "满千减百", 100, 1000, FUTURE, false);
        coupon(user, "已用券", 30, 0, FUTURE, true);
        coupon(user, "春节礼券", 20, 0, 1483228800000L, false);

        WalletVoucherActivity vouchers = start(WalletVoucherActivity.class, null);
        ListView usable = pageList(vouchers, 0, R.id.voucher_list);
        waitFor(() -> count(usable) == 10);
        loadMore(usable);
        assertEquals(11, count(usable));
        assertTrue(rowText(usable, 10).contains("满千减百"));
        ListView used = pageList(vouchers, 1, R.id.voucher_list);
        waitFor(() -> count(used) == 1);
        assertTrue(rowText(used, 0).contains("已用券"));
        // an empty further page keeps the list
        loadMore(used);
        assertEquals(View.VISIBLE, used.getVisibility());
        ListView expired = pageList(vouchers, 2, R.id.voucher_list);
        waitFor(() -> count(expired) == 1);
        assertTrue(rowText(expired, 0).contains("春节礼券"));
        // The usable tab keeps its 11 rows after the other tabs have loaded.
        assertEquals(11, count(usable));

        // picking for an order of 500 (as OrderPayActivity asks): vouchers its price reaches only
        OrderScreen order = new OrderScreen();
        // Registered only for the picking part and unregistered in finally, so later tests get no
        // posts on this object.
        EventBus.getDefault().register(order);
        try {
            WalletVoucherActivity picker = start(WalletVoucherActivity.class,
                    new Intent().putExtra("category", 1).putExtra("productPrice", 500.0));
            ListView forOrder = pageList(picker, 0, R.id.voucher_list);
            waitFor(() -> count(forOrder) == 10);
            for (int i = 0; i < 10; i++) {
                assertFalse(rowText(forOrder, i).contains("满千减百"));
            }
            // Data row 2 is the third voucher: amount 10 + 3 = 13, posted as "13", after which the
            // picker finishes.
            tapRow(forOrder, 2);
            assertEquals("礼券3", order.picked.getName());
            assertEquals("13", order.picked.getCouponAmount());
            assertTrue(picker.isFinishing());

            // my vouchers again: unfiltered, and a tap picks nothing for an order
            WalletVoucherActivity mine = start(WalletVoucherActivity.class, null);
            ListView all = pageList(mine, 0, R.id.voucher_list);
            waitFor(() -> count(all) == 10);
            loadMore(all);
            assertEquals(11, count(all));
            tapRow(all, 0);
            // Opened without extras, the screen posts nothing and stays open after a row tap.
            assertFalse(mine.isFinishing());
        } finally {
            EventBus.getDefault().unregister(order);
        }
        // Picking a voucher does not mark it used on the server.
        assertFalse(big.getBooleanValue("used"));
    }

    @Test
    public void prePurchasesByTabOpenTheInvestmentDetail() {
        JSONObject user = newUser(0, "");
        JSONObject waiting = insert("investments", user, "title", "劳力士黑水鬼腕表", "systemOrderNumber", "YG001", "status", 51,
                "money", 30000, "deadline", "30", "coverImg", "/img/presale/1.png");
        insert("investments", user, "title", "香奈儿2.55链条包", "systemOrderNumber", "YG002", "status", 52, "money", 15000,
                "deadline", "60", "coverImg", "/img/presale/2.png");
        MyWalletYgActivity yg = start(MyWalletYgActivity.class, null);
        ListView first = pageList(yg, 0, R.id.myYs_fragment_xlist);
        waitFor(() -> count(first) == 1);
        // The row text includes the money as "￥30000.0" and the term split over two views, "期限："
        // and "30天".
        assertEquals("订单号：YG001|待回购|劳力士黑水鬼腕表|￥30000.0|期限：|30天|", rowText(first, 0));
        click(yg, R.id.my_wallet_yg_yhg_layout);
        ListView second = pageList(yg, 1, R.id.myYs_fragment_xlist);
        waitFor(() -> count(second) == 1);
        assertTrue(rowText(second, 0).contains("香奈儿2.55链条包|"));
        ListView third = pageList(yg, 2, R.id.myYs_fragment_xlist);
        // The empty layout sits beside the list in the page's parent view, not inside the list.
        View none = ((View) third.getParent()).findViewById(R.id.favorite_none_layout);
        waitFor(() -> none.getVisibility() == View.VISIBLE);

        // Goes back to the first page before tapping its only row.
        tapRow(pageList(yg, 0, R.id.myYs_fragment_xlist), 0);
        assertEquals(waiting.getIntValue("id"), started(yg, MyInvestmentdetailsActivity.class).getIntExtra("id", 0));
    }

    private static JSONObject borrow(JSONObject user, int status, String title) {
        // The order number is "YS" + status + title length: status 46 with a five-character title
        // gives "YS465", which the buy-back test expects. The ids and dates are fixed so that
        // detail screens show stable names and times.
        return insert("presales", user, "title", title, "status", status, "money", 20000, "deadline", "30",
                "systemOrderNumber", "YS" + status + title.length(), "coverImg", "/img/presale/1.png", "categoryId", 2,
                "categoryChildId", 201, "brandId", 3, "qualitiesId", 55, "crowdId", 61, "buyPrice", 52000,
                "createDate", 1500000000000L, "toSystemDate", 1500100000000L, "toBuyerDate", 1500200000000L,
                "startDate", 1500300000000L, "endDate", 1502900000000L, "expressMerchant", "顺丰",
                "appraisalExpressNumber", "SF1001", "sendExpressNumber", "SF2002");
    }

    @Test
    public void appraisalTabRowsShipCancelAndDelete() {
        JSONObject user = newUser(0, "");
        JSONObject ship = borrow(user, 40, "寄出的表");
        JSONObject cancel = borrow(user, 40, "取消的包");
        JSONObject failed = borrow(user, 43, "未过鉴定的包");
        MyWalletYsActivity ys = start(MyWalletYsActivity.class, null);
        ListView list = pageList(ys, 0, R.id.mywallYs_xlist);
        waitFor(() -> count(list) == 3);
        String shipRow = rowText(list, 2);
        assertEquals("预售单|等待寄件鉴定|寄出的表|预售金额：20000.0|预售期限：|30|取消预售|寄件鉴定|", shipRow);

        // On a status-40 row this button opens the shipping dialog.
        press(row(list, 2).findViewById(R.id.allOrder_delete_btn));
        AlertDialog shipping = dialog();
        shipping.findViewById(R.id.allOrder_ture_btn).performClick();
        // An empty company or number is refused before any request.
        assertEquals("请输入快递公司名称或快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) shipping.findViewById(R.id.dia_addreCompany_et)).setText("顺丰速运");
        ((EditText) shipping.findViewById(R.id.dia_addreNum_et)).setText("SF12345");
        shipping.findViewById(R.id.allOrder_ture_btn).performClick();
        toast("已提交寄件鉴定信息");
        assertEquals(42, ship.getIntValue("status"));
        assertEquals("顺丰速运 SF12345", ship.getString("expressMerchant") + " " + ship.getString("appraisalExpressNumber"));
        // After shipping, the list screen restarts itself on tab 0.
        assertEquals(0, started(ys, MyWalletYsActivity.class).getIntExtra("TAB_INDEX", -1));

        press(row(list, 1).findViewById(R.id.myWallet_cencel_btn));
        confirm();
        toast("借款已取消");
        assertEquals(41, cancel.getIntValue("status"));

        press(row(list, 0).findViewById(R.id.myWallet_cencel_btn));
        confirm();
        toast("删除成功");
        assertNull(store().find("presales", failed.getIntValue("id")));
    }

    @Test
    public void saleAndBuyBackRowsPublishRepayAndConfirmTheReturn() {
        JSONObject user = newUser(0, "");
        JSONObject onSale = borrow(user, 44, "发布中的表");
        borrow(user, 46, "待回购的包");
        JSONObject returned = borrow(user, 49, "寄回的表");
        MyWalletYsActivity ys = start(MyWalletYsActivity.class, null);
        click(ys, R.id.my_wallet_ys_fbz);
        ListView selling = pageList(ys, 1, R.id.mywallYs_xlist);
        waitFor(() -> count(selling) == 1);
        TextView publish = (TextView) row(selling, 0).findViewById(R.id.allOrder_delete_btn);
        assertEquals("发布寄卖", publish.getText().toString());
        press(publish);
        confirm();
        // The consignment screen opens only after the server answers, so the start is awaited.
        waitFor(() -> shadowOf(ys).peekNextStartedActivity() != null);
        Intent consign = started(ys, ConsignActivity.class);
        assertEquals("劳力士 机械表 SA级 52000.0", String.join(" ", consign.getStringExtra("brandName"),
                consign.getStringExtra("typeName"), consign.getStringExtra("qualityName"), consign.getStringExtra("buyPrice")));
        assertEquals(1, onSale.getIntValue("isConsignment"));

        ListView buyBack = pageList(ys, 2, R.id.mywallYs_xlist);
        waitFor(() -> count(buyBack) == 2);
        View repayRow = row(buyBack, 1);
        assertEquals("发布寄卖", ((TextView) repayRow.findViewById(R.id.myWallet_cencel_btn)).getText().toString());
        press(repayRow.findViewById(R.id.allOrder_delete_btn));
        // The refund screen gets the order number ("YS465"), not the numeric row id.
        assertEquals("YS465", started(ys, RefundMoneyActivity.class).getStringExtra("id"));

        press(row(buyBack, 0).findViewById(R.id.allOrder_delete_btn));
        confirm();
        toast("确认收货成功");
        assertEquals(411, returned.getIntValue("status"));
        assertEquals(3, started(ys, MyWalletYsActivity.class).getIntExtra("TAB_INDEX", -1));
    }

    private static MyWalletYsIdentyDetailActivity detail(JSONObject borrow, String status) {
        // Starts the detail screen by row id; waiting for the status text makes sure the server's
        // answer has filled the screen.
        MyWalletYsIdentyDetailActivity detail = start(MyWalletYsIdentyDetailActivity.class,
                new Intent().putExtra("id", borrow.getIntValue("id")));
        waitFor(() -> text(detail, R.id.identy_status_tv).equals(status));
        return detail;
    }

    @Test
    public void preSaleDetailsShowTheSaleAndActOnTheirOwnScreen() {
        JSONObject user = newUser(0, "");
        JSONObject waiting = borrow(user, 40, "待寄的表");
        JSONObject bought = borrow(user, 46, "待回购的包");
        JSONObject onSale = borrow(user, 44, "发布中的表");
        insert("addresses", user, "name", "周寄件", "phone", "13911112222", "expressAddress", "北京市 北京市 朝阳区/建国路8号",
                "isDefaultAddress", "1");
        MyWalletYsActivity ys = start(MyWalletYsActivity.class, null);
        ListView list = pageList(ys, 0, R.id.mywallYs_xlist);
        waitFor(() -> count(list) == 1);
        tapRow(list, 0);
        MyWalletYsIdentyDetailActivity detail = next(ys);
        waitFor(() -> text(detail, R.id.identy_status_tv).equals("等待寄件鉴定"));
        waitFor(() -> text(detail, R.id.identy_addresser_tv).equals("收件人：鱼排鉴定中心"));
        assertEquals("电话：4001234567", text(detail, R.id.identy_phone_tv));
        click(detail, R.id.allOrder_delete_btn);
        AlertDialog shipping = dialog();
        // The dialog shows the receiver from the user's default address once that has loaded.
        waitFor(() -> ((TextView) shipping.findViewById(R.id.dia_addresser_tv)).getText().toString().equals("收货人：周寄件"));
        ((EditText) shipping.findViewById(R.id.dia_addreCompany_et)).setText("顺丰速运");
        ((EditText) shipping.findViewById(R.id.dia_addreNum_et)).setText("SF777");
        shipping.findViewById(R.id.allOrder_ture_btn).performClick();
        toast("已提交寄件鉴定信息");
        // company and number reach the server each in its own field
        assertEquals("顺丰速运 SF777", waiting.getString("expressMerchant") + " " + waiting.getString("appraisalExpressNumber"));
        // the return address goes as stored, not as the dialog shows it
        assertEquals("周寄件 13911112222 北京市 北京市 朝阳区/建国路8号", waiting.getString("expressName") + " "
                + waiting.getString("expressPhone") + " " + waiting.getString("expressAddress"));

        MyWalletYsIdentyDetailActivity buyBack = detail(bought, "待回购");
        click(buyBack, R.id.myWallet_cencel_btn);
        confirm();
        waitFor(() -> shadowOf(buyBack).peekNextStartedActivity() != null);
        started(buyBack, ConsignActivity.class);
        click(buyBack, R.id.allOrder_delete_btn);
        started(buyBack, RefundMoneyActivity.class);

        MyWalletYsIdentyDetailActivity returned = detail(borrow(user, 49, "寄回的表"), "鱼排已发货");
        click(returned, R.id.allOrder_delete_btn);
        confirm();
        toast("确认收货成功");
        // Confirming receipt from the detail screen also restarts the list on tab 3.
        assertEquals(3, started(returned, MyWalletYsActivity.class).getIntExtra("TAB_INDEX", -1));
        JSONObject failed = borrow(user, 43, "未过鉴定的包");
        MyWalletYsIdentyDetailActivity refused = detail(failed, "鉴定不通过");
        // On this detail screen the delete needs no confirmation step, unlike the list row.
        click(refused, R.id.myWallet_cencel_btn);
        toast("删除成功");
        assertNull(store().find("presales", failed.getIntValue("id")));

        // Uses the list screen started earlier in this test to reach the second tab.
        click(ys, R.id.my_wallet_ys_fbz);
        ListView selling = pageList(ys, 1, R.id.mywallYs_xlist);
        waitFor(() -> count(selling) == 1);
        tapRow(selling, 0);
        MyPreSellDetailsActivity sale = next(ys);
        waitFor(() -> text(sale, R.id.identy_goodsName_tv).equals("发布中的表"));
        assertEquals("发布中", text(sale, R.id.identy_status_tv));
        assertEquals("预售金额：￥20000.0", text(sale, R.id.identy_price_tv));
        // The order number shown is the row's systemOrderNumber built by borrow.
        assertEquals("订单编号：" + onSale.getString("systemOrderNumber"), text(sale, R.id.myNurting_orderSn_tv));
    }
}
