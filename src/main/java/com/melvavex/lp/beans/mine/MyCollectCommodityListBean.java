/*
 * Wraps commodityListByTypeId, a list of MyCollectCommodityBean. The getter lazily creates and
 * keeps an empty ArrayList, so a bean filled with a null or missing list still reads as empty
 * rather than null.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectCommodityListBean extends BaseBean {
    private List<MyCollectCommodityBean> commodityListByTypeId;

    public List<MyCollectCommodityBean> getCommodityListByTypeId() {
        if (commodityListByTypeId == null){
            commodityListByTypeId = new ArrayList<>();
        }
        return commodityListByTypeId;
    }

    public void setCommodityListByTypeId(List<MyCollectCommodityBean> commodityListByTypeId) {
        this.commodityListByTypeId = commodityListByTypeId;
    }
}
