/*
 * Holds the ProvinceItem entries for area selection; the getter returns the live list, creating
 * and storing an empty ArrayList when the field is null, so additions made through the returned
 * list stay in the bean.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.lp.beans.ProvinceItem;

import java.util.ArrayList;
import java.util.List;

public class AreaBean extends BaseBean{
    private List<ProvinceItem> areaProvinceItemList;

    public List<ProvinceItem> getAreaProvinceItemList() {
        if(areaProvinceItemList == null){
            areaProvinceItemList = new ArrayList<ProvinceItem>();
        }
        return areaProvinceItemList;
    }

    public void setAreaProvinceItemList(List<ProvinceItem> areaProvinceItemList) {
        this.areaProvinceItemList = areaProvinceItemList;
    }
    
    
}
