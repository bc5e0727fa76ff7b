/*
 * Wraps a list of BorrowItem on a BaseBean subclass, creating the list lazily so reads never yield
 * null.
 */
package com.melvavex.lp.beans.borrow;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BorrowListBean extends BaseBean{
    private List<BorrowItem> borrowList;

    /**
     * Null is swapped for a new ArrayList kept in the field, so items added through the result
     * stay in the bean.
     */
    public List<BorrowItem> getBorrowList() {
        if(borrowList==null){
            borrowList=new ArrayList<>();
        }
        return borrowList;
    }

    public void setBorrowList(List<BorrowItem> borrowList) {
        this.borrowList = borrowList;
    }
}
