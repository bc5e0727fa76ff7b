/*
 * Replacement for the app's backend (test code): the seller's own consignments (我的寄卖), on the
 * "consignments" table that ypauth/releaseConsignment (ConsignEndpoints) fills with status 10.
 * Statuses as the app's detail screens read them: 10 waiting for review, 11 review cancelled, 12
 * refused, 13 on sale, 14 waiting for the buyer to pay, 15 order in progress, 16 sold, 17 closed,
 * 18 refunded; 22 the seller is to ship it for appraisal, 23 on its way to YuPai, 24 being
 * appraised, 25 appraisal failed, 26 the platform is to ship it, 27 the platform shipped it, 28 sold.
 * - ypauth/myConsignmentList (type = the tab, pageNumber from 0, pageSize) answers
 *   MyConsignmentListBean {"sellerList": [{"id", "title", "systemOrderNumber", "status",
 *   "coverImg", "expectPrice"}]}: the token's user's consignments, newest first, of the tab's
 *   statuses: 0 全部 all, 1 寄卖中 13-15, 2 待发货 22, 3 待鉴定 23-24, 4 已售出 16, 26-28.
 * - ypauth/getMyConsignmentDetails (commodityId = the consignment id) answers
 *   MyConsignmentDetailsBean: the row's fields the bean reads (the dates as millisecond numbers;
 *   sellerId and userName are its owner), for the owner only.
 * - ypauth/sendGoodsAppraisal (systemOrderNumber, expressMerchant, expressNumber,
 *   backExpressName/Phone/Address: where it goes back to) ships a status-22 consignment for
 *   appraisal: status 23, the courier and number as expressMerchant and appraisalExpressNumber,
 *   toSystemDate now, the return address as backExpressAame/Phone/Address. Courier and number
 *   must be there.
 * - ypauth/delMyConsignmentById (commodityId = the consignment number, userId) deletes a closed
 *   consignment (11, 12 or 17) of the token's user.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class MyConsignmentEndpoints {

    private static final String CONSIGNMENTS = "consignments";
    /** The statuses of each tab of MyConsignmentActivity (tab 0 shows all). */
    private static final List<List<Integer>> TABS = Arrays.asList(null, Arrays.asList(13, 14, 15),
            Arrays.asList(22), Arrays.asList(23, 24), Arrays.asList(16, 26, 27, 28));
    private static final List<Integer> DELETABLE = Arrays.asList(11, 12, 17);
    private static final int WAITING_TO_SHIP = 22;
    private static final int ON_ITS_WAY = 23;
    /** The fields of MyConsignmentDetailsBean a row may hold. */
    private static final String[] DETAIL_FIELDS = {"id", "title", "expectPrice", "status", "type", "coverImg",
            "systemOrderNumber", "isAppraisal", "appraisalMethod", "platformMoney", "couponAmount", "createDate",
            "paymentDate", "toSystemDate", "expressMerchant", "appraisalExpressNumber", "sendGoodsDate",
            "sendExpressNumber", "completeDate", "backExpressAame", "backExpressPhone", "backExpressAddress",
            "appraisalExpense"};

    private MyConsignmentEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypauth/myConsignmentList", MyConsignmentEndpoints::list);
        routes.add("ypauth/getMyConsignmentDetails", MyConsignmentEndpoints::details);
        routes.add("ypauth/sendGoodsAppraisal", MyConsignmentEndpoints::sendForAppraisal);
        routes.add("ypauth/delMyConsignmentById", MyConsignmentEndpoints::delete);
    }

    private static JSONObject list(Request request, Store store) {
        List<JSONObject> rows = store.tabRows(CONSIGNMENTS, "userId", request.getUser().getIntValue("id"), TABS,
                request.intField("type", 0));
        int size = Math.max(1, request.intField("pageSize", 10));
        int from = Math.max(0, request.intField("pageNumber", 0)) * size;
        JSONArray items = new JSONArray();
        for (JSONObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            items.add(Store.pick(row, "id", "title", "systemOrderNumber", "status", "coverImg", "expectPrice"));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("sellerList", items);
        return answer;
    }

    private static JSONObject details(Request request, Store store) {
        JSONObject row = store.find(CONSIGNMENTS, request.intField("commodityId", 0));
        if (row == null || !isOwner(request, row)) {
            throw new ApiException(Envelope.FAILED, "寄卖不存在");
        }
        JSONObject answer = Store.pick(row, DETAIL_FIELDS);
        answer.put("sellerId", request.getUser().getIntValue("id"));
        answer.put("userName", request.getUser().getString("username"));
        return answer;
    }

    private static JSONObject sendForAppraisal(Request request, Store store) {
        JSONObject row = byNumber(request, store);
        if (row.getIntValue("status") != WAITING_TO_SHIP) {
            throw new ApiException(Envelope.FAILED, "该寄卖不在待发货状态");
        }
        String merchant = request.field("expressMerchant", "").trim();
        String number = request.field("expressNumber", "").trim();
        if (merchant.isEmpty() || number.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入快递公司名称或快递单号");
        }
        row.put("status", ON_ITS_WAY);
        row.put("expressMerchant", merchant);
        row.put("appraisalExpressNumber", number);
        row.put("toSystemDate", store.now());
        row.put("backExpressAame", request.field("backExpressName", ""));
        row.put("backExpressPhone", request.field("backExpressPhone", ""));
        row.put("backExpressAddress", request.field("backExpressAddress", ""));
        return Envelope.ok("发货成功");
    }

    private static JSONObject delete(Request request, Store store) {
        JSONObject row = byNumber(request, store);
        if (!DELETABLE.contains(row.getIntValue("status"))) {
            throw new ApiException(Envelope.FAILED, "该寄卖不能删除");
        }
        store.table(CONSIGNMENTS).remove(row);
        return Envelope.ok("删除成功");
    }

    /** The token's user's consignment whose number the request names (systemOrderNumber or commodityId). */
    private static JSONObject byNumber(Request request, Store store) {
        String number = request.field("systemOrderNumber", request.field("commodityId", ""));
        for (JSONObject row : store.table(CONSIGNMENTS)) {
            if (isOwner(request, row) && number.equals(row.getString("systemOrderNumber"))) {
                return row;
            }
        }
        throw new ApiException(Envelope.FAILED, "寄卖不存在");
    }

    private static boolean isOwner(Request request, JSONObject row) {
        return row.getIntValue("userId") == request.getUser().getIntValue("id");
    }
}
