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
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/getScrollpic", (request, store) -> scrollpic(request, store, "scrollpics"));
        routes.add("ypnoauth-all/getActivityScrollpic", (request, store) -> scrollpic(request, store, "activities"));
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
