/*
 * Wraps a list of MyNurstingItemBean; getNursingOrderList swaps a null field for a stored empty
 * ArrayList, but since the field is public, code that reads it directly can still see null.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyNurstingListBean extends BaseBean {


    public List<MyNurstingItemBean> nursingOrderList;

    public List<MyNurstingItemBean> getNursingOrderList() {
        if (nursingOrderList == null) {
            nursingOrderList = new ArrayList<>();
        }
        return nursingOrderList;
    }

    public void setNursingOrderList(List<MyNurstingItemBean> nursingOrderList) {
        this.nursingOrderList = nursingOrderList;
    }
}
