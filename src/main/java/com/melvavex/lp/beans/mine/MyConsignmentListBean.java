/*
 * Wraps sellerList of MyConsignmentItem. When the field is null, getSellerList returns a new empty
 * list without storing it, so additions to that result are not kept.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyConsignmentListBean extends BaseBean {
    private List<MyConsignmentItem> sellerList = null;

    public List<MyConsignmentItem> getSellerList() {
        return sellerList == null ? new ArrayList<>() : sellerList;
    }

    public void setSellerList(List<MyConsignmentItem> sellerList) {
        this.sellerList = sellerList;
    }
}
