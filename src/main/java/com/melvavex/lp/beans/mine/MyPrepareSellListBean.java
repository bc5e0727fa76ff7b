/*
 * Wraps a list of MyPrepareSellItem in borrowList; when the field is null, its getter stores a new
 * empty ArrayList, so it never returns null.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyPrepareSellListBean extends BaseBean {

    List<MyPrepareSellItem> borrowList;

    public List<MyPrepareSellItem> getBorrowList() {
        if (borrowList == null) {
            borrowList = new ArrayList<>();
        }
        return borrowList;
    }

    public void setBorrowList(List<MyPrepareSellItem> borrowList) {
        this.borrowList = borrowList;
    }
}
