/*
 * Replacement for the app's backend (test code): the endpoints of consigning and appraising (and
 * the choose screens' lists, which the buy screens share).
 * - ypnoauth-all/getTypeList and getTypeListByParentId (parentId) answer CommodityTypeListBean
 *   {"commodityTypeList": [{"id", "name", "typeLogo"}]}: the top categories (parentId 0) or the
 *   children of one, from the "categories" table.
 * - ypnoauth-all/getBrandList (GET) answers BrandListBean {"brandList": [...]} from "brands".
 * - ypnoauth-all/getCategoryListByKey (key) answers {"commodityCategoryList": [...]}: the seed's
 *   dictionary items of that key as they are (id, name, metaDescription, coefficient...); an
 *   unknown key gives an empty list, never none.
 * - ypauth/queryDictionaryByKey (key) answers {"value"}: the seed's text of that key (the notices
 *   are HTML); an unknown key is refused.
 * - ypauth/upfile (multipart: the file parts, token, flag) keeps each file and answers
 *   FileResultBean / UpFileBean {"url"}: the path it is served at (e.g. "/upload/3.png"), relative
 *   to the image address; several files give a comma list. Flag "2" (a user's picture: the
 *   avatar) also makes it the user's litpic.
 * - ypnoauth-all/queryEvaluation answers EvaluationBean {"minMoney", "maxMoney"}: the buy price
 *   times the brand's coefficient times the coefficient of every dictionary item sent that has one
 *   (quality, buy time, care), less and plus 10 %, in whole yuan. Each item must name an item of
 *   its key, the brand a brand and the price be above 0.
 * - ypauth/releaseConsignment stores the user's consignment in the "consignments" table with
 *   status 10 (waiting for review) and a new consignment number. The ids must name a brand, a
 *   category (when sent; the app sends "null" for none) and items of their dictionary keys; the
 *   prices must be above 0; pictures, title and message must be there.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ConsignEndpoints {

    /** queryEvaluation's item fields and their dictionary keys (accessoriesId is a comma list). */
    private static final String[][] EVALUATION_ITEMS = {{"styleId", "kss"}, {"suitableCrowdId", "syrqs"},
            {"classId", "klc"}, {"buyTimeId", "gmsjb"}, {"buyAreaId", "gmdb"}, {"materialId", "czm"},
            {"qualitiesId", "csq"}, {"maintenanceId", "byxgm"}, {"accessoriesId", "fja"}};
    /** releaseConsignment's item fields and their dictionary keys. */
    private static final String[][] CONSIGN_ITEMS = {{"qualitiesId", "csq"}, {"suitableCrowdId", "syrqs"},
            {"sourcesId", "gmdb"}, {"channelsId", "hkf"}, {"accessoriesId", "fja"}, {"isCompleteId", "pjsfwz"}};
    private static final int WAITING_FOR_REVIEW = 10;

    private ConsignEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/getTypeList", (request, store) -> types(store, 0));
        routes.add("ypnoauth-all/getTypeListByParentId",
                (request, store) -> types(store, request.intField("parentId", -1)));
        routes.add("ypnoauth-all/getBrandList", (request, store) -> list("brandList", store.table("brands")));
        routes.add("ypnoauth-all/getCategoryListByKey",
                (request, store) -> list("commodityCategoryList", store.dictionary(request.field("key"))));
        routes.add("ypauth/queryDictionaryByKey", ConsignEndpoints::dictionaryValue);
        routes.add("ypauth/upfile", ConsignEndpoints::upload);
        routes.add("ypnoauth-all/queryEvaluation", ConsignEndpoints::evaluation);
        routes.add("ypauth/releaseConsignment", ConsignEndpoints::release);
    }

    private static JSONObject types(Store store, int parentId) {
        JSONArray types = new JSONArray();
        for (JSONObject row : store.table("categories")) {
            if (row.getIntValue("parentId") == parentId) {
                types.add(Store.pick(row, "id", "name", "typeLogo"));
            }
        }
        return list("commodityTypeList", types);
    }

    private static JSONObject list(String name, Iterable<?> rows) {
        JSONArray items = new JSONArray();
        rows.forEach(items::add);
        JSONObject answer = new JSONObject(true);
        answer.put(name, items);
        return answer;
    }

    private static JSONObject dictionaryValue(Request request, Store store) {
        String value = store.dictionaryValue(request.field("key", ""));
        if (value == null) {
            throw new ApiException(Envelope.FAILED, "没有该字典项");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("value", value);
        return answer;
    }

    private static JSONObject upload(Request request, Store store) {
        if (request.getFiles().isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请选择要上传的文件");
        }
        StringBuilder urls = new StringBuilder();
        for (Request.UploadedFile file : request.getFiles()) {
            urls.append(urls.length() == 0 ? "" : ",").append(store.saveUpload(file.getFileName(), file.getData()));
        }
        if ("2".equals(request.field("flag"))) {
            request.getUser().put("litpic", urls.toString());
        }
        JSONObject answer = new JSONObject(true);
        answer.put("url", urls.toString());
        return answer;
    }

    private static JSONObject evaluation(Request request, Store store) {
        JSONObject brand = store.find("brands", request.intField("brandId", 0));
        double estimate = request.doubleField("buyMoney", 0) * (brand == null ? 0 : brand.getDoubleValue("coefficient"));
        for (String[] item : EVALUATION_ITEMS) {
            for (JSONObject chosen : items(request, store, item[0], item[1], "估价信息不完整")) {
                estimate *= chosen.containsKey("coefficient") ? chosen.getDoubleValue("coefficient") : 1;
            }
        }
        if (estimate <= 0) {
            throw new ApiException(Envelope.FAILED, "请选择品牌并输入购买价格");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("minMoney", Math.round(estimate * 0.9));
        answer.put("maxMoney", Math.round(estimate * 1.1));
        return answer;
    }

    private static JSONObject release(Request request, Store store) {
        String categoryId = request.field("categoryId", "null");
        if (store.find("brands", request.intField("brandId", 0)) == null
                || !"null".equals(categoryId) && store.find("categories", request.intField("categoryId", 0)) == null) {
            throw new ApiException(Envelope.FAILED, "请选择正确的品牌和类别");
        }
        for (String[] item : CONSIGN_ITEMS) {
            items(request, store, item[0], item[1], "寄卖信息不完整");
        }
        double buyPrice = request.doubleField("buyPrice", 0);
        double expectPrice = request.doubleField("expectPrice", 0);
        long buyTime = (long) request.doubleField("buyTime", 0);
        if (buyPrice <= 0 || expectPrice <= 0 || buyTime <= 0
                || request.field("imgUrl", "").isEmpty() || request.field("title", "").isEmpty()
                || request.field("message", "").isEmpty()) {
            throw new ApiException(Envelope.FAILED, "寄卖信息不完整");
        }
        JSONObject row = new JSONObject(true);
        row.put("userId", request.getUser().getIntValue("id"));
        row.put("status", WAITING_FOR_REVIEW);
        row.put("type", 0);
        row.put("categoryId", request.intField("categoryId", 0));
        row.put("brandId", request.intField("brandId", 0));
        for (String[] item : CONSIGN_ITEMS) {
            row.put(item[0], item[0].equals("accessoriesId") ? request.field(item[0]) : request.intField(item[0], 0));
        }
        row.put("buyTime", buyTime);
        row.put("buyPrice", buyPrice);
        row.put("expectPrice", expectPrice);
        for (String field : new String[] {"imgUrl", "coverImg", "title", "message"}) {
            row.put(field, request.field(field));
        }
        row.put("createDate", store.now());
        store.insert("consignments", row);
        row.put("systemOrderNumber", "JM" + new SimpleDateFormat("yyyyMMdd").format(new Date(store.now()))
                + String.format("%06d", row.getIntValue("id")));
        return null;
    }

    /** The dictionary items of that key named by the field (a comma list); refused when one is unknown. */
    private static List<JSONObject> items(Request request, Store store, String field, String key, String refusal) {
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : request.field(field, "").split(",")) {
            JSONObject item = store.dictionary(key).stream()
                    .filter(i -> id.trim().equals(i.getString("id"))).findFirst().orElse(null);
            if (item == null) {
                throw new ApiException(Envelope.FAILED, refusal);
            }
            chosen.add(item);
        }
        return chosen;
    }
}
