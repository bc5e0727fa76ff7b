/*
 * Wraps the PreProfitItem entries held in borrowList; the getter replaces a null list with a
 * stored empty ArrayList, so it never returns null.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: PreProfitBean
 * @Description:预期收益
 */
public class PreProfitBean extends BaseBean{
    private List<PreProfitItem> borrowList;  //预期收益项

    public List<PreProfitItem> getBorrowList() {
        if(borrowList == null){
            borrowList = new ArrayList<PreProfitItem>();
        }
        return borrowList;
    }

    public void setBorrowList(List<PreProfitItem> borrowList) {
        this.borrowList = borrowList;
    }
    
    
}
