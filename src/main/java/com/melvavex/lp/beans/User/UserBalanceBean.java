/*
 * Wallet data: a double balance and one coupon, with the coupon never returned as null.
 */
package com.melvavex.lp.beans.User;

import com.melvavex.basicfun.beans.BaseBean;
import com.melvavex.lp.beans.coupon.CouponItem;

/**
 * 用户钱包信息(ypauth/getMyBalance)
 */
public class UserBalanceBean extends BaseBean {
    private double balance;         //钱包余额
    private CouponItem coupon;      //可用优惠券

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public CouponItem getCoupon() {
        // An absent coupon becomes a new empty CouponItem that is stored, so callers cannot tell
        // "no coupon" from an empty one by a null check.
        if (coupon == null) {
            coupon = new CouponItem();
        }
        return coupon;
    }

    public void setCoupon(CouponItem coupon) {
        this.coupon = coupon;
    }
}
