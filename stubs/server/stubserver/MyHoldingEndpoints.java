/*
 * Replacement for the app's backend (test code): repaying a pre-sale borrowing (还款) and the
 * pre-purchase record (我的预购 detail). Borrowings are the "presales" rows and pre-purchases the
 * "investments" rows (their statuses: WalletEndpoints); both belong to the token's user here.
 * - ypauth/generateHKOrder (systemOrderNumber = the borrowing's) makes the repayment order of a
 *   borrowing bought by an investor and waiting for its buy-back (46), or finds its unpaid one:
 *   a "repayments" row (id, userId, borrowId, title, systemOrderNumber "HK"+yyyyMMdd+id,
 *   totalAmount = money plus money times the interest rate, status 0 unpaid / 1 paid, createDate,
 *   paymentDate, tradeNo). Answers ReturnMoneyBean {"systemOrderNumber", "totalAmount"}.
 * - ypauth/requestBatchPay (BuyEndpoints hands a repayment's number over to payRepayment) pays it:
 *   isUseBalance "1" takes the total from the balance (refused when short) with an
 *   "accountDetails" row (sign 2, type 6 repayment); the borrowing goes 46 -> 47 (repaid, the
 *   platform is to send the item back), its paid investments 51 -> 52 (bought back) and each
 *   investor gets the money with its interest (sign 1, type 6). Answers {"tradeNo", "totalFee"
 *   (fen), "payType" "1"}. Otherwise (Alipay) nothing is paid: it answers the order string to
 *   sign ("sign") and its signature ("paySigned").
 * - ypauth/getMyInvestmentById (id) answers MyInvestmentDetailBean: the investment's fields and,
 *   where it has none of its own, its borrowing's (the seller's shipment for appraisal:
 *   toSystemDate, expressMerchant, appraisalExpressNumber; safetyLock). Dates as digit strings,
 *   "0" for one that has not happened (the screen reads every one as a number).
 * - ypauth/confirmInvestmentReceipt (systemOrderNumber): when the buy-back time passed, the
 *   platform's side sends the item to the investor (investment 49 with toBuyerDate and
 *   sendExpressNumber, borrowing 410); confirming takes delivery: investment 53 (pre-purchase
 *   done, completeDate), borrowing 412 (pre-sale done).
 * - ypauth/delMyInvestmentById (systemOrderNumber) deletes a bought-back investment (52).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.function.Predicate;

public final class MyHoldingEndpoints {

    private static final String PRESALES = "presales";
    private static final String INVESTMENTS = "investments";
    private static final String REPAYMENTS = "repayments";
    private static final int BOUGHT = 46;
    private static final int REPAID = 47;
    private static final int BUYER_RECEIVING = 410;
    static final int PRESALE_DONE = 412;
    private static final int SENT_TO_INVESTOR = 49;
    private static final int WAITING_BUY_BACK = 51;
    private static final int BOUGHT_BACK = 52;
    private static final int PREPURCHASE_DONE = 53;
    private static final int UNPAID = 0;
    private static final int PAID = 1;
    /** accountDetails: signs of an income and a spending, type of a repayment. */
    private static final int INCOME = 1;
    private static final int SPENDING = 2;
    private static final int REPAYMENT = 6;
    private static final String[] DATES = {"createDate", "startDate", "endDate", "toSystemDate", "toBuyerDate"};

    private MyHoldingEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypauth/generateHKOrder", MyHoldingEndpoints::repaymentOrder);
        routes.add("ypauth/getMyInvestmentById", MyHoldingEndpoints::investmentDetail);
        routes.add("ypauth/confirmInvestmentReceipt", MyHoldingEndpoints::confirmReceipt);
        routes.add("ypauth/delMyInvestmentById", MyHoldingEndpoints::deleteInvestment);
    }

    // ---- repaying a borrowing

    private static JSONObject repaymentOrder(Request request, Store store) {
        int userId = request.getUser().getIntValue("id");
        String number = request.field("systemOrderNumber", "");
        JSONObject borrow = first(store, PRESALES,
                row -> number.equals(row.getString("systemOrderNumber")) && row.getIntValue("userId") == userId);
        if (borrow == null || borrow.getIntValue("status") != BOUGHT) {
            throw new ApiException(Envelope.FAILED, "该借款当前不能还款");
        }
        JSONObject order = first(store, REPAYMENTS,
                row -> row.getIntValue("borrowId") == borrow.getIntValue("id") && row.getIntValue("status") == UNPAID);
        if (order == null) {
            order = new JSONObject(true);
            order.put("userId", userId);
            order.put("borrowId", borrow.getIntValue("id"));
            order.put("title", borrow.getString("title"));
            order.put("totalAmount", withInterest(borrow, borrow.getDoubleValue("money")));
            order.put("status", UNPAID);
            order.put("createDate", store.now());
            store.insert(REPAYMENTS, order);
            order.put("systemOrderNumber", "HK" + new SimpleDateFormat("yyyyMMdd").format(new Date(store.now()))
                    + String.format("%06d", order.getIntValue("id")));
        }
        return Store.pick(order, "systemOrderNumber", "totalAmount");
    }

    /** Whether requestBatchPay's order number is a repayment's (then payRepayment pays it). */
    static boolean isRepayment(Request request, Store store) {
        String number = request.field("orderIds", "").trim();
        return store.table(REPAYMENTS).stream().anyMatch(row -> number.equals(row.getString("systemOrderNumber")));
    }

    static JSONObject payRepayment(Request request, Store store) {
        JSONObject user = request.getUser();
        String number = request.field("orderIds", "").trim();
        JSONObject order = first(store, REPAYMENTS, row -> number.equals(row.getString("systemOrderNumber"))
                && row.getIntValue("userId") == user.getIntValue("id") && row.getIntValue("status") == UNPAID);
        JSONObject borrow = order == null ? null : store.find(PRESALES, order.getIntValue("borrowId"));
        if (borrow == null || borrow.getIntValue("status") != BOUGHT) {
            throw new ApiException(Envelope.FAILED, "订单不存在或已支付");
        }
        BigDecimal total = order.getBigDecimal("totalAmount");
        String tradeNo = "PAY" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(store.now()))
                + order.getIntValue("id");
        order.put("tradeNo", tradeNo);
        JSONObject answer = new JSONObject(true);
        answer.put("tradeNo", tradeNo);
        answer.put("totalFee", total.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
        if (!"1".equals(request.field("isUseBalance"))) {
            String sign = "app_id=stubserver&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + total.toPlainString()
                    + "\",\"subject\":\"" + order.getString("title") + "\"}";
            answer.put("sign", sign);
            answer.put("paySigned", signature(sign));
            return answer;
        }
        if (user.getDoubleValue("balance") < total.doubleValue()) {
            throw new ApiException(Envelope.FAILED, "余额不足");
        }
        move(store, user, total, SPENDING, "预售还款:" + order.getString("title"));
        order.put("status", PAID);
        order.put("paymentDate", store.now());
        borrow.put("status", REPAID);
        for (JSONObject investment : store.table(INVESTMENTS)) {
            if (investment.getIntValue("borrowId") == borrow.getIntValue("id")
                    && investment.getIntValue("status") == WAITING_BUY_BACK) {
                investment.put("status", BOUGHT_BACK);
                investment.put("completeDate", store.now());
                move(store, store.find("users", investment.getIntValue("userId")),
                        withInterest(borrow, investment.getDoubleValue("money")), INCOME,
                        "预购回购:" + investment.getString("title"));
            }
        }
        answer.put("payType", "1");
        return answer;
    }

    /** The money with the borrowing's interest (a rate of the money) added. */
    private static BigDecimal withInterest(JSONObject borrow, double money) {
        return BuyEndpoints.money(money + money * borrow.getDoubleValue("interest"));
    }

    /** Moves the money into (sign 1) or out of (sign 2) the user's balance, with its accountDetails row. */
    private static void move(Store store, JSONObject user, BigDecimal money, int sign, String remarks) {
        double balance = user.getDoubleValue("balance");
        double moved = sign == INCOME ? money.doubleValue() : -money.doubleValue();
        user.put("balance", BuyEndpoints.money(balance + moved));
        JSONObject detail = new JSONObject(true);
        detail.put("userId", user.getIntValue("id"));
        detail.put("money", money);
        detail.put("sign", sign);
        detail.put("type", REPAYMENT);
        detail.put("remarks", remarks);
        detail.put("balance", user.get("balance"));
        detail.put("createDate", store.now());
        store.insert("accountDetails", detail);
    }

    private static String signature(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the pre-purchase record

    private static JSONObject investmentDetail(Request request, Store store) {
        JSONObject row = store.find(INVESTMENTS, request.intField("id", 0));
        if (row == null || row.getIntValue("userId") != request.getUser().getIntValue("id")) {
            throw new ApiException(Envelope.NOT_FOUND, "预购记录不存在");
        }
        JSONObject borrow = store.find(PRESALES, row.getIntValue("borrowId"));
        JSONObject answer = Store.pick(row, "id", "title", "coverImg", "money", "deadline", "systemOrderNumber",
                "status", "sendExpressNumber");
        for (String field : new String[] {"expressMerchant", "appraisalExpressNumber", "safetyLock"}) {
            answer.put(field, ownOrBorrowing(row, borrow, field));
        }
        for (String date : DATES) {
            Object value = ownOrBorrowing(row, borrow, date);
            answer.put(date, value == null ? "0" : String.valueOf(value));
        }
        return answer;
    }

    private static Object ownOrBorrowing(JSONObject row, JSONObject borrow, String field) {
        return row.containsKey(field) || borrow == null ? row.get(field) : borrow.get(field);
    }

    private static JSONObject confirmReceipt(Request request, Store store) {
        JSONObject row = investment(request, store, SENT_TO_INVESTOR);
        row.put("status", PREPURCHASE_DONE);
        row.put("completeDate", store.now());
        JSONObject borrow = store.find(PRESALES, row.getIntValue("borrowId"));
        if (borrow != null && borrow.getIntValue("status") == BUYER_RECEIVING) {
            borrow.put("status", PRESALE_DONE);
        }
        return Envelope.ok("确认收货成功");
    }

    private static JSONObject deleteInvestment(Request request, Store store) {
        store.table(INVESTMENTS).remove(investment(request, store, BOUGHT_BACK));
        return Envelope.ok("删除成功");
    }

    /** The token's user's investment with the request's systemOrderNumber, refused unless in that status. */
    private static JSONObject investment(Request request, Store store, int status) {
        String number = request.field("systemOrderNumber", "");
        JSONObject row = first(store, INVESTMENTS, r -> number.equals(r.getString("systemOrderNumber"))
                && r.getIntValue("userId") == request.getUser().getIntValue("id"));
        if (row == null) {
            throw new ApiException(Envelope.NOT_FOUND, "预购记录不存在");
        }
        if (row.getIntValue("status") != status) {
            throw new ApiException(Envelope.FAILED, "当前状态不能进行此操作");
        }
        return row;
    }

    private static JSONObject first(Store store, String table, Predicate<JSONObject> test) {
        return store.table(table).stream().filter(test).findFirst().orElse(null);
    }
}
