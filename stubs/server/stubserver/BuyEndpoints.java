/*
 * Replacement for the app's backend (test code): the endpoints of buying.
 * Paged lists read pageNumber (counted from 0, as the app's page index) and pageSize, and answer
 * with pageBean {"pageNumber", "pageSize", "totalPage"} beside the rows.
 * Browsing:
 * - ypnoauth-all/getHotTypeList answers {"commodityHotTypeList": [{"id", "name", "typeLogo"}]}:
 *   the categories marked hot.
 * - ypnoauth-all/searchCommodityByTerm answers CommodityListByTypeIdBean {"commodityListByTypeId":
 *   [{"id", "title", "qualities", "expectPrice", "coverImg", "status", "type", "focuns"}]}: the
 *   commodities (sold ones too; the app marks them) filtered by what is sent: categoryId,
 *   categoryChildId ("-1": every sub-category), brandId, crowdId, qualitiesId, priceMin <=
 *   expectPrice < priceMax, title (a keyword the title contains, any case); an empty value filters
 *   nothing. sortId 1 sorts by price, highest first, 2 lowest first, else (0 or none) newest first.
 *   qualities is the quality's name (dictionary "csq"), focuns 1 when userId follows it.
 * - ypnoauth-all/commoditydetails (commodityId, token, may be empty) answers CommodityDetailBean:
 *   the commodity with its quality, brand, sub-category and crowd names, the seller's userId,
 *   username, litpic and number of commodities on sale (commodityCount), and isAttention 1 when
 *   the token's user follows it.
 * - ypauth/getUserInfoDetails (Id = me, userId = the seller) answers {"userInfoDetails": {"userId",
 *   "username", "litpic", "isAttention"}}, isAttention 1 when the token's user follows the seller;
 *   ypauth/getUserInfoCommodityList (userId = the seller, Id = me) answers HomeEventBean
 *   {"commodityListByTypeId": [...]}, the seller's commodities on sale, newest first;
 *   ypauth/attentionPeople and ypauth/missAttentionPeople (Id, userId) follow and unfollow the user
 *   for the token's user in the "userFollows" table (userId, followUserId, createDate).
 * Buying and paying:
 * - ypauth/isSetPayPwd answers success when the token's user has a trade password, else a refusal
 *   (the app then opens the screen that sets one); ypauth/checkUserPayPwd (payPwd) refuses a wrong
 *   one.
 * - ypauth/buyCommodity (commodityId, buyerUserId) makes an unpaid order (status 20) in "orders"
 *   for the token's user and takes the commodity off sale (status 14); a commodity not on sale is
 *   refused. Answers {"systemOrderNumber"}.
 * - ypauth/requestBatchPay (orderIds: order numbers, comma list; welfareId: a coupon id, "" or "0"
 *   for none; appraisalMethod "1" (other appraiser, 200 yuan) or "0"/"" (the platform's, free); express*:
 *   the address; isUseBalance) pays the token's user's unpaid orders: the total is the prices plus
 *   the appraisal fees less the coupon, which must be the user's, usable and within its lowest
 *   spend; an address is needed. An order number names a row of one of the ORDER_KINDS: "orders"
 *   (the commodities' orders) or, from ServiceEndpoints, "nursingOrders" and "investments".
 *   isUseBalance "1" takes the total from the balance (refused when it is short), writes an
 *   "accountDetails" row (sign 2, type 3 for a purchase), marks the coupon used, moves the orders
 *   to paid (status 22, waiting for the seller to send) and their commodities to 15 (the other
 *   kinds: their own paid status and what paying them does); answers {"tradeNo", "totalFee"
 *   (fen), "payType" "1"}. Otherwise (Alipay) nothing is paid yet:
 *   it answers the order string to sign ("sign") and its signature ("paySigned") with a new
 *   tradeNo kept on the orders, which stay unpaid.
 * - ypauth/getUserExpressList (userId, pageNumber, pageSize) answers SelectAddressBean
 *   {"expressList": [{"id", "name", "phone", "expressAddress", "isDefaultAddress"}]}: the token's
 *   user's addresses ("addresses" table); ypauth/getUserExpressById (userId, expressId) answers
 *   one of them as UpdateAddressBean {"name", "phone", "expressAddress", "isDefaultAddress"}.
 * Wallet parts the order screen reads:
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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;

public final class BuyEndpoints {

    /** Commodity states: on sale, ordered but not paid, paid. */
    private static final int ON_SALE = 13;
    private static final int ORDERED = 14;
    private static final int SOLD = 15;
    /** Order states: waiting for the buyer's payment, paid and waiting for the seller to send. */
    private static final int UNPAID = 20;
    private static final int PAID = 22;
    /** The fee of appraisal method "1" (another appraiser). */
    private static final int APPRAISAL_FEE = 200;
    /** accountDetails: sign of a spending, type of a purchase. */
    private static final int SPENDING = 2;
    private static final int PURCHASE = 3;
    private static final String USABLE = "0";
    private static final String USED = "1";
    private static final String EXPIRED = "2";
    private static final String ORDERS = "orders";
    private static final String USER_FOLLOWS = "userFollows";

    /**
     * A kind of order that requestBatchPay pays: its table, the field naming its buyer, its price
     * field, its unpaid and paid statuses, the accountDetails type and remarks of its payment, and
     * what else paying one does.
     */
    static final class OrderKind {
        final String table;
        final String buyerField;
        final String priceField;
        final int unpaid;
        final int paid;
        final int detailType;
        final String remarks;
        final BiConsumer<Store, JSONObject> onPaid;

        OrderKind(String table, String buyerField, String priceField, int unpaid, int paid, int detailType,
                String remarks, BiConsumer<Store, JSONObject> onPaid) {
            this.table = table;
            this.buyerField = buyerField;
            this.priceField = priceField;
            this.unpaid = unpaid;
            this.paid = paid;
            this.detailType = detailType;
            this.remarks = remarks;
            this.onPaid = onPaid;
        }
    }

    private static final OrderKind PURCHASES = new OrderKind(ORDERS, "buyerUserId", "expectPrice", UNPAID, PAID,
            PURCHASE, "购买商品:", (store, order) -> store.find("commodities", order.getIntValue("commodityId")).put("status", SOLD));
    /** The order kinds requestBatchPay looks an order number up in. */
    private static final List<OrderKind> ORDER_KINDS = Arrays.asList(PURCHASES, ServiceEndpoints.NURSING_ORDER_KIND,
            ServiceEndpoints.INVESTMENT_KIND);

    private BuyEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/getHotTypeList", BuyEndpoints::hotTypes);
        routes.add("ypnoauth-all/searchCommodityByTerm", BuyEndpoints::search);
        routes.add("ypnoauth-all/commoditydetails", BuyEndpoints::detail);
        routes.add("ypauth/getUserInfoDetails", BuyEndpoints::userInfo);
        routes.add("ypauth/getUserInfoCommodityList", BuyEndpoints::userCommodities);
        routes.add("ypauth/attentionPeople", (request, store) -> followUser(request, store, true));
        routes.add("ypauth/missAttentionPeople", (request, store) -> followUser(request, store, false));
        routes.add("ypauth/isSetPayPwd", BuyEndpoints::isSetPayPwd);
        routes.add("ypauth/checkUserPayPwd", BuyEndpoints::checkPayPwd);
        routes.add("ypauth/buyCommodity", BuyEndpoints::buy);
        routes.add("ypauth/requestBatchPay", BuyEndpoints::batchPay);
        routes.add("ypauth/getUserExpressList", BuyEndpoints::addresses);
        routes.add("ypauth/getUserExpressById", BuyEndpoints::address);
        routes.add("ypauth/getMyBalance", BuyEndpoints::balance);
        routes.add("ypauth/getMyCouponList", BuyEndpoints::couponList);
    }

    // ---- browsing

    private static JSONObject hotTypes(Request request, Store store) {
        JSONArray types = new JSONArray();
        for (JSONObject row : store.table("categories")) {
            if (row.getBooleanValue("hot")) {
                types.add(Store.pick(row, "id", "name", "typeLogo"));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("commodityHotTypeList", types);
        return answer;
    }

    private static JSONObject search(Request request, Store store) {
        String keyword = request.field("title", "").trim().toLowerCase();
        double priceMin = request.doubleField("priceMin", Double.NEGATIVE_INFINITY);
        double priceMax = request.doubleField("priceMax", Double.POSITIVE_INFINITY);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject commodity : store.table("commodities")) {
            double price = commodity.getDoubleValue("expectPrice");
            if (matches(request, commodity, "categoryId", "categoryId")
                    && matches(request, commodity, "categoryChildId", "categoryChildId")
                    && matches(request, commodity, "brandId", "brandId")
                    && matches(request, commodity, "crowdId", "crowdId")
                    && matches(request, commodity, "qualitiesId", "qualitiesId")
                    && price >= priceMin && price < priceMax
                    && commodity.getString("title").toLowerCase().contains(keyword)) {
                rows.add(commodity);
            }
        }
        Comparator<JSONObject> newest = Comparator.comparingLong((JSONObject c) -> c.getLongValue("createDate"))
                .thenComparingInt(c -> c.getIntValue("id")).reversed();
        Comparator<JSONObject> cheapest = Comparator.comparingDouble((JSONObject c) -> c.getDoubleValue("expectPrice"));
        String sortId = request.field("sortId", "");
        rows.sort("1".equals(sortId) ? cheapest.reversed().thenComparing(newest)
                : "2".equals(sortId) ? cheapest.thenComparing(newest) : newest);
        int viewerId = request.intField("userId", 0);
        JSONArray items = new JSONArray();
        for (JSONObject commodity : pageRows(request, rows, 20)) {
            JSONObject item = Store.pick(commodity, "id", "title");
            item.put("qualities", dictionaryName(store, "csq", commodity.getIntValue("qualitiesId")));
            item.putAll(Store.pick(commodity, "expectPrice", "coverImg", "status", "type"));
            item.put("focuns", followsCommodity(store, viewerId, commodity) ? 1 : 0);
            items.add(item);
        }
        JSONObject answer = page(request, rows, 20);
        answer.put("commodityListByTypeId", items);
        return answer;
    }

    /** Whether the row's field equals the request's; an absent, empty or "-1" field matches all. */
    private static boolean matches(Request request, JSONObject row, String field, String column) {
        String value = request.field(field, "").trim();
        return value.isEmpty() || "-1".equals(value) || value.equals(row.getString(column));
    }

    private static JSONObject detail(Request request, Store store) {
        JSONObject commodity = commodity(store, request.intField("commodityId", 0));
        JSONObject viewer = store.userByToken(request.field("token"));
        JSONObject seller = store.find("users", commodity.getIntValue("userId"));
        JSONObject brand = store.find("brands", commodity.getIntValue("brandId"));
        JSONObject type = store.find("categories", commodity.getIntValue("categoryChildId"));
        JSONObject answer = Store.pick(commodity, "id", "userId", "title", "expectPrice", "marketPrice", "coverImg",
                "imgUrl", "message", "commodityNumber", "status", "qualitiesId", "brandId", "createDate");
        answer.put("qualitiesName", dictionaryName(store, "csq", commodity.getIntValue("qualitiesId")));
        answer.put("brandName", brand == null ? "" : brand.getString("brandCnName"));
        answer.put("typeId", commodity.getIntValue("categoryChildId"));
        answer.put("typeName", type == null ? "" : type.getString("name"));
        answer.put("rowdId", commodity.getIntValue("crowdId"));
        answer.put("rowdName", dictionaryName(store, "syrqs", commodity.getIntValue("crowdId")));
        answer.putAll(Store.pick(seller, "username", "litpic"));
        answer.put("commodityCount", onSale(store, seller.getIntValue("id")).size());
        answer.put("isAttention", viewer != null && followsCommodity(store, viewer.getIntValue("id"), commodity) ? 1 : 0);
        return answer;
    }

    private static JSONObject userInfo(Request request, Store store) {
        JSONObject user = user(store, request.intField("userId", 0));
        JSONObject details = new JSONObject(true);
        details.put("userId", user.getIntValue("id"));
        details.putAll(Store.pick(user, "username", "litpic"));
        details.put("isAttention", findUserFollow(store, request.getUser(), user) == null ? 0 : 1);
        JSONObject answer = new JSONObject(true);
        answer.put("userInfoDetails", details);
        return answer;
    }

    private static JSONObject userCommodities(Request request, Store store) {
        JSONObject seller = user(store, request.intField("userId", 0));
        JSONArray items = new JSONArray();
        for (JSONObject commodity : onSale(store, seller.getIntValue("id"))) {
            JSONObject item = new JSONObject(true);
            item.put("id", commodity.getString("id"));
            item.put("title", commodity.getString("title"));
            item.put("qualities", dictionaryName(store, "csq", commodity.getIntValue("qualitiesId")));
            item.put("expectPrice", commodity.getString("expectPrice"));
            item.put("coverImg", commodity.getString("coverImg"));
            item.put("focuns", followsCommodity(store, request.getUser().getIntValue("id"), commodity) ? "1" : "0");
            items.add(item);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("commodityListByTypeId", items);
        return answer;
    }

    private static JSONObject followUser(Request request, Store store, boolean follow) {
        JSONObject me = request.getUser();
        JSONObject user = user(store, request.intField("userId", 0));
        JSONObject row = findUserFollow(store, me, user);
        if (follow && row == null) {
            row = new JSONObject(true);
            row.put("userId", me.getIntValue("id"));
            row.put("followUserId", user.getIntValue("id"));
            row.put("createDate", store.now());
            store.insert(USER_FOLLOWS, row);
        } else if (!follow && row != null) {
            store.table(USER_FOLLOWS).remove(row);
        }
        return Envelope.ok(follow ? "关注成功" : "已取消关注");
    }

    private static JSONObject findUserFollow(Store store, JSONObject me, JSONObject user) {
        for (JSONObject row : store.table(USER_FOLLOWS)) {
            if (row.getIntValue("userId") == me.getIntValue("id")
                    && row.getIntValue("followUserId") == user.getIntValue("id")) {
                return row;
            }
        }
        return null;
    }

    /** The seller's commodities on sale, newest first. */
    private static List<JSONObject> onSale(Store store, int sellerId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject commodity : store.table("commodities")) {
            if (commodity.getIntValue("userId") == sellerId && commodity.getIntValue("status") == ON_SALE) {
                rows.add(commodity);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createDate")).reversed());
        return rows;
    }

    /** Whether the user follows the commodity (the "follows" table of ypauth/attention). */
    private static boolean followsCommodity(Store store, int userId, JSONObject commodity) {
        for (JSONObject row : store.table("follows")) {
            if (row.getIntValue("userId") == userId && row.getIntValue("commodityId") == commodity.getIntValue("id")) {
                return true;
            }
        }
        return false;
    }

    private static String dictionaryName(Store store, String key, int id) {
        for (JSONObject item : store.dictionary(key)) {
            if (item.getIntValue("id") == id) {
                return item.getString("name");
            }
        }
        return "";
    }

    private static JSONObject commodity(Store store, int id) {
        JSONObject commodity = store.find("commodities", id);
        if (commodity == null) {
            throw new ApiException(Envelope.FAILED, "商品不存在");
        }
        return commodity;
    }

    private static JSONObject user(Store store, int id) {
        JSONObject user = store.find("users", id);
        if (user == null) {
            throw new ApiException(Envelope.FAILED, "用户不存在");
        }
        return user;
    }

    // ---- buying and paying

    private static JSONObject isSetPayPwd(Request request, Store store) {
        if (request.getUser().getString("payPwd").isEmpty()) {
            throw new ApiException(Envelope.FAILED, "未设置交易密码");
        }
        return Envelope.ok("已设置交易密码");
    }

    private static JSONObject checkPayPwd(Request request, Store store) {
        String payPwd = request.getUser().getString("payPwd");
        if (payPwd.isEmpty() || !payPwd.equals(request.field("payPwd"))) {
            throw new ApiException(Envelope.FAILED, "交易密码错误");
        }
        return null;
    }

    private static JSONObject buy(Request request, Store store) {
        JSONObject commodity = commodity(store, request.intField("commodityId", 0));
        if (commodity.getIntValue("status") != ON_SALE) {
            throw new ApiException(Envelope.FAILED, "该商品已售出");
        }
        JSONObject order = new JSONObject(true);
        order.put("buyerUserId", request.getUser().getIntValue("id"));
        order.put("sellerUserId", commodity.getIntValue("userId"));
        order.put("commodityId", commodity.getIntValue("id"));
        order.put("title", commodity.getString("title"));
        order.put("coverImg", commodity.getString("coverImg"));
        order.put("expectPrice", commodity.get("expectPrice"));
        order.put("status", UNPAID);
        order.put("createDate", store.now());
        order.put("paymentDate", 0);
        order.put("appraisalMethod", 0);
        order.put("appraisalExpense", 0);
        order.put("welfareId", 0);
        order.put("couponAmount", 0);
        store.insert(ORDERS, order);
        order.put("systemOrderNumber", "GM" + new SimpleDateFormat("yyyyMMdd").format(new Date(store.now()))
                + String.format("%06d", order.getIntValue("id")));
        commodity.put("status", ORDERED);
        JSONObject answer = new JSONObject(true);
        answer.put("systemOrderNumber", order.getString("systemOrderNumber"));
        return answer;
    }

    private static JSONObject batchPay(Request request, Store store) {
        if (MyHoldingEndpoints.isRepayment(request, store)) {
            return MyHoldingEndpoints.payRepayment(request, store);
        }
        JSONObject user = request.getUser();
        List<JSONObject> orders = new ArrayList<>();
        List<OrderKind> kinds = new ArrayList<>();
        double price = 0;
        double fees = 0;
        int fee = "1".equals(request.field("appraisalMethod")) ? APPRAISAL_FEE : 0;
        for (String number : request.field("orderIds", "").split(",")) {
            JSONObject order = null;
            for (OrderKind kind : ORDER_KINDS) {
                if (order == null && (order = unpaidOrder(store, kind, user, number.trim())) != null) {
                    kinds.add(kind);
                }
            }
            if (order == null) {
                throw new ApiException(Envelope.FAILED, "订单不存在或已支付");
            }
            orders.add(order);
            price += order.getDoubleValue(kinds.get(kinds.size() - 1).priceField);
            fees += fee;
        }
        JSONObject coupon = null;
        String welfareId = request.field("welfareId", "").trim();
        if (!welfareId.isEmpty() && !"0".equals(welfareId)) {
            coupon = coupons(store, user, USABLE, price).stream()
                    .filter(c -> c.getString("id").equals(welfareId)).findFirst().orElse(null);
            if (coupon == null) {
                throw new ApiException(Envelope.FAILED, "该抵用券不可用");
            }
        }
        if (request.field("expressAddress", "").trim().isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请选择收货地址");
        }
        double couponAmount = coupon == null ? 0 : coupon.getDoubleValue("couponAmount");
        BigDecimal total = money(Math.max(0, price + fees - couponAmount));
        String tradeNo = "PAY" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(store.now()))
                + orders.get(0).getIntValue("id");
        JSONObject answer = new JSONObject(true);
        answer.put("tradeNo", tradeNo);
        answer.put("totalFee", total.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
        if (!"1".equals(request.field("isUseBalance"))) {
            for (JSONObject order : orders) {
                order.put("tradeNo", tradeNo);
            }
            String subject = orders.get(0).getString("title");
            String sign = "app_id=stubserver&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + total.toPlainString()
                    + "\",\"subject\":\"" + subject + "\"}";
            answer.put("subject", subject);
            answer.put("sign", sign);
            answer.put("signType", "RSA2");
            answer.put("paySigned", sha256(sign));
            return answer;
        }
        double balance = user.getDoubleValue("balance");
        if (balance < total.doubleValue()) {
            throw new ApiException(Envelope.FAILED, "余额不足");
        }
        user.put("balance", money(balance - total.doubleValue()));
        JSONObject detail = new JSONObject(true);
        detail.put("userId", user.getIntValue("id"));
        detail.put("money", total);
        detail.put("sign", SPENDING);
        detail.put("type", kinds.get(0).detailType);
        detail.put("remarks", kinds.get(0).remarks + orders.get(0).getString("title"));
        detail.put("balance", user.get("balance"));
        detail.put("createDate", store.now());
        store.insert("accountDetails", detail);
        if (coupon != null) {
            coupon.put("used", true);
        }
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.get(i);
            order.put("status", kinds.get(i).paid);
            order.put("paymentDate", store.now());
            order.put("tradeNo", tradeNo);
            order.put("payType", "1");
            order.put("appraisalMethod", fee > 0 ? 1 : 0);
            order.put("appraisalExpense", fee);
            order.put("welfareId", i == 0 && coupon != null ? coupon.getIntValue("id") : 0);
            order.put("couponAmount", i == 0 ? money(couponAmount) : 0);
            for (String field : new String[] {"expressName", "expressPhone", "expressAddress"}) {
                order.put(field, request.field(field, ""));
            }
            kinds.get(i).onPaid.accept(store, order);
        }
        answer.put("payType", "1");
        return answer;
    }

    /** The user's unpaid order of that kind with that number, or null. */
    private static JSONObject unpaidOrder(Store store, OrderKind kind, JSONObject user, String number) {
        return store.table(kind.table).stream().filter(o -> number.equals(o.getString("systemOrderNumber"))
                && o.getIntValue(kind.buyerField) == user.getIntValue("id") && o.getIntValue("status") == kind.unpaid)
                .findFirst().orElse(null);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- addresses

    private static JSONObject addresses(Request request, Store store) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table("addresses")) {
            if (row.getIntValue("userId") == request.getUser().getIntValue("id")) {
                rows.add(row);
            }
        }
        JSONArray items = new JSONArray();
        for (JSONObject row : pageRows(request, rows, 10)) {
            JSONObject item = Store.pick(row, "name", "phone", "expressAddress", "isDefaultAddress");
            item.put("id", row.getString("id"));
            items.add(item);
        }
        JSONObject answer = page(request, rows, 10);
        answer.put("expressList", items);
        return answer;
    }

    private static JSONObject address(Request request, Store store) {
        JSONObject row = store.find("addresses", request.intField("expressId", 0));
        if (row == null || row.getIntValue("userId") != request.getUser().getIntValue("id")) {
            throw new ApiException(Envelope.FAILED, "地址不存在");
        }
        return Store.pick(row, "name", "phone", "expressAddress", "isDefaultAddress");
    }

    // ---- wallet parts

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
