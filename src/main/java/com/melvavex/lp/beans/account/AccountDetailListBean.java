/*
 * Carries a list of AccountDetailItem on a BaseBean subclass through a plain getter and setter.
 */
package com.melvavex.lp.beans.account;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.List;

public class AccountDetailListBean extends BaseBean{

    private List<AccountDetailItem> accountDetailsList;

    /**
     * There is no lazy creation here, so the result is null until a list is set and callers must
     * check for it.
     */
    public List<AccountDetailItem> getAccountDetailsList() {
        return accountDetailsList;
    }

    public void setAccountDetailsList(List<AccountDetailItem> accountDetailsList) {
        this.accountDetailsList = accountDetailsList;
    }
}
