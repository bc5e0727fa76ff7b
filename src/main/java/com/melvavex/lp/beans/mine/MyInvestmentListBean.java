/*
 * Wraps a list of MyInvestmentItem; when the field is null, the getter creates and keeps an empty
 * ArrayList, so callers always get a list they can iterate or add to.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyInvestmentListBean extends BaseBean {


    private List<MyInvestmentItem> investmentList;

    public List<MyInvestmentItem> getInvestmentList() {
        if (investmentList == null) {
            investmentList = new ArrayList<>();
        }
        return investmentList;
    }

    public void setInvestmentList(List<MyInvestmentItem> investmentList) {
        this.investmentList = investmentList;
    }


}
