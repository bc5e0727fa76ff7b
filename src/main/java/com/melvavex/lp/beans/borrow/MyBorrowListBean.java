/*
 * Wraps a list of MyBorrowItem on a BaseBean subclass, with the same lazy list as BorrowListBean
 * but the item type that carries status.
 */
package com.melvavex.lp.beans.borrow;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyBorrowListBean extends BaseBean{
    private List<MyBorrowItem> borrowList;

    /**
     * Example: after setBorrowList(null), the next call makes and keeps a new empty list, and a
     * second call returns that same list.
     */
    public List<MyBorrowItem> getBorrowList() {
        if(borrowList==null){
            borrowList=new ArrayList<>();
        }
        return borrowList;
    }

    public void setBorrowList(List<MyBorrowItem> borrowList) {
        this.borrowList = borrowList;
    }
}
