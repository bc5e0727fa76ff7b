/*
 * Carries two lists of CommodityTypeItem, a general one and a hot one. Each list is created empty
 * on first read, so callers never receive null.
 */
package com.melvavex.lp.beans.commodityType;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityTypeListBean extends BaseBean {

    private List<CommodityTypeItem> commodityTypeList;
    private List<CommodityTypeItem> commodityHotTypeList;

    /**
     * The lowercase accessor names pair with the commodityTypeList field. The lazily created list
     * is stored, so items added to the returned list stay in this bean.
     */
    public List<CommodityTypeItem> getCommoditytypelist() {
        if (commodityTypeList == null) {
            commodityTypeList = new ArrayList<>();
        }
        return commodityTypeList;
    }

    public void setCommoditytypelist(List<CommodityTypeItem> commoditytypelist) {
        this.commodityTypeList = commoditytypelist;
    }

    public List<CommodityTypeItem> getCommodityHotTypeList() {
        if (commodityHotTypeList == null) {
            commodityHotTypeList = new ArrayList<>();
        }
        return commodityHotTypeList;
    }

    public void setCommodityHotTypeList(List<CommodityTypeItem> commodityHotTypeList) {
        this.commodityHotTypeList = commodityHotTypeList;
    }
}
