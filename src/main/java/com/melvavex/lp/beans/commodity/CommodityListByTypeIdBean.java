/*
 * Wraps a list of CommodityItem on a BaseBean subclass, the same element type as CommodityListBean
 * but under the field commodityListByTypeId.
 */
package com.melvavex.lp.beans.commodity;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityListByTypeIdBean extends BaseBean {
    private List<CommodityItem> commodityListByTypeId;

    /**
     * Null is replaced by a new ArrayList stored in the field; a later setter call with another
     * list swaps it out, and earlier references still point to the old list.
     */
    public List<CommodityItem> getCommodityListByTypeId() {
        if(commodityListByTypeId==null){
            commodityListByTypeId=new ArrayList<>();
        }
        return commodityListByTypeId;
    }

    public void setCommodityListByTypeId(List<CommodityItem> commodityListByTypeId) {
        this.commodityListByTypeId = commodityListByTypeId;
    }
}
