/*
 * Wraps the VoucherItem entries in couponList; the getter installs an empty ArrayList when the
 * field is null, so callers never get null, and changes made through the returned list stay in the
 * bean.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: VoucherBean
 * @Description:套餐购买之前总优惠券列表
 */
public class VoucherBean extends BaseBean {
    private List<VoucherItem> couponList;

    public List<VoucherItem> getCouponList() {
        if(couponList == null){
            couponList = new ArrayList<VoucherItem>();
        }
        return couponList;
    }

    public void setCouponList(List<VoucherItem> couponList) {
        this.couponList = couponList;
    }
    
    
}
