/*
 * Holds the accountDetailsList of FinancialDetailItem entries. Reading it never yields null,
 * because an absent list is swapped for a stored empty ArrayList. Setting null only brings back
 * that state.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailListBean extends BaseBean {
    private List<FinancialDetailItem> accountDetailsList;

    public List<FinancialDetailItem> getAccountDetailsList() {
        if (accountDetailsList == null) {
            accountDetailsList = new ArrayList<>();
        }
        return accountDetailsList;
    }

    public void setAccountDetailsList(List<FinancialDetailItem> accountDetailsList) {
        this.accountDetailsList = accountDetailsList;
    }
}
