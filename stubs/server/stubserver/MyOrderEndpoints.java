/*
 * Replacement for the app's backend (test code): the buyer's own orders (我的购买) on the "orders"
 * table that ypauth/buyCommodity (BuyEndpoints) fills and ypauth/requestBatchPay pays, and the
 * buyer's follows (我的关注, 我的收藏). Order statuses as MyOrderDetailsActivity reads them: 20
 * waiting for the buyer's payment, 21 in progress, 22 waiting for the seller to send, 23 on its way
 * to YuPai, 24 being appraised, 25 appraisal failed, 26 the platform is to send it, 27 the platform
 * sent it, 28 received (done), 29 closed, 210 refunded; the platform's side moves an order from 22
 * to 27.
 * - ypauth/myBuyingList (type = the tab, pageNumber from 0, pageSize) answers MyAllOrderListBean
 *   {"buyerList": [{"id", "title", "systemOrderNumber", "status", "coverImg", "expectPrice",
 *   "appraisalMethod", "welfareId"}], "pageBean"}: the token's user's orders, newest first, of the
 *   tab's statuses: 0 全部 all, 1 待付款 20, 2 待发货 21, 22, 26, 3 待确认 23-25, 4 待收货 27.
 * - ypauth/myBuyingDetailsById (orderId = the order id, or systemOrderNumber) answers
 *   MyOrderDetailsBean: the order's fields (dates as millisecond numbers), for its buyer only;
 *   surplusTimes is the seconds left of the 30 minutes an unpaid order may be paid in.
 * - ypauth/cancelMyBuyingById (orderId) closes an unpaid or paid, unsent order (20 or 22): status
 *   29, completeDate now, the commodity back on sale (13); a paid one gives back what was paid
 *   from the balance (an "accountDetails" row: sign 1, type 4 refund).
 * - ypauth/confirmReceiptMyBuyingById (orderId) takes delivery of a sent order (27): status 28,
 *   completeDate now.
 * - ypauth/delMyBuyingById (orderId) deletes a closed order (29).
 * - ypauth/getMyCollectCommodity (pageNumber, pageSize, follwersId) answers
 *   MyCollectCommodityListBean {"commodityListByTypeId": [{"id", "title", "qualities",
 *   "expectPrice", "type", "coverImg"}]}: the commodities the token's user follows (the "follows"
 *   table of ypauth/attention), newest follow first; qualities is the quality's name.
 * - ypauth/getMyCollextUsers (follwersId, pageNumber, pageSize) answers MyCollextUsersBean
 *   {"userList": [{"id", "username", "litpic"}]}: the users the token's user follows (the
 *   "userFollows" table of ypauth/attentionPeople), newest follow first.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class MyOrderEndpoints {

    private static final String ORDERS = "orders";
    /** The statuses of each tab of MyAllOrderActivity (tab 0 shows all). */
    private static final List<List<Integer>> TABS = Arrays.asList(null, Arrays.asList(20),
            Arrays.asList(21, 22, 26), Arrays.asList(23, 24, 25), Arrays.asList(27));
    private static final int UNPAID = 20;
    private static final int PAID = 22;
    private static final int SENT = 27;
    private static final int RECEIVED = 28;
    private static final int CLOSED = 29;
    private static final int ON_SALE = 13;
    /** The time an unpaid order may be paid in, in seconds. */
    private static final long PAY_WINDOW = 30 * 60;
    /** accountDetails: sign of an income, type of a refund. */
    private static final int INCOME = 1;
    private static final int REFUND = 4;
    /** The fields of MyOrderDetailsBean an order may hold. */
    private static final String[] DETAIL_FIELDS = {"id", "title", "expectPrice", "status", "coverImg",
            "systemOrderNumber", "commodityId", "isAppraisal", "appraisalMethod", "appraisalExpense", "welfareId",
            "couponAmount", "platformMoney", "createDate", "paymentDate", "toSystemDate", "sendGoodsDate",
            "completeDate", "expressMerchant", "appraisalExpressNumber", "sendExpressNumber", "expressName",
            "expressPhone", "expressAddress"};

    private MyOrderEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypauth/myBuyingList", MyOrderEndpoints::list);
        routes.add("ypauth/myBuyingDetailsById", MyOrderEndpoints::details);
        routes.add("ypauth/cancelMyBuyingById", MyOrderEndpoints::cancel);
        routes.add("ypauth/confirmReceiptMyBuyingById", MyOrderEndpoints::confirmReceipt);
        routes.add("ypauth/delMyBuyingById", MyOrderEndpoints::delete);
        routes.add("ypauth/getMyCollectCommodity", MyOrderEndpoints::favourites);
        routes.add("ypauth/getMyCollextUsers", MyOrderEndpoints::followedUsers);
    }

    private static JSONObject list(Request request, Store store) {
        List<JSONObject> rows = store.tabRows(ORDERS, "buyerUserId", request.getUser().getIntValue("id"), TABS,
                request.intField("type", 0));
        JSONArray items = new JSONArray();
        for (JSONObject row : BuyEndpoints.pageRows(request, rows, 10)) {
            items.add(Store.pick(row, "id", "title", "systemOrderNumber", "status", "coverImg", "expectPrice",
                    "appraisalMethod", "welfareId"));
        }
        JSONObject answer = BuyEndpoints.page(request, rows, 10);
        answer.put("buyerList", items);
        return answer;
    }

    private static JSONObject details(Request request, Store store) {
        JSONObject row = order(request, store);
        JSONObject answer = Store.pick(row, DETAIL_FIELDS);
        if (row.getIntValue("status") == UNPAID) {
            long elapsed = (store.now() - row.getLongValue("createDate")) / 1000;
            answer.put("surplusTimes", Math.max(0, PAY_WINDOW - elapsed));
        }
        return answer;
    }

    private static JSONObject cancel(Request request, Store store) {
        JSONObject row = order(request, store);
        int status = row.getIntValue("status");
        if (status != UNPAID && status != PAID) {
            throw new ApiException(Envelope.FAILED, "该订单不能取消");
        }
        if (status == PAID && "1".equals(row.getString("payType"))) {
            JSONObject user = request.getUser();
            double paid = row.getDoubleValue("expectPrice") + row.getDoubleValue("appraisalExpense")
                    - row.getDoubleValue("couponAmount");
            user.put("balance", BuyEndpoints.money(user.getDoubleValue("balance") + paid));
            JSONObject detail = new JSONObject(true);
            detail.put("userId", user.getIntValue("id"));
            detail.put("money", BuyEndpoints.money(paid));
            detail.put("sign", INCOME);
            detail.put("type", REFUND);
            detail.put("remarks", "取消订单退款:" + row.getString("title"));
            detail.put("balance", user.get("balance"));
            detail.put("createDate", store.now());
            store.insert("accountDetails", detail);
        }
        row.put("status", CLOSED);
        row.put("completeDate", store.now());
        JSONObject commodity = store.find("commodities", row.getIntValue("commodityId"));
        if (commodity != null) {
            commodity.put("status", ON_SALE);
        }
        return Envelope.ok("订单已取消");
    }

    private static JSONObject confirmReceipt(Request request, Store store) {
        JSONObject row = order(request, store);
        if (row.getIntValue("status") != SENT) {
            throw new ApiException(Envelope.FAILED, "该订单不在待收货状态");
        }
        row.put("status", RECEIVED);
        row.put("completeDate", store.now());
        return Envelope.ok("确认收货成功");
    }

    private static JSONObject delete(Request request, Store store) {
        JSONObject row = order(request, store);
        if (row.getIntValue("status") != CLOSED) {
            throw new ApiException(Envelope.FAILED, "该订单不能删除");
        }
        store.table(ORDERS).remove(row);
        return Envelope.ok("删除成功");
    }

    /** The token's user's order the request names by orderId (its id) or systemOrderNumber. */
    private static JSONObject order(Request request, Store store) {
        String number = request.field("systemOrderNumber");
        for (JSONObject row : store.table(ORDERS)) {
            boolean named = number != null ? number.equals(row.getString("systemOrderNumber"))
                    : row.getIntValue("id") == request.intField("orderId", 0);
            if (named && isBuyer(request, row)) {
                return row;
            }
        }
        throw new ApiException(Envelope.FAILED, "订单不存在");
    }

    private static boolean isBuyer(Request request, JSONObject row) {
        return row.getIntValue("buyerUserId") == request.getUser().getIntValue("id");
    }

    // ---- follows

    private static JSONObject favourites(Request request, Store store) {
        List<JSONObject> rows = follows(request, store, "follows");
        JSONArray items = new JSONArray();
        for (JSONObject row : BuyEndpoints.pageRows(request, rows, 10)) {
            JSONObject commodity = store.find("commodities", row.getIntValue("commodityId"));
            if (commodity == null) {
                continue;
            }
            JSONObject item = Store.pick(commodity, "id", "title");
            item.put("qualities", qualityName(store, commodity.getIntValue("qualitiesId")));
            item.putAll(Store.pick(commodity, "expectPrice", "type", "coverImg"));
            items.add(item);
        }
        JSONObject answer = BuyEndpoints.page(request, rows, 10);
        answer.put("commodityListByTypeId", items);
        return answer;
    }

    private static JSONObject followedUsers(Request request, Store store) {
        List<JSONObject> rows = follows(request, store, "userFollows");
        JSONArray items = new JSONArray();
        for (JSONObject row : BuyEndpoints.pageRows(request, rows, 10)) {
            JSONObject user = store.find("users", row.getIntValue("followUserId"));
            if (user != null) {
                items.add(Store.pick(user, "id", "username", "litpic"));
            }
        }
        JSONObject answer = BuyEndpoints.page(request, rows, 10);
        answer.put("userList", items);
        return answer;
    }

    /** The token's user's rows of a follows table, newest first. */
    private static List<JSONObject> follows(Request request, Store store, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table(table)) {
            if (row.getIntValue("userId") == request.getUser().getIntValue("id")) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createDate"))
                .thenComparingInt(row -> row.getIntValue("id")).reversed());
        return rows;
    }

    private static String qualityName(Store store, int id) {
        for (JSONObject item : store.dictionary("csq")) {
            if (item.getIntValue("id") == id) {
                return item.getString("name");
            }
        }
        return "";
    }
}
