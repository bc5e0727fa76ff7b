/*
 * Wraps the user's NursingItem entries; reading the list through the getter creates and keeps an
 * empty ArrayList if none was set, so callers can iterate without a null check.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: NursingListBean
 * @Description:自己的套餐列表
 */
public class NursingListBean extends BaseBean{
    private List<NursingItem> commoditynursingbeanlist;

    public List<NursingItem> getCommoditynursingbeanlist() {
        if(commoditynursingbeanlist == null){
            commoditynursingbeanlist = new ArrayList<NursingItem>();
        }
        return commoditynursingbeanlist;
    }

    public void setCommoditynursingbeanlist(List<NursingItem> commoditynursingbeanlist) {
        this.commoditynursingbeanlist = commoditynursingbeanlist;
    }
    
    
}
