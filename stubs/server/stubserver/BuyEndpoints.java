/*
 * Replacement for the app's backend (test code): the endpoints of buying (jobs D1 to D10).
 * Paged lists read pageNumber (counted from 0, as the app's page index) and pageSize, and answer
 * with pageBean {"pageNumber", "pageSize", "totalPage"} beside the rows.
 * - ypauth/getMyBalance (userId, or category and productPrice, or nothing but the token) answers
 *   the union of the app's three balance beans for the token's user: {"balance", "couponCount",
 *   "coupon"}: the balance, the number of the user's usable coupons (not used, not expired, and,
 *   when productPrice is sent, with a lowest spend up to that price) and the first of them (left
 *   out when there is none).
 * - ypauth/getMyCouponList (status "0" usable, "1" used, "2" expired; pageNumber, pageSize;
 *   optional category and productPrice) answers VoucherBean {"couponList": [{"id", "name",
 *   "couponAmount", "couponLowestMoney", "endDate"}]}: the token's user's coupons in that state,
 *   the usable ones narrowed to those a productPrice order may use; the category is not kept by
 *   the coupons, so every coupon serves every category.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class BuyEndpoints {

    private static final String USABLE = "0";
    private static final String USED = "1";
    private static final String EXPIRED = "2";

    private BuyEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypauth/getMyBalance", BuyEndpoints::balance);
        routes.add("ypauth/getMyCouponList", BuyEndpoints::couponList);
    }

    private static JSONObject balance(Request request, Store store) {
        JSONObject user = request.getUser();
        List<JSONObject> usable = coupons(store, user, USABLE, request.doubleField("productPrice", -1));
        JSONObject answer = new JSONObject(true);
        answer.put("balance", money(user.getDoubleValue("balance")));
        answer.put("couponCount", usable.size());
        if (!usable.isEmpty()) {
            answer.put("coupon", coupon(usable.get(0)));
        }
        return answer;
    }

    private static JSONObject couponList(Request request, Store store) {
        List<JSONObject> rows = coupons(store, request.getUser(), request.field("status", USABLE),
                request.doubleField("productPrice", -1));
        JSONArray items = new JSONArray();
        JSONObject answer = page(request, rows, 10);
        for (JSONObject row : pageRows(request, rows, 10)) {
            items.add(coupon(row));
        }
        answer.put("couponList", items);
        return answer;
    }

    /** The user's coupons in that state (see the header); productPrice below 0: any price. */
    static List<JSONObject> coupons(Store store, JSONObject user, String status, double productPrice) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject coupon : store.table("coupons")) {
            if (coupon.getIntValue("userId") != user.getIntValue("id")) {
                continue;
            }
            boolean used = coupon.getBooleanValue("used");
            boolean expired = !used && coupon.getLongValue("endDate") < store.now();
            boolean usable = !used && !expired
                    && (productPrice < 0 || coupon.getDoubleValue("couponLowestMoney") <= productPrice);
            if (USED.equals(status) ? used : EXPIRED.equals(status) ? expired : usable) {
                rows.add(coupon);
            }
        }
        return rows;
    }

    private static JSONObject coupon(JSONObject row) {
        JSONObject item = Store.pick(row, "id", "name", "couponAmount", "couponLowestMoney", "endDate");
        item.put("id", row.getString("id"));
        return item;
    }

    /** A money amount as the app shows it: 19800 rather than 19800.0, at most two decimals. */
    static BigDecimal money(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0) : value;
    }

    /** An answer holding the pageBean of that page of the rows. */
    static JSONObject page(Request request, List<?> rows, int defaultSize) {
        int size = Math.max(1, request.intField("pageSize", defaultSize));
        JSONObject pageBean = new JSONObject(true);
        pageBean.put("pageNumber", Math.max(0, request.intField("pageNumber", 0)));
        pageBean.put("pageSize", size);
        pageBean.put("totalPage", (rows.size() + size - 1) / size);
        JSONObject answer = new JSONObject(true);
        answer.put("pageBean", pageBean);
        return answer;
    }

    /** The rows of the page asked for (pageNumber from 0). */
    static <T> List<T> pageRows(Request request, List<T> rows, int defaultSize) {
        int size = Math.max(1, request.intField("pageSize", defaultSize));
        int from = Math.max(0, request.intField("pageNumber", 0)) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
