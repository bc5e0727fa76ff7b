/*
 * Wraps the buyerList of MyAllOrderItem entries. getBuyerList creates and stores an empty
 * ArrayList when none is set, so callers can iterate without a null check.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyAllOrderListBean extends BaseBean {
    private List<MyAllOrderItem> buyerList;


    public List<MyAllOrderItem> getBuyerList() {
        if (buyerList == null) {
            buyerList = new ArrayList<>();
        }
        return buyerList;
    }

    public void setBuyerList(List<MyAllOrderItem> buyerList) {
        this.buyerList = buyerList;
    }


}
