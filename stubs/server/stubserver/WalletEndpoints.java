/*
 * Replacement for the app's backend (test code): the endpoints of the wallet and the profile, all
 * for the token's user.
 * Wallet: ypauth/isSetWithdrawalsAccountNumber answers the bound Alipay account as rmg, or refuses
 * when none is bound; ypauth/authentication (aliAccount) binds one. ypauth/rechargeAccount
 * (payType 2 = Alipay, rechargeMoney >= 1) records an unpaid recharge in "recharges" (id, userId,
 * systemOrderNumber "CZ"+yyyyMMdd+id, money, payType, status 0 = unpaid, createDate) and answers
 * BatchPayBean {"sign": the Alipay order string, "paySigned": its signature}; the money moves only
 * when Alipay reports it paid, which it never does here. ypauth/withdrawal (money >= 10, at most
 * the balance, rcd E0003 when the balance is short) needs a bound account and takes the money off
 * the balance. Every money movement updates users.balance and adds an "accountDetails" row (id,
 * userId, money, sign 1 income / 2 spending, type 1 recharge / 2 withdrawal / 3 purchase, remarks,
 * balance after, createDate ms); ypauth/myAccountDetails (pageNumber from 0, pageSize) lists the
 * user's rows newest first as FinancialDetailListBean {"accountDetailsList"}.
 * Trade password (SMS code of ypnoauth-all/sendPCodeb): ypauth/firstSetPayPwd (newPwd, phone,
 * validatorCode) sets users.payPwd for a user who has none, the phone being the user's own;
 * ypnoauth-all/resetPayPwd (phone, validatorCode, newPwd) sets a new one for that phone's user.
 * Profile: ypauth/updateUserInfo (userName) sets the nickname. ypauth/getUserMessage (pageNumber,
 * pageSize) lists the "messages" for everyone (userId 0) and for the user, newest first, as
 * UserMessageListBean {"messageList": [{"id", "title", "content", "createDate"}]}.
 * Pre-purchases: ypauth/myInvestmentList (status tab "1" 待回购 = statuses 50 and 51, "2" 已回购 = 52,
 * "3" 预购完成 = 49 (sent to the investor, MyHoldingEndpoints) and 53) lists the user's "investments"
 * rows as {"investmentList"}.
 * Pre-sales: the user's borrowings are the "presales" rows with their userId (a row without a
 * status, as seeded, counts as 44 = on sale). ypauth/myBorrowList (status tab "1" 寄件鉴定 = 40,
 * 41, 42, 43, 413; "2" 发布中 = 44, 45; "3" 待回购 = 46, 47, 49; "4" 已回购 = 411; "5" 预售完成 = 48,
 * 410, 412; pager.pageNumber, pager.pageSize) answers {"borrowList"}; ypauth/getMyBorrowDetailsById
 * (id) answers MyBorrowDetailBean, dates as digit strings. Row actions, each for the user's own
 * borrowing in the state it acts on (else refused): ypauth/authenticate (borrowId, expressNumber,
 * expressMerchant, backExpressName, backExpressPhone, backExpressAddress) ships it for appraisal,
 * 40 -> 42; ypauth/cancelMyBorrowById (borrowId) 40 -> 41; ypauth/delMyBorrowById (borrowId)
 * deletes one in 41, 43, 48, 411 or 412; ypauth/publishConsignment (borrowId; 44 not yet
 * consigned, or 46) marks it consigned (isConsignment 1) and answers PublishConsignmentBean with
 * the ids and names of its category, brand, quality and crowd and the price (buyPrice, else
 * money) for the consign form; ypauth/confirmBorrowReceipt (systemOrderNumber) 49 -> 411.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Routes each wallet, profile and borrowing path to a static handler that reads the token's user
 * from the Request, checks the fields and changes that user or the Store's rows in place, refusing
 * with an ApiException. Money handlers go through moveMoney, so a balance change and its detail
 * row always happen together, both rounded by BuyEndpoints.money. List handlers share one chain:
 * ownRows keeps the user's rows, newestFirst (or inTab, which also filters by tab) orders them by
 * descending id, page cuts a zero-based page (size at least 1, default 10, empty past the end),
 * and list wraps it under the screen's key. Row actions first pass borrow, which checks ownership
 * and the allowed statuses and reads a missing status as on sale.
 */
public final class WalletEndpoints {

    private static final int INCOME = 1;
    private static final int SPENDING = 2;
    private static final int WITHDRAWAL = 2;
    private static final int ALIPAY = 2;
    private static final double MIN_RECHARGE = 1;
    private static final double MIN_WITHDRAWAL = 10;
    /** The rcd the withdrawal screen reads as "not enough balance". */
    private static final String BALANCE_SHORT = "E0003";
    private static final int ON_SALE = 44;

    /** The statuses listed under each tab ("1" first) of my pre-sales and my pre-purchases. */
    private static final int[][] BORROW_TABS = {{40, 41, 42, 43, 413}, {44, 45}, {46, 47, 49}, {411}, {48, 410, 412}};
    private static final int[][] INVESTMENT_TABS = {{50, 51}, {52}, {49, 53}};

    private WalletEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypauth/isSetWithdrawalsAccountNumber", WalletEndpoints::boundAccount);
        routes.add("ypauth/authentication", WalletEndpoints::bindAccount);
        routes.add("ypauth/rechargeAccount", WalletEndpoints::recharge);
        routes.add("ypauth/withdrawal", WalletEndpoints::withdrawal);
        routes.add("ypauth/myAccountDetails", WalletEndpoints::accountDetails);
        routes.add("ypauth/firstSetPayPwd", WalletEndpoints::firstSetPayPwd);
        routes.add("ypnoauth-all/resetPayPwd", WalletEndpoints::resetPayPwd);
        routes.add("ypauth/updateUserInfo", WalletEndpoints::updateUserInfo);
        routes.add("ypauth/getUserMessage", WalletEndpoints::messages);
        routes.add("ypauth/myInvestmentList", WalletEndpoints::investments);
        routes.add("ypauth/myBorrowList", WalletEndpoints::borrows);
        routes.add("ypauth/getMyBorrowDetailsById", WalletEndpoints::borrowDetail);
        routes.add("ypauth/authenticate", WalletEndpoints::shipForAppraisal);
        routes.add("ypauth/cancelMyBorrowById", WalletEndpoints::cancelBorrow);
        routes.add("ypauth/delMyBorrowById", WalletEndpoints::deleteBorrow);
        routes.add("ypauth/publishConsignment", WalletEndpoints::publishConsignment);
        routes.add("ypauth/confirmBorrowReceipt", WalletEndpoints::confirmReturn);
    }

    // ---- wallet

    private static JSONObject boundAccount(Request request, Store store) {
        String account = request.getUser().getString("aliAccount");
        if (account == null || account.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "您还未绑定支付宝账号");
        }
        return Envelope.ok(account);
    }

    private static JSONObject bindAccount(Request request, Store store) {
        String account = request.field("aliAccount", "").trim();
        if (account.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入支付宝账号");
        }
        request.getUser().put("aliAccount", account);
        return Envelope.ok("支付宝账号绑定成功");
    }

    private static JSONObject recharge(Request request, Store store) {
        double money = request.doubleField("rechargeMoney", 0);
        if (request.intField("payType", 0) != ALIPAY) {
            throw new ApiException(Envelope.FAILED, "暂只支持支付宝充值");
        }
        if (money < MIN_RECHARGE) {
            throw new ApiException(Envelope.FAILED, "最低充值1元");
        }
        JSONObject row = new JSONObject(true);
        row.put("userId", request.getUser().getIntValue("id"));
        row.put("money", BuyEndpoints.money(money));
        row.put("payType", ALIPAY);
        row.put("status", 0);
        row.put("createDate", store.now());
        store.insert("recharges", row);
        row.put("systemOrderNumber", "CZ" + new SimpleDateFormat("yyyyMMdd").format(new Date(store.now())) + row.getIntValue("id"));
        // Alipay's app payment expects this order string to be signed with the merchant's RSA key.
        // Here app_id is the fixed "stubserver", and paySigned is only a Base64 SHA-256 digest of
        // the string, so Alipay cannot pay this order.
        String sign = "app_id=stubserver&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + row.getString("systemOrderNumber") + "\",\"total_amount\":\""
                + BuyEndpoints.money(money).setScale(2).toPlainString() + "\",\"subject\":\"余额充值\"}";
        JSONObject answer = new JSONObject(true);
        answer.put("sign", sign);
        answer.put("paySigned", signature(sign));
        return answer;
    }

    private static JSONObject withdrawal(Request request, Store store) {
        JSONObject user = request.getUser();
        double money = request.doubleField("money", 0);
        String account = user.getString("aliAccount");
        if (account == null || account.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请先绑定支付宝账号");
        }
        if (money < MIN_WITHDRAWAL) {
            throw new ApiException(Envelope.FAILED, "提现金额不能低于10元");
        }
        if (money > user.getDoubleValue("balance")) {
            throw new ApiException(BALANCE_SHORT, "余额不足");
        }
        moveMoney(store, user, -money, WITHDRAWAL, "提现至支付宝 " + account);
        return Envelope.ok("提现申请已提交");
    }

    /** Adds the amount (negative: takes it) to the user's balance and records the movement. */
    private static void moveMoney(Store store, JSONObject user, double amount, int type, String remarks) {
        user.put("balance", BuyEndpoints.money(user.getDoubleValue("balance") + amount));
        JSONObject detail = new JSONObject(true);
        detail.put("userId", user.getIntValue("id"));
        detail.put("money", BuyEndpoints.money(Math.abs(amount)));
        detail.put("sign", amount < 0 ? SPENDING : INCOME);
        detail.put("type", type);
        detail.put("remarks", remarks);
        detail.put("balance", user.get("balance"));
        detail.put("createDate", store.now());
        store.insert("accountDetails", detail);
    }

    private static JSONObject accountDetails(Request request, Store store) {
        JSONArray items = new JSONArray();
        for (JSONObject row : newestFirst(ownRows(store, "accountDetails", request.getUser()))) {
            items.add(Store.pick(row, "remarks", "balance", "createDate", "type", "sign", "money"));
        }
        return list("accountDetailsList", page(items, request, "pageNumber", "pageSize"));
    }

    // ---- trade password, profile, messages

    private static JSONObject firstSetPayPwd(Request request, Store store) {
        JSONObject user = request.getUser();
        String newPwd = request.field("newPwd", "");
        String payPwd = user.getString("payPwd");
        if (payPwd != null && !payPwd.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "交易密码已设置");
        }
        if (!user.getString("phone").equals(request.field("phone"))) {
            throw new ApiException(Envelope.FAILED, "请输入已绑定的手机号码");
        }
        if (newPwd.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入新密码");
        }
        if (!store.useSmsCode(user.getString("phone"), request.field("validatorCode"))) {
            throw new ApiException(Envelope.FAILED, "验证码错误或已过期");
        }
        user.put("payPwd", newPwd);
        return Envelope.ok("交易密码设置成功");
    }

    private static JSONObject resetPayPwd(Request request, Store store) {
        AccountEndpoints.userForReset(request, store).put("payPwd", request.field("newPwd"));
        return Envelope.ok("交易密码重置成功");
    }

    private static JSONObject updateUserInfo(Request request, Store store) {
        String nickname = request.field("userName", "").trim();
        if (nickname.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入昵称");
        }
        request.getUser().put("nickname", nickname);
        return Envelope.ok("昵称修改成功");
    }

    private static JSONObject messages(Request request, Store store) {
        int userId = request.getUser().getIntValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table("messages")) {
            if (row.getIntValue("userId") == 0 || row.getIntValue("userId") == userId) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createDate")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject row : rows) {
            items.add(Store.pick(row, "id", "title", "content", "createDate"));
        }
        return list("messageList", page(items, request, "pageNumber", "pageSize"));
    }

    // ---- pre-purchases and pre-sales

    private static JSONObject investments(Request request, Store store) {
        JSONArray items = new JSONArray();
        for (JSONObject row : inTab(ownRows(store, "investments", request.getUser()), INVESTMENT_TABS, request)) {
            items.add(Store.pick(row, "id", "title", "systemOrderNumber", "status", "coverImg", "money", "deadline"));
        }
        return list("investmentList", page(items, request, "pageNumber", "pageSize"));
    }

    private static JSONObject borrows(Request request, Store store) {
        JSONArray items = new JSONArray();
        for (JSONObject row : inTab(ownRows(store, "presales", request.getUser()), BORROW_TABS, request)) {
            JSONObject item = Store.pick(row, "id", "title", "systemOrderNumber", "status", "coverImg", "money",
                    "deadline", "isConsignment");
            item.put("status", status(row));
            items.add(item);
        }
        return list("borrowList", page(items, request, "pager.pageNumber", "pager.pageSize"));
    }

    private static JSONObject borrowDetail(Request request, Store store) {
        JSONObject row = borrow(store, request, request.intField("id", 0));
        JSONObject answer = Store.pick(row, "id", "coverImg", "title", "money", "deadline", "systemOrderNumber",
                "expressMerchant", "appraisalExpressNumber", "sendExpressNumber", "expressName", "expressPhone",
                "expressAddress");
        answer.put("status", status(row));
        for (String date : new String[] {"createDate", "toSystemDate", "toBuyerDate", "startDate", "endDate"}) {
            if (row.containsKey(date)) {
                answer.put(date, row.getString(date));
            }
        }
        return answer;
    }

    private static JSONObject shipForAppraisal(Request request, Store store) {
        JSONObject row = borrow(store, request, request.intField("borrowId", 0), ServiceEndpoints.BORROW_NEW);
        String number = request.field("expressNumber", "").trim();
        String merchant = request.field("expressMerchant", "").trim();
        if (number.isEmpty() || merchant.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入快递公司名称或快递单号");
        }
        row.put("status", 42);
        row.put("expressMerchant", merchant);
        row.put("appraisalExpressNumber", number);
        row.put("expressName", request.field("backExpressName", ""));
        row.put("expressPhone", request.field("backExpressPhone", ""));
        row.put("expressAddress", request.field("backExpressAddress", ""));
        row.put("toSystemDate", store.now());
        return Envelope.ok("已提交寄件鉴定信息");
    }

    private static JSONObject cancelBorrow(Request request, Store store) {
        borrow(store, request, request.intField("borrowId", 0), ServiceEndpoints.BORROW_NEW).put("status", 41);
        return Envelope.ok("借款已取消");
    }

    private static JSONObject deleteBorrow(Request request, Store store) {
        store.table("presales").remove(borrow(store, request, request.intField("borrowId", 0), 41, 43, 48, 411,
                MyHoldingEndpoints.PRESALE_DONE));
        return Envelope.ok("删除成功");
    }

    private static JSONObject publishConsignment(Request request, Store store) {
        JSONObject row = borrow(store, request, request.intField("borrowId", 0), ON_SALE, ServiceEndpoints.BORROW_BOUGHT);
        if (status(row) == ON_SALE && row.getIntValue("isConsignment") == 1) {
            throw new ApiException(Envelope.FAILED, "已发布寄卖");
        }
        row.put("isConsignment", 1);
        JSONObject answer = new JSONObject(true);
        JSONObject category = store.find("categories", row.getIntValue("categoryChildId"));
        JSONObject brand = store.find("brands", row.getIntValue("brandId"));
        answer.put("categoryChildId", row.getIntValue("categoryChildId"));
        answer.put("categoryChildName", category == null ? "" : category.getString("name"));
        answer.put("categoryBrandId", row.getIntValue("brandId"));
        answer.put("categoryBrandName", brand == null ? "" : brand.getString("brandCnName"));
        answer.put("categoryQualitiesId", row.getIntValue("qualitiesId"));
        answer.put("categoryQualitiesName", itemName(store, "csq", row.getIntValue("qualitiesId")));
        answer.put("categorySuitableCrowdId", row.getIntValue("crowdId"));
        answer.put("categorySuitableCrowdName", itemName(store, "syrqs", row.getIntValue("crowdId")));
        answer.put("money", BuyEndpoints.money(row.getDoubleValue(row.containsKey("buyPrice") ? "buyPrice" : "money")));
        return answer;
    }

    private static JSONObject confirmReturn(Request request, Store store) {
        String number = request.field("systemOrderNumber", "");
        for (JSONObject row : ownRows(store, "presales", request.getUser())) {
            if (number.equals(row.getString("systemOrderNumber"))) {
                borrow(store, request, row.getIntValue("id"), 49).put("status", 411);
                return Envelope.ok("确认收货成功");
            }
        }
        throw new ApiException(Envelope.NOT_FOUND, "借款记录不存在");
    }

    /** The user's borrowing with that id, refused when there is none or it is in none of the statuses (if any). */
    private static JSONObject borrow(Store store, Request request, int id, int... statuses) {
        JSONObject row = store.find("presales", id);
        if (row == null || row.getIntValue("userId") != request.getUser().getIntValue("id")) {
            throw new ApiException(Envelope.NOT_FOUND, "借款记录不存在");
        }
        if (statuses.length > 0 && Arrays.stream(statuses).noneMatch(s -> s == status(row))) {
            throw new ApiException(Envelope.FAILED, "当前状态不能进行此操作");
        }
        return row;
    }

    private static int status(JSONObject borrow) {
        return borrow.containsKey("status") ? borrow.getIntValue("status") : ON_SALE;
    }

    private static String itemName(Store store, String key, int id) {
        for (JSONObject item : store.dictionary(key)) {
            if (item.getIntValue("id") == id) {
                return item.getString("name");
            }
        }
        return "";
    }

    // ---- lists

    private static List<JSONObject> ownRows(Store store, String table, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table(table)) {
            if (row.getIntValue("userId") == user.getIntValue("id")) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("id")).reversed());
        return rows;
    }

    /** The rows whose status the request's tab ("status", "1" first) lists, newest first. */
    private static List<JSONObject> inTab(List<JSONObject> rows, int[][] tabs, Request request) {
        int tab = request.intField("status", 0);
        List<JSONObject> listed = new ArrayList<>();
        for (JSONObject row : newestFirst(rows)) {
            if (tab >= 1 && tab <= tabs.length && Arrays.stream(tabs[tab - 1]).anyMatch(s -> s == status(row))) {
                listed.add(row);
            }
        }
        return listed;
    }

    /** The page asked for by the two fields (page number from 0). */
    private static List<Object> page(List<Object> items, Request request, String numberField, String sizeField) {
        int size = Math.max(1, request.intField(sizeField, 10));
        int from = Math.max(0, request.intField(numberField, 0)) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    private static JSONObject list(String name, List<Object> items) {
        JSONObject answer = new JSONObject(true);
        answer.put(name, new JSONArray(items));
        return answer;
    }

    private static String signature(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
