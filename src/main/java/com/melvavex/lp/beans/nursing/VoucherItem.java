/*
 * Describes one coupon: string id, name, amount and expiry, plus int minimum spend and selection
 * flag. The string getters store and return "" in place of null; the int fields stay 0 until set,
 * so a fresh item is unselected and has no threshold.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: VoucherItem
 * @Description:优惠券项
 */
public class VoucherItem {
    private String id;   //优惠券ID
    private String name;   //名称
    /**
     * Text, so it needs parsing before it is subtracted from a price.
     */
    private String couponAmount;   //优惠金额
    private int couponLowestMoney;   //最低消费金额,0为无门槛
    /**
     * Milliseconds as text, for example "1700000000000"; parse it as a long before comparing it
     * with the clock, and handle the "" a missing value reads as.
     */
    private String endDate;   //到期时间(毫秒)
    /**
     * An int flag, so 0 (the default) means not selected.
     */
    private int isSelect;   //是否选中:1选中
    
    
    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCouponAmount() {
        if (couponAmount == null) {
            couponAmount = "";
        }
        return couponAmount;
    }
    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
    public int getCouponLowestMoney() {
        return couponLowestMoney;
    }
    public void setCouponLowestMoney(int couponLowestMoney) {
        this.couponLowestMoney = couponLowestMoney;
    }
    public String getEndDate() {
        if (endDate == null) {
            endDate = "";
        }
        return endDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public int getIsSelect() {
        return isSelect;
    }
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
