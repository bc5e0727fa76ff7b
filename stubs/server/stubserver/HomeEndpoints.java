/*
 * Replacement for the app's backend (test code): the endpoints the start and the Home tab call.
 * ypnoauth-all/getScrollpic (the banner carousel, POST and GET) and
 * ypnoauth-all/getActivityScrollpic (the activity rows; the app sends no page, so all rows come)
 * answer ScrollPicListBean: {"scrollpic": [{"name", "img", "linkMode", "url"}]} from the
 * "scrollpics" and "activities" tables, in their order. The url follows the row's linkMode as
 * HomeAdapter reads it: "0" no link; "1" a web page, which HomeWebViewActivity loads as it is, so a
 * page path of this server is answered as a full URL; "2" the event id (basicId of
 * getCommodityByLinkId); "3" the JSON {typeChildId, typeChildName, brandId, brandCnName} opening
 * the filtered list, built from the row's "filter" ids and the names in the categories and brands
 * tables.
 * ypnoauth-all/getCommodityByLinkId (basicId = the event id, follwersId = the viewer's user id or
 * "") answers HomeEventBean: {"commodityListByTypeId": [{"id", "title", "qualities", "expectPrice",
 * "coverImg", "focuns"}]}, the commodities on sale (status 13) whose linkId is the event id, newest
 * first; qualities is the name of the row's quality (dictionary "csq"), focuns "1" when the viewer
 * follows the commodity, else "0".
 * ypauth/attention and ypauth/missAttention (userId, commodityId, token) follow and unfollow a
 * commodity for the token's user, in the "follows" table (userId, commodityId, createDate); an
 * unknown commodity is refused, following twice keeps one row, unfollowing what is not followed
 * changes nothing.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class HomeEndpoints {

    /** The commodities' status while on sale. */
    private static final int ON_SALE = 13;
    /** Who follows which commodity: userId, commodityId, createDate. */
    private static final String FOLLOWS = "follows";

    private HomeEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/getScrollpic", (request, store) -> scrollpic(request, store, "scrollpics"));
        routes.add("ypnoauth-all/getActivityScrollpic", (request, store) -> scrollpic(request, store, "activities"));
        routes.add("ypnoauth-all/getCommodityByLinkId", HomeEndpoints::commodityByLinkId);
        routes.add("ypauth/attention", (request, store) -> follow(request, store, true));
        routes.add("ypauth/missAttention", (request, store) -> follow(request, store, false));
    }

    private static JSONObject commodityByLinkId(Request request, Store store) {
        int linkId = request.intField("basicId", -1);
        int viewerId = request.intField("follwersId", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject commodity : store.table("commodities")) {
            if (commodity.getIntValue("linkId") == linkId && commodity.getIntValue("status") == ON_SALE) {
                rows.add(commodity);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createDate")).reversed());
        JSONArray items = new JSONArray();
        for (JSONObject commodity : rows) {
            JSONObject item = new JSONObject(true);
            item.put("id", commodity.getString("id"));
            item.put("title", commodity.getString("title"));
            item.put("qualities", qualityName(store, commodity.getIntValue("qualitiesId")));
            item.put("expectPrice", commodity.getString("expectPrice"));
            item.put("coverImg", commodity.getString("coverImg"));
            item.put("focuns", findFollow(store, viewerId, commodity.getIntValue("id")) == null ? "0" : "1");
            items.add(item);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("commodityListByTypeId", items);
        return answer;
    }

    private static JSONObject follow(Request request, Store store, boolean follow) {
        int userId = request.getUser().getIntValue("id");
        int commodityId = request.intField("commodityId", 0);
        if (store.find("commodities", commodityId) == null) {
            throw new ApiException(Envelope.FAILED, "商品不存在");
        }
        JSONObject row = findFollow(store, userId, commodityId);
        if (follow && row == null) {
            row = new JSONObject(true);
            row.put("userId", userId);
            row.put("commodityId", commodityId);
            row.put("createDate", store.now());
            store.insert(FOLLOWS, row);
        } else if (!follow && row != null) {
            store.table(FOLLOWS).remove(row);
        }
        return Envelope.ok(follow ? "关注成功" : "已取消关注");
    }

    private static JSONObject findFollow(Store store, int userId, int commodityId) {
        for (JSONObject row : store.table(FOLLOWS)) {
            if (row.getIntValue("userId") == userId && row.getIntValue("commodityId") == commodityId) {
                return row;
            }
        }
        return null;
    }

    private static String qualityName(Store store, int qualitiesId) {
        for (JSONObject quality : store.dictionary("csq")) {
            if (quality.getIntValue("id") == qualitiesId) {
                return quality.getString("name");
            }
        }
        return "";
    }

    private static JSONObject scrollpic(Request request, Store store, String table) {
        JSONArray items = new JSONArray();
        for (JSONObject row : store.table(table)) {
            JSONObject item = Store.pick(row, "name", "img", "linkMode");
            item.put("url", linkUrl(request, store, row));
            items.add(item);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("scrollpic", items);
        return answer;
    }

    private static String linkUrl(Request request, Store store, JSONObject row) {
        String linkMode = row.getString("linkMode");
        if ("3".equals(linkMode)) {
            JSONObject filter = row.getJSONObject("filter");
            JSONObject category = store.find("categories", filter.getIntValue("typeChildId"));
            JSONObject brand = store.find("brands", filter.getIntValue("brandId"));
            JSONObject url = new JSONObject(true);
            url.put("typeChildId", filter.getIntValue("typeChildId"));
            url.put("typeChildName", category == null ? "" : category.getString("name"));
            url.put("brandId", filter.getIntValue("brandId"));
            url.put("brandCnName", brand == null ? "" : brand.getString("brandCnName"));
            return url.toJSONString();
        }
        String url = row.getString("url");
        if (url == null) {
            return "";
        }
        if ("1".equals(linkMode) && url.startsWith("/")) {
            return request.getBaseUrl() + url;
        }
        return url;
    }
}
