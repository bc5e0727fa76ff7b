/*
 * Region response bean that keeps the province list as plain Objects rather than typed beans, so
 * each entry stays exactly as the parser produced it; getAreaProvinceItemList creates and keeps an
 * empty list when none was set.
 */
package com.melvavex.basicfun.beans.address;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：地区(省市区)数据
 */
public class AreaBean extends BaseBean {
    /**
     * 省列表，每项为{"areaName":..,"areaCityItemList":[{"areaName":..,"areaCountyItemList":[..]}]}，
     * 原样保留以便AddressInitTask按json解析
     */
    private List<Object> areaProvinceItemList;

    /**
     * The empty list is stored, so repeated calls return the same instance.
     */
    public List<Object> getAreaProvinceItemList() {
        if (areaProvinceItemList == null) {
            areaProvinceItemList = new ArrayList<Object>();
        }
        return areaProvinceItemList;
    }

    public void setAreaProvinceItemList(List<Object> areaProvinceItemList) {
        this.areaProvinceItemList = areaProvinceItemList;
    }
}
