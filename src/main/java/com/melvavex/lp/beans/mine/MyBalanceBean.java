/*
 * Holds the wallet balance and the count of usable coupons.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 我的余额及可用抵用券数量(ypauth/getMyBalance)
 */
public class MyBalanceBean extends BaseBean {
    /**
     * Defaults to 0.0 when absent.
     */
    private double balance;
    /**
     * Defaults to 0 when absent, so a missing count reads as having no coupons.
     */
    private int couponCount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }
}
