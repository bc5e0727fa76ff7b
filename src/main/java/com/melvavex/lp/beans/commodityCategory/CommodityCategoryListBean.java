/*
 * Holds a list of CommodityCategoryItem on a BaseBean subclass. The getter returns the stored
 * reference as is, so it is null until setCommodityCategoryList is called.
 */
package com.melvavex.lp.beans.commodityCategory;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.List;

public class CommodityCategoryListBean extends BaseBean {
    private List<CommodityCategoryItem> commodityCategoryList;

    public List<CommodityCategoryItem> getCommodityCategoryList() {
        return commodityCategoryList;
    }

    public void setCommodityCategoryList(List<CommodityCategoryItem> commodityCategoryList) {
        this.commodityCategoryList = commodityCategoryList;
    }
}
