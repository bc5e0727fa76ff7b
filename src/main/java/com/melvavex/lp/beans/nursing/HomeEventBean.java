/*
 * Wraps the HomeEventItem entries listed under commodityListByTypeId; the getter installs an empty
 * ArrayList when the field is null and returns the live list, so callers never get null.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: HomeEventBean
 * @Description:首页事件
 */
public class HomeEventBean extends BaseBean{
    private List<HomeEventItem> commodityListByTypeId;  //首页事件项

    public List<HomeEventItem> getCommodityListByTypeId() {
        if(commodityListByTypeId == null){
            commodityListByTypeId = new ArrayList<HomeEventItem>();
        }
        return commodityListByTypeId;
    }

    public void setCommodityListByTypeId(List<HomeEventItem> commodityListByTypeId) {
        this.commodityListByTypeId = commodityListByTypeId;
    }
    
    
}
