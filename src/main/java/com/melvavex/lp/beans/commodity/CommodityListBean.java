/*
 * Wraps a list of CommodityItem on a BaseBean subclass, creating the list lazily.
 */
package com.melvavex.lp.beans.commodity;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityListBean extends BaseBean {
    private List<CommodityItem> commodityList;

    /**
     * A null field is replaced by an empty ArrayList kept in place, so callers can iterate over it
     * or add to it without a null check.
     */
    public List<CommodityItem> getCommodityList() {
        if(commodityList==null){
            commodityList=new ArrayList<>();
        }
        return commodityList;
    }

    public void setCommodityList(List<CommodityItem> commodityList) {
        this.commodityList = commodityList;
    }
}
