/*
 * Holds CommodityByTypeItem entries under the field name commodityseller, which the getter and
 * setter names follow.
 */
package com.melvavex.lp.beans.commodity;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityListByTypeBean extends BaseBean{
    private List<CommodityByTypeItem> commodityseller;

    /**
     * Lazily creates and keeps an empty ArrayList when the field is null; for example, a fresh
     * bean returns a list of size 0, and after one item is added the next call reports size 1.
     */
    public List<CommodityByTypeItem> getCommodityseller() {
        if(commodityseller==null){
            commodityseller=new ArrayList<>();
        }
        return commodityseller;
    }

    public void setCommodityseller(List<CommodityByTypeItem> commodityseller) {
        this.commodityseller = commodityseller;
    }
}
