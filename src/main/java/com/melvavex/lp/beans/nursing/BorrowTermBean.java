/*
 * Wraps the list of BorrowTermItem entries for instalment goods; the getter creates and keeps an
 * empty list when the field is null, so it never returns null.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: BorrowTermBean
 * @Description:商品-分期商品
 */
public class BorrowTermBean extends BaseBean{
    private List<BorrowTermItem> commodityCategoryList;

    public List<BorrowTermItem> getCommodityCategoryList() {
        if(commodityCategoryList == null){
            commodityCategoryList = new ArrayList<BorrowTermItem>();
        }
        return commodityCategoryList;
    }

    /**
     * Despite its parameter name, this fills commodityCategoryList, storing the given reference as
     * is, including null.
     */
    public void setCommodityCategoryList(List<BorrowTermItem> commoditynursingbeanlist) {
        commodityCategoryList = commoditynursingbeanlist;
    }
    
    
}
