/*
 * Replacement for the app's backend (test code): the user's own nursing orders (我的养护) on the
 * "nursingOrders" table that ypauth/buyNursing (ServiceEndpoints) fills and ypauth/requestBatchPay
 * pays. Statuses as MyNurstingDetailActivity reads them: 30 unpaid, 31 paid, waiting for the user
 * to send the item, 32 cancelled, 33 and 34 in care, 35 YuPai sent it back, 36 done, 37 closed;
 * the platform's side moves an order from 33 to 35.
 * - ypauth/myNursingList (type = the tab, pageNumber from 0, pageSize) answers MyNurstingListBean
 *   {"nursingOrderList": [{"id", "title", "systemOrderNumber", "status", "coverImg",
 *   "expectPrice"}], "pageBean"}: the token's user's orders, newest first, of the tab's statuses:
 *   0 全部 all, 1 待发货 31, 2 护理中 33, 34, 3 待收货 35, 4 已完成 32, 36, 37.
 * - ypauth/myNursingDetailsById (id, or systemOrderNumber) answers MyNurtingDetailsBeam: the
 *   order's fields, createDate and paymentDate as millisecond numbers (0 until paid),
 *   couponAmount and platformMoney 0 when it has none.
 * - ypauth/buyerSendGoodsById (id, expressNumber, expressMerchant) records the user's sending of a
 *   paid order's item (31): status 33, sendExpressNumber, expressMerchant, toSystemDate now.
 * - ypauth/confirmReceiptMyNursingById (id) takes the item back (35): status 36, completeDate now.
 * - ypauth/delMyNursingById (id) deletes a done order (36).
 * - ypauth/cancelMyNursingById (systemOrderNumber; registered by ServiceEndpoints, answered by
 *   cancel here) cancels an unpaid order or a paid one whose item is not sent (30 or 31): status
 *   32, completeDate now; a balance payment (payType "1") is given back (an "accountDetails" row:
 *   sign 1, type 4 refund).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class MyNursingEndpoints {

    private static final String NURSING_ORDERS = "nursingOrders";
    /** The statuses of each tab of MyNursingActivity (tab 0 shows all). */
    private static final List<List<Integer>> TABS = Arrays.asList(null, Arrays.asList(31),
            Arrays.asList(33, 34), Arrays.asList(35), Arrays.asList(32, 36, 37));
    private static final int UNPAID = 30;
    private static final int PAID = 31;
    private static final int CANCELLED = 32;
    private static final int IN_CARE = 33;
    private static final int SENT_BACK = 35;
    private static final int DONE = 36;
    /** accountDetails: sign of an income, type of a refund. */
    private static final int INCOME = 1;
    private static final int REFUND = 4;
    /** The fields of MyNurtingDetailsBeam an order may hold. */
    private static final String[] DETAIL_FIELDS = {"id", "status", "title", "coverImg", "systemOrderNumber",
            "expectPrice", "welfareId", "toSystemDate", "sendGoodsDate", "completeDate", "expressMerchant",
            "appraisalExpressNumber", "sendExpressNumber", "expressName", "expressPhone", "expressAddress"};

    private MyNursingEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypauth/myNursingList", MyNursingEndpoints::list);
        routes.add("ypauth/myNursingDetailsById", MyNursingEndpoints::details);
        routes.add("ypauth/buyerSendGoodsById", MyNursingEndpoints::send);
        routes.add("ypauth/confirmReceiptMyNursingById", MyNursingEndpoints::confirmReceipt);
        routes.add("ypauth/delMyNursingById", MyNursingEndpoints::delete);
    }

    private static JSONObject list(Request request, Store store) {
        List<JSONObject> rows = store.tabRows(NURSING_ORDERS, "userId", request.getUser().getIntValue("id"), TABS,
                request.intField("type", 0));
        JSONArray items = new JSONArray();
        for (JSONObject row : BuyEndpoints.pageRows(request, rows, 10)) {
            items.add(Store.pick(row, "id", "title", "systemOrderNumber", "status", "coverImg", "expectPrice"));
        }
        JSONObject answer = BuyEndpoints.page(request, rows, 10);
        answer.put("nursingOrderList", items);
        return answer;
    }

    private static JSONObject details(Request request, Store store) {
        JSONObject row = order(request, store);
        JSONObject answer = Store.pick(row, DETAIL_FIELDS);
        answer.put("createDate", row.getLongValue("createDate"));
        answer.put("paymentDate", row.getLongValue("paymentDate"));
        answer.put("couponAmount", BuyEndpoints.money(row.getDoubleValue("couponAmount")));
        answer.put("platformMoney", BuyEndpoints.money(row.getDoubleValue("platformMoney")));
        return answer;
    }

    private static JSONObject send(Request request, Store store) {
        JSONObject row = order(request, store, PAID, "该订单不在待发货状态");
        String number = request.field("expressNumber", "");
        String merchant = request.field("expressMerchant", "");
        if (number.isEmpty() || merchant.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入快递公司名称或快递单号");
        }
        row.put("status", IN_CARE);
        row.put("sendExpressNumber", number);
        row.put("expressMerchant", merchant);
        row.put("toSystemDate", store.now());
        return Envelope.ok("发货成功");
    }

    private static JSONObject confirmReceipt(Request request, Store store) {
        JSONObject row = order(request, store, SENT_BACK, "该订单不在待收货状态");
        row.put("status", DONE);
        row.put("completeDate", store.now());
        return Envelope.ok("确认收货成功");
    }

    private static JSONObject delete(Request request, Store store) {
        JSONObject row = order(request, store, DONE, "该订单不能删除");
        store.table(NURSING_ORDERS).remove(row);
        return Envelope.ok("删除成功");
    }

    /** ypauth/cancelMyNursingById (ServiceEndpoints registers the route). */
    static JSONObject cancel(Request request, Store store) {
        JSONObject row = order(request, store);
        int status = row.getIntValue("status");
        if (status != UNPAID && status != PAID) {
            throw new ApiException(Envelope.FAILED, "该订单不能取消");
        }
        if (status == PAID && "1".equals(row.getString("payType"))) {
            JSONObject user = request.getUser();
            double paid = row.getDoubleValue("expectPrice") - row.getDoubleValue("couponAmount");
            user.put("balance", BuyEndpoints.money(user.getDoubleValue("balance") + paid));
            JSONObject detail = new JSONObject(true);
            detail.put("userId", user.getIntValue("id"));
            detail.put("money", BuyEndpoints.money(paid));
            detail.put("sign", INCOME);
            detail.put("type", REFUND);
            detail.put("remarks", "取消护理退款:" + row.getString("title"));
            detail.put("balance", user.get("balance"));
            detail.put("createDate", store.now());
            store.insert("accountDetails", detail);
        }
        row.put("status", CANCELLED);
        row.put("completeDate", store.now());
        return Envelope.ok("订单已取消");
    }

    /** The token's user's order in the status an action needs. */
    private static JSONObject order(Request request, Store store, int status, String refusal) {
        JSONObject row = order(request, store);
        if (row.getIntValue("status") != status) {
            throw new ApiException(Envelope.FAILED, refusal);
        }
        return row;
    }

    /** The token's user's order the request names by id or systemOrderNumber. */
    private static JSONObject order(Request request, Store store) {
        String number = request.field("systemOrderNumber");
        for (JSONObject row : store.table(NURSING_ORDERS)) {
            boolean named = number != null ? number.equals(row.getString("systemOrderNumber"))
                    : row.getIntValue("id") == request.intField("id", 0);
            if (named && isOwner(request, row)) {
                return row;
            }
        }
        throw new ApiException(Envelope.NOT_FOUND, "订单不存在");
    }

    private static boolean isOwner(Request request, JSONObject row) {
        return row.getIntValue("userId") == request.getUser().getIntValue("id");
    }
}
