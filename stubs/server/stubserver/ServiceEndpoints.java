/*
 * Replacement for the app's backend (test code): the endpoints of the home services: nursing,
 * borrowing against an item, the presale list and buying from it, and addresses.
 * Paged lists count pageNumber from 0 and answer pageBean beside the rows (BuyEndpoints.page).
 * Nursing:
 * - ypnoauth-all/getNursingList (pageNumber, pageSize) answers NursingListBean
 *   {"commoditynursingbeanlist": [{"id", "title", "price", "describe", "coverImg"}]} from the
 *   "nursing" packages; ypnoauth-all/getNursingDetailsById (id) answers one of them with its
 *   "introduce" and "imgUrl" pictures.
 * - ypauth/buyNursing (nursingId) makes an unpaid nursing order (status 30) in "nursingOrders" for
 *   the token's user and answers {"systemOrderNumber"} ("HL" + date + id). requestBatchPay
 *   (BuyEndpoints) pays it: 30 -> 31 (paid, waiting for the item to be sent for care).
 *   ypauth/cancelMyNursingById (systemOrderNumber) cancels the user's unpaid one, or a paid one
 *   not yet sent (refunded), 30 or 31 -> 32 (MyNursingEndpoints.cancel).
 * Borrowing (the "presales" rows, see WalletEndpoints for the statuses):
 * - ypauth/borrowCash (brandId, categoryId = a sub-category or absent, qualitiesId,
 *   suitableCrowdId, sourcesId, channelsId, accessoriesId, isCompleteId, buyTime, buyPrice,
 *   coverImg, imgUrl, title, borrowMoney, deadlineId = an item of the term list "ypysqwqx")
 *   stores the user's borrowing with status 40 (waiting to be sent for appraisal) and answers its
 *   id as rmg. Its deadline is the term's name (days) and its interest the rate the borrow screen
 *   shows: the dictionary value of the term's metaKeywords plus the term's coefficient.
 * - ypnoauth-all/getBorrowList (pager.pageNumber, pager.pageIndex = the page size; categoryId,
 *   categoryChildId, brandId, crowdId, qualitiesId, priceMin <= money < priceMax, isOver; an empty
 *   value filters nothing; sortId 1 dearest first, 2 cheapest first, else newest first) answers
 *   PreProfitBean {"borrowList": [{"id", "title", "money", "interest", "deadline", "marketPrice",
 *   "coverImg", "isOver"}]}: the borrowings on sale (status 44, or none as seeded); money and
 *   interest always as numbers (0 when a row has none), since the rows multiply them.
 * - ypnoauth-all/getBorrowDetailsById (borrowId) answers PreProfitDetailItem: the borrowing with
 *   the names of its brand, quality, crowd and category.
 * - ypauth/buyBorrow (commodityId = the borrowing's id) lets the token's user buy another user's
 *   borrowing on sale: an unpaid investment (status 50) in "investments", the borrowing 44 -> 45;
 *   answers PreProfitOrderBean {"systemOrderNumber" ("YG" + date + id), "totalAmount" (the money),
 *   "latestDate" (ms, now plus the deadline's days)}. requestBatchPay pays it: the investment
 *   50 -> 51, the borrowing 45 -> 46, both with startDate and endDate, and the money goes to the
 *   borrower's balance (an income row in "accountDetails"). ypauth/cancelMyInvestment
 *   (systemOrderNumber) drops the user's unpaid investment and puts the borrowing back on sale.
 * Addresses ("addresses": userId, name, phone, expressAddress "area/detail", isDefaultAddress
 * "1"/"0"; one default per user), all the token's user's:
 * - ypauth/addUserExpress (expressAddress, name, phone, isDefaultAddress "1" or "") adds one;
 *   ypauth/updateUserExpress (expressId and the same fields) changes one; ypauth/setUserDefExpress
 *   (expressId) makes one the default. Empty fields are refused.
 * - ypnoauth-all/area (GET) answers the seed's province / city / county tree {"areaProvinceItemList"}.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class ServiceEndpoints {

    private static final String NURSING_ORDERS = "nursingOrders";
    private static final String PRESALES = "presales";
    private static final String INVESTMENTS = "investments";
    private static final String ADDRESSES = "addresses";
    /** Nursing orders: unpaid, paid (waiting for the item). */
    private static final int NURSING_UNPAID = 30;
    private static final int NURSING_PAID = 31;
    /** Borrowings: waiting to be sent for appraisal, on sale, ordered, bought (waiting for the buy-back). */
    static final int BORROW_NEW = 40;
    private static final int BORROW_ON_SALE = 44;
    private static final int BORROW_ORDERED = 45;
    static final int BORROW_BOUGHT = 46;
    /** Investments: unpaid, paid (waiting for the buy-back). */
    private static final int INVESTMENT_UNPAID = 50;
    private static final int INVESTMENT_PAID = 51;
    /** accountDetails: income sign, and the types of a presale and of a nursing payment. */
    private static final int INCOME = 1;
    private static final int PRESALE = 7;
    private static final int NURSING = 5;
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** borrowCash's item fields and their dictionary keys. */
    private static final String[][] BORROW_ITEMS = {{"qualitiesId", "csq"}, {"suitableCrowdId", "syrqs"},
            {"sourcesId", "gmdb"}, {"channelsId", "hkf"}, {"accessoriesId", "fja"}, {"isCompleteId", "pjsfwz"}};

    /** The nursing orders requestBatchPay pays. */
    static final BuyEndpoints.OrderKind NURSING_ORDER_KIND = new BuyEndpoints.OrderKind(NURSING_ORDERS, "userId",
            "expectPrice", NURSING_UNPAID, NURSING_PAID, NURSING, "购买护理:", (store, order) -> { });
    /** The investments requestBatchPay pays; paying one pays the borrower. */
    static final BuyEndpoints.OrderKind INVESTMENT_KIND = new BuyEndpoints.OrderKind(INVESTMENTS, "userId",
            "money", INVESTMENT_UNPAID, INVESTMENT_PAID, PRESALE, "预购商品:", ServiceEndpoints::investmentPaid);

    private ServiceEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/getNursingList", ServiceEndpoints::nursingList);
        routes.add("ypnoauth-all/getNursingDetailsById", ServiceEndpoints::nursingDetail);
        routes.add("ypauth/buyNursing", ServiceEndpoints::buyNursing);
        routes.add("ypauth/cancelMyNursingById", ServiceEndpoints::cancelNursing);
        routes.add("ypauth/borrowCash", ServiceEndpoints::borrowCash);
        routes.add("ypnoauth-all/getBorrowList", ServiceEndpoints::borrowList);
        routes.add("ypnoauth-all/getBorrowDetailsById", ServiceEndpoints::borrowDetail);
        routes.add("ypauth/buyBorrow", ServiceEndpoints::buyBorrow);
        routes.add("ypauth/cancelMyInvestment", ServiceEndpoints::cancelInvestment);
        routes.add("ypauth/addUserExpress", (request, store) -> saveAddress(request, store, null));
        routes.add("ypauth/updateUserExpress",
                (request, store) -> saveAddress(request, store, address(request, store)));
        routes.add("ypauth/setUserDefExpress", ServiceEndpoints::setDefaultAddress);
        routes.add("ypnoauth-all/area", (request, store) -> store.area());
    }

    // ---- nursing

    private static JSONObject nursingList(Request request, Store store) {
        List<JSONObject> rows = store.table("nursing");
        JSONArray items = new JSONArray();
        for (JSONObject row : BuyEndpoints.pageRows(request, rows, 10)) {
            JSONObject item = Store.pick(row, "title", "price", "describe", "coverImg");
            item.put("id", row.getString("id"));
            items.add(item);
        }
        JSONObject answer = BuyEndpoints.page(request, rows, 10);
        answer.put("commoditynursingbeanlist", items);
        return answer;
    }

    private static JSONObject nursingDetail(Request request, Store store) {
        JSONObject answer = Store.pick(nursing(store, request.intField("id", 0)),
                "title", "price", "describe", "coverImg", "introduce", "imgUrl");
        answer.put("id", request.field("id"));
        return answer;
    }

    private static JSONObject nursing(Store store, int id) {
        JSONObject nursing = store.find("nursing", id);
        if (nursing == null) {
            throw new ApiException(Envelope.FAILED, "护理项目不存在");
        }
        return nursing;
    }

    private static JSONObject buyNursing(Request request, Store store) {
        JSONObject nursing = nursing(store, request.intField("nursingId", 0));
        JSONObject order = new JSONObject(true);
        order.put("userId", request.getUser().getIntValue("id"));
        order.put("nursingId", nursing.getIntValue("id"));
        order.put("title", nursing.getString("title"));
        order.put("coverImg", nursing.getString("coverImg"));
        order.put("expectPrice", BuyEndpoints.money(nursing.getDoubleValue("price")));
        order.put("status", NURSING_UNPAID);
        order.put("createDate", store.now());
        order.put("paymentDate", 0);
        order.put("welfareId", 0);
        order.put("couponAmount", 0);
        return numbered(store, NURSING_ORDERS, order, "HL");
    }

    private static JSONObject cancelNursing(Request request, Store store) {
        return MyNursingEndpoints.cancel(request, store);
    }

    // ---- borrowing

    private static JSONObject borrowCash(Request request, Store store) {
        JSONObject brand = store.find("brands", request.intField("brandId", 0));
        JSONObject category = store.find("categories", request.intField("categoryId", 0));
        JSONObject term = item(store, "ypysqwqx", request.field("deadlineId", ""));
        double money = request.doubleField("borrowMoney", 0);
        boolean complete = brand != null && term != null && money > 0 && request.doubleField("buyPrice", 0) > 0
                && request.doubleField("buyTime", 0) > 0 && !request.field("imgUrl", "").isEmpty()
                && !request.field("title", "").isEmpty();
        for (String[] item : BORROW_ITEMS) {
            for (String id : request.field(item[0], "").split(",")) {
                complete &= item(store, item[1], id) != null;
            }
        }
        if (!complete) {
            throw new ApiException(Envelope.FAILED, "预售信息不完整");
        }
        String rate = store.dictionaryValue(term.getString("metaKeywords"));
        JSONObject row = new JSONObject(true);
        row.put("userId", request.getUser().getIntValue("id"));
        row.put("title", request.field("title"));
        row.put("money", BuyEndpoints.money(money));
        row.put("interest", new BigDecimal(rate == null ? "0" : rate).add(new BigDecimal(term.getString("coefficient")))
                .stripTrailingZeros().toPlainString());
        row.put("deadline", term.getString("name"));
        row.put("deadlineId", term.getIntValue("id"));
        row.put("buyPrice", BuyEndpoints.money(request.doubleField("buyPrice", 0)));
        row.put("marketPrice", row.get("buyPrice"));
        row.put("coverImg", request.field("coverImg"));
        row.put("imgUrl", request.field("imgUrl"));
        row.put("isOver", "0");
        row.put("categoryId", category == null ? 0 : category.getIntValue("parentId"));
        row.put("categoryChildId", category == null ? 0 : category.getIntValue("id"));
        row.put("brandId", brand.getIntValue("id"));
        row.put("qualitiesId", request.intField("qualitiesId", 0));
        row.put("crowdId", request.intField("suitableCrowdId", 0));
        row.put("sourcesId", request.intField("sourcesId", 0));
        row.put("channelsId", request.intField("channelsId", 0));
        row.put("accessoriesId", request.field("accessoriesId"));
        row.put("isCompleteId", request.intField("isCompleteId", 0));
        row.put("buyTime", (long) request.doubleField("buyTime", 0));
        row.put("status", BORROW_NEW);
        row.put("isConsignment", 0);
        row.put("createDate", store.now());
        numbered(store, PRESALES, row, "YS");
        return Envelope.ok(row.getString("id"));
    }

    /** The dictionary item of that key with that id, or null. */
    private static JSONObject item(Store store, String key, String id) {
        return store.dictionary(key).stream().filter(i -> id.trim().equals(i.getString("id"))).findFirst().orElse(null);
    }

    private static String itemName(Store store, String key, int id) {
        JSONObject item = item(store, key, String.valueOf(id));
        return item == null ? "" : item.getString("name");
    }

    /** A borrowing's status; a row without one (as seeded) is on sale. */
    private static int status(JSONObject borrow) {
        return borrow.containsKey("status") ? borrow.getIntValue("status") : BORROW_ON_SALE;
    }

    private static JSONObject borrowList(Request request, Store store) {
        double priceMin = request.doubleField("priceMin", Double.NEGATIVE_INFINITY);
        double priceMax = request.doubleField("priceMax", Double.POSITIVE_INFINITY);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table(PRESALES)) {
            double money = row.getDoubleValue("money");
            if (status(row) == BORROW_ON_SALE && money >= priceMin && money < priceMax
                    && matches(request, row, "categoryId", "categoryId")
                    && matches(request, row, "categoryChildId", "categoryChildId")
                    && matches(request, row, "brandId", "brandId") && matches(request, row, "crowdId", "crowdId")
                    && matches(request, row, "qualitiesId", "qualitiesId") && matches(request, row, "isOver", "isOver")) {
                rows.add(row);
            }
        }
        Comparator<JSONObject> newest = Comparator.comparingLong((JSONObject r) -> r.getLongValue("createDate"))
                .thenComparingInt(r -> r.getIntValue("id")).reversed();
        Comparator<JSONObject> cheapest = Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("money"));
        String sortId = request.field("sortId", "");
        rows.sort("1".equals(sortId) ? cheapest.reversed().thenComparing(newest)
                : "2".equals(sortId) ? cheapest.thenComparing(newest) : newest);
        int size = Math.max(1, request.intField("pager.pageIndex", 20));
        int page = Math.max(0, request.intField("pager.pageNumber", 0));
        JSONArray items = new JSONArray();
        for (JSONObject row : rows.subList(Math.min(rows.size(), page * size), Math.min(rows.size(), page * size + size))) {
            items.add(borrowItem(row, "isOver"));
        }
        JSONObject pageBean = new JSONObject(true);
        pageBean.put("pageNumber", page);
        pageBean.put("pageSize", size);
        pageBean.put("totalPage", (rows.size() + size - 1) / size);
        JSONObject answer = new JSONObject(true);
        answer.put("borrowList", items);
        answer.put("pageBean", pageBean);
        return answer;
    }

    /** A borrowing as the app reads it: money and interest always numbers (the rows multiply them). */
    private static JSONObject borrowItem(JSONObject row, String... more) {
        JSONObject item = Store.pick(row, "title");
        item.put("id", row.getString("id"));
        item.put("money", BuyEndpoints.money(row.getDoubleValue("money")));
        item.put("interest", row.getDoubleValue("interest"));
        item.putAll(Store.pick(row, "deadline", "marketPrice", "coverImg"));
        item.putAll(Store.pick(row, more));
        return item;
    }

    /** Whether the row's field equals the request's; an absent, empty or "-1" field matches all. */
    private static boolean matches(Request request, JSONObject row, String field, String column) {
        String value = request.field(field, "").trim();
        return value.isEmpty() || "-1".equals(value) || value.equals(row.getString(column));
    }

    private static JSONObject borrowDetail(Request request, Store store) {
        JSONObject row = borrowing(store, request.intField("borrowId", 0));
        JSONObject answer = borrowItem(row, "imgUrl");
        JSONObject brand = store.find("brands", row.getIntValue("brandId"));
        JSONObject category = store.find("categories", row.getIntValue("categoryChildId"));
        answer.put("brandName", brand == null ? "" : brand.getString("brandCnName"));
        answer.put("qualitiesName", itemName(store, "csq", row.getIntValue("qualitiesId")));
        answer.put("suitableCrowdName", itemName(store, "syrqs", row.getIntValue("crowdId")));
        answer.put("categoryName", category == null ? "" : category.getString("name"));
        return answer;
    }

    private static JSONObject borrowing(Store store, int id) {
        JSONObject row = store.find(PRESALES, id);
        if (row == null) {
            throw new ApiException(Envelope.NOT_FOUND, "预售商品不存在");
        }
        return row;
    }

    private static JSONObject buyBorrow(Request request, Store store) {
        JSONObject borrow = borrowing(store, request.intField("commodityId", 0));
        int userId = request.getUser().getIntValue("id");
        if (status(borrow) != BORROW_ON_SALE || borrow.getIntValue("userId") == userId) {
            throw new ApiException(Envelope.FAILED, "该预售商品不能购买");
        }
        long latestDate = store.now() + borrow.getIntValue("deadline") * DAY;
        JSONObject investment = new JSONObject(true);
        investment.put("userId", userId);
        investment.put("borrowId", borrow.getIntValue("id"));
        investment.put("title", borrow.getString("title"));
        investment.put("coverImg", borrow.getString("coverImg"));
        investment.put("money", BuyEndpoints.money(borrow.getDoubleValue("money")));
        investment.put("interest", borrow.getString("interest"));
        investment.put("deadline", borrow.getString("deadline"));
        investment.put("status", INVESTMENT_UNPAID);
        investment.put("latestDate", latestDate);
        investment.put("createDate", store.now());
        numbered(store, INVESTMENTS, investment, "YG");
        borrow.put("status", BORROW_ORDERED);
        JSONObject answer = new JSONObject(true);
        answer.put("systemOrderNumber", investment.getString("systemOrderNumber"));
        answer.put("totalAmount", investment.getString("money"));
        answer.put("latestDate", String.valueOf(latestDate));
        return answer;
    }

    /** requestBatchPay paid the investment: the borrowing is bought and the borrower gets the money. */
    private static void investmentPaid(Store store, JSONObject investment) {
        JSONObject borrow = borrowing(store, investment.getIntValue("borrowId"));
        long endDate = store.now() + investment.getIntValue("deadline") * DAY;
        for (JSONObject row : new JSONObject[] {investment, borrow}) {
            row.put("startDate", store.now());
            row.put("endDate", endDate);
        }
        borrow.put("status", BORROW_BOUGHT);
        JSONObject borrower = store.find("users", borrow.getIntValue("userId"));
        borrower.put("balance", BuyEndpoints.money(borrower.getDoubleValue("balance") + investment.getDoubleValue("money")));
        JSONObject detail = new JSONObject(true);
        detail.put("userId", borrower.getIntValue("id"));
        detail.put("money", BuyEndpoints.money(investment.getDoubleValue("money")));
        detail.put("sign", INCOME);
        detail.put("type", PRESALE);
        detail.put("remarks", "预售借款:" + borrow.getString("title"));
        detail.put("balance", borrower.get("balance"));
        detail.put("createDate", store.now());
        store.insert("accountDetails", detail);
    }

    private static JSONObject cancelInvestment(Request request, Store store) {
        JSONObject investment = own(store, INVESTMENTS, request, INVESTMENT_UNPAID);
        store.table(INVESTMENTS).remove(investment);
        borrowing(store, investment.getIntValue("borrowId")).put("status", BORROW_ON_SALE);
        return Envelope.ok("订单已取消");
    }

    /** Inserts the row and gives it its number (prefix + yyyyMMdd + id); answers {"systemOrderNumber"}. */
    private static JSONObject numbered(Store store, String table, JSONObject row, String prefix) {
        store.insert(table, row);
        row.put("systemOrderNumber", prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(store.now()))
                + String.format("%06d", row.getIntValue("id")));
        JSONObject answer = new JSONObject(true);
        answer.put("systemOrderNumber", row.getString("systemOrderNumber"));
        return answer;
    }

    /** The user's row of that table with the systemOrderNumber sent, in that status; else refused. */
    private static JSONObject own(Store store, String table, Request request, int status) {
        String number = request.field("systemOrderNumber", "");
        for (JSONObject row : store.table(table)) {
            if (number.equals(row.getString("systemOrderNumber"))
                    && row.getIntValue("userId") == request.getUser().getIntValue("id")) {
                if (row.getIntValue("status") != status) {
                    throw new ApiException(Envelope.FAILED, "该订单不能取消");
                }
                return row;
            }
        }
        throw new ApiException(Envelope.NOT_FOUND, "订单不存在");
    }

    // ---- addresses

    private static JSONObject address(Request request, Store store) {
        JSONObject row = store.find(ADDRESSES, request.intField("expressId", 0));
        if (row == null || row.getIntValue("userId") != request.getUser().getIntValue("id")) {
            throw new ApiException(Envelope.NOT_FOUND, "地址不存在");
        }
        return row;
    }

    /** Adds an address (row null) or changes that one. */
    private static JSONObject saveAddress(Request request, Store store, JSONObject row) {
        String[] fields = {"name", "phone", "expressAddress"};
        for (String field : fields) {
            if (request.field(field, "").trim().isEmpty() || "/".equals(request.field(field).trim())) {
                throw new ApiException(Envelope.FAILED, "请填写完整的收货信息");
            }
        }
        JSONObject address = row == null ? new JSONObject(true) : row;
        address.put("userId", request.getUser().getIntValue("id"));
        for (String field : fields) {
            address.put(field, request.field(field).trim());
        }
        address.put("isDefaultAddress", "0");
        if (row == null) {
            store.insert(ADDRESSES, address);
        }
        if ("1".equals(request.field("isDefaultAddress"))) {
            makeDefault(store, address);
        }
        return Envelope.ok(row == null ? "添加成功" : "修改成功");
    }

    private static JSONObject setDefaultAddress(Request request, Store store) {
        makeDefault(store, address(request, store));
        return Envelope.ok("设置默认地址成功");
    }

    private static void makeDefault(Store store, JSONObject address) {
        for (JSONObject row : store.table(ADDRESSES)) {
            if (row.getIntValue("userId") == address.getIntValue("userId")) {
                row.put("isDefaultAddress", row == address ? "1" : "0");
            }
        }
    }
}
