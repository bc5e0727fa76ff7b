/*
 * Runs as an AsyncTask: setCacheAreaJson or setAreaData must be called before execute,
 * doInBackground turns the JSON into a tree of AreaNode lists, and onPostExecute on the UI thread
 * builds the picker dialog. The province, city and county pickers are linked by value-change
 * listeners that refill the lower columns. The confirm button reads the three values back into
 * Province, City and County beans for onAddressSelected, and subclasses override the two empty
 * hooks to get the results.
 */
package com.melvavex.basicfun.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.melvavex.basicfun.RxCache;
import com.melvavex.basicfun.beans.address.AreaBean;
import com.melvavex.core.logger.Logger;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.resources.beans.City;
import com.melvavex.resources.beans.County;
import com.melvavex.resources.beans.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址初始化任务
 * Parses the area data in the background, then shows a province / city / county picker (the county
 * column is left out when hideCounty). The data is the area reply's JSON, either the cached text
 * (setCacheAreaJson) or the fetched bean (setAreaData, which is then cached under
 * "area_cache_data" for the next picker):
 * {"areaProvinceItemList":[{"areaName":"..","areaCityItemList":[{"areaName":"..",
 * "areaCountyItemList":[{"areaName":".."}]}]}]}
 * execute(province, city, county) preselects the entries with those names (callers pass names).
 */
public class AddressInitTask extends AsyncTask<String, Void, Boolean> {
    private static final String AREA_CACHE_KEY = "area_cache_data";

    private Activity activity;
    private boolean hideCounty = false;
    private String cacheAreaJson = "";
    private AreaBean areaBean = null;
    /**
     * The parsed tree; it is non-empty whenever showPicker runs, since an empty result makes
     * doInBackground return false.
     */
    private List<AreaNode> provinces = new ArrayList<AreaNode>();
    private String defaultProvince = "", defaultCity = "", defaultCounty = "";

    /**
     * countyPicker stays null when hideCounty is set, and each use of it checks for null.
     */
    private NumberPicker provincePicker, cityPicker, countyPicker;

    public AddressInitTask(Activity activity, boolean hideCounty) {
        this.activity = activity;
        this.hideCounty = hideCounty;
    }

    /**
     * 设置缓存的地区数据(json)，非空时优先于setAreaData
     */
    public void setCacheAreaJson(String cacheAreaJson) {
        this.cacheAreaJson = cacheAreaJson;
    }

    /**
     * 设置接口返回的地区数据
     */
    public void setAreaData(AreaBean areaBean) {
        this.areaBean = areaBean;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // Missing or null arguments become empty strings, which indexOf treats as no
            // preference.
            defaultProvince = params.length > 0 && params[0] != null ? params[0] : "";
            defaultCity = params.length > 1 && params[1] != null ? params[1] : "";
            defaultCounty = params.length > 2 && params[2] != null ? params[2] : "";

            // Cached text wins; the bean is serialized only when no cached text is set.
            String json = cacheAreaJson;
            boolean fromBean = false;
            if (TextUtils.isEmpty(json) && areaBean != null) {
                json = JsonUtils.toStr(areaBean);
                fromBean = true;
            }
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            JSONObject root = new JSONObject(json);
            // Two child keys give three levels: provinces read city arrays, cities read county
            // arrays, and counties get empty children.
            provinces = parseNodes(root.optJSONArray("areaProvinceItemList"), "areaCityItemList", "areaCountyItemList");
            // Only freshly fetched data that parsed to at least one province is cached, so cached
            // text is never written back.
            if (fromBean && !provinces.isEmpty()) {
                RxCache.setCacheData(AREA_CACHE_KEY, json);
            }
            return !provinces.isEmpty();
        } catch (Exception ex) {
            Logger.L.error("init address data error:", ex);
            return false;
        }
    }

    /**
     * Each level reads the array under the first key and passes the remaining keys down, so
     * recursion ends when no keys are left. A missing array gives an empty list, non-object items
     * are skipped, and a missing areaName becomes an empty string.
     */
    private List<AreaNode> parseNodes(JSONArray array, String... childKeys) {
        List<AreaNode> nodes = new ArrayList<AreaNode>();
        if (array == null) {
            return nodes;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            AreaNode node = new AreaNode();
            node.name = item.optString("areaName", "");
            if (childKeys.length > 0) {
                String[] rest = new String[childKeys.length - 1];
                System.arraycopy(childKeys, 1, rest, 0, rest.length);
                node.children = parseNodes(item.optJSONArray(childKeys[0]), rest);
            }
            nodes.add(node);
        }
        return nodes;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Called first, whether or not data was found.
        onInitAddressCompleted();
        if (result != null && result) {
            showPicker();
        } else {
            Logger.L.info("address data is empty");
        }
    }

    private void showPicker() {
        try {
            // No dialog is shown for a missing or finishing activity.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LinearLayout contentLl = new LinearLayout(activity);
            contentLl.setOrientation(LinearLayout.HORIZONTAL);
            provincePicker = newPicker(contentLl);
            cityPicker = newPicker(contentLl);
            if (!hideCounty) {
                countyPicker = newPicker(contentLl);
            }

            // indexOf falls back to 0 when the name is absent, and provinces is non-empty here, so
            // provinces.get stays in range.
            int provinceIndex = indexOf(provinces, defaultProvince);
            fill(provincePicker, provinces, provinceIndex);
            List<AreaNode> cities = provinces.get(provinceIndex).children;
            int cityIndex = indexOf(cities, defaultCity);
            fill(cityPicker, cities, cityIndex);
            if (countyPicker != null) {
                // An empty city list leaves cityIndex at 0 with no entry there, so the county
                // column gets an empty list instead.
                List<AreaNode> counties = cities.isEmpty() ? new ArrayList<AreaNode>() : cities.get(cityIndex).children;
                fill(countyPicker, counties, indexOf(counties, defaultCounty));
            }

            provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A new province resets the city and county columns to their first entries.
                    List<AreaNode> cities = provinces.get(newVal).children;
                    fill(cityPicker, cities, 0);
                    if (countyPicker != null) {
                        fill(countyPicker, cities.isEmpty() ? new ArrayList<AreaNode>() : cities.get(0).children, 0);
                    }
                }
            });
            if (countyPicker != null) {
                cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Reads the province column's current value, since this listener receives
                        // only the city index.
                        List<AreaNode> cities = provinces.get(provincePicker.getValue()).children;
                        fill(countyPicker, cities.isEmpty() ? new ArrayList<AreaNode>() : cities.get(newVal).children, 0);
                    }
                });
            }

            new AlertDialog.Builder(activity)
                    .setTitle("选择地区")
                    .setView(contentLl)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedProcess();
                        }
                    })
                    .show();
        } catch (Exception ex) {
            Logger.L.error("show address picker error:", ex);
        }
    }

    /**
     * A level without entries gives null for it and the levels below.
     */
    private void selectedProcess() {
        // Picker values index the same lists that filled them; a blank column maps to an empty
        // child list, which the isEmpty checks turn into null.
        AreaNode provinceNode = provinces.get(provincePicker.getValue());
        Province province = new Province();
        province.setAreaName(provinceNode.name);

        City city = null;
        County county = null;
        if (!provinceNode.children.isEmpty()) {
            AreaNode cityNode = provinceNode.children.get(cityPicker.getValue());
            city = new City();
            city.setAreaName(cityNode.name);
            if (countyPicker != null && !cityNode.children.isEmpty()) {
                county = new County();
                county.setAreaName(cityNode.children.get(countyPicker.getValue()).name);
            }
        }
        onAddressSelected(province, city, county);
    }

    private NumberPicker newPicker(LinearLayout contentLl) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocks focus on the picker's inner text field, so values can be scrolled but not typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Zero width with weight 1 gives each column an equal share of the row.
        contentLl.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fill(NumberPicker picker, List<AreaNode> nodes, int selected) {
        String[] names;
        // An empty level still shows one blank entry, so the range is 0 to 0 rather than invalid.
        if (nodes.isEmpty()) {
            names = new String[]{""};
        } else {
            names = new String[nodes.size()];
            for (int i = 0; i < nodes.size(); i++) {
                names[i] = nodes.get(i).name;
            }
        }
        // Displayed values must be cleared before the range shrinks.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Clamps the requested index; e.g. selected 3 with two names becomes 1.
        picker.setValue(Math.min(selected, names.length - 1));
    }

    /**
     * Exact name match; an empty name or no match gives 0, the first entry.
     */
    private int indexOf(List<AreaNode> nodes, String name) {
        if (!TextUtils.isEmpty(name)) {
            for (int i = 0; i < nodes.size(); i++) {
                if (TextUtils.equals(nodes.get(i).name, name)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 地区数据初始化完成(无论成功与否)
     */
    protected void onInitAddressCompleted() {

    }

    /**
     * 选择地区后回调
     */
    protected void onAddressSelected(Province province, City city, County county) {

    }

    /**
     * One area with its name and the next level down; counties always have an empty child list.
     */
    private static class AreaNode {
        String name = "";
        List<AreaNode> children = new ArrayList<AreaNode>();
    }
}
