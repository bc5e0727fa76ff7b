/*
 * Wraps a list of CouponItem. When no list is set, the getter replaces it with a new empty one and
 * keeps it, so later reads share the same list.
 */
package com.melvavex.lp.beans.coupon;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CouponListBean extends BaseBean {
    private List<CouponItem> couponList;

    public List<CouponItem> getCouponList() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        return couponList;
    }

    public void setCouponList(List<CouponItem> couponList) {
        this.couponList = couponList;
    }
}
