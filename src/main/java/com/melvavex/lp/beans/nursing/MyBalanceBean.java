/*
 * Holds the user's balance as a string; getBalance returns "" instead of null and stores it.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: MyBalanceBean
 * @Description:用户余额
 */
public class MyBalanceBean extends BaseBean {
    private String balance;   //余额
    
    
    public String getBalance() {
        if (balance == null) {
            balance = "";
        }
        return balance;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
}
