/*
 * Carries the reply for a newly added expected order: the order number, total amount and last
 * repayment date, each read back as "" when unset.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: PreProfitOrderBean
 * @Description:添加预期订单数据对象
 */
public class PreProfitOrderBean extends BaseBean{
    private String systemOrderNumber;   //订单编号
    /**
     * Kept as text here, whereas the refund bean holds its amount as a double, so parse this value
     * before doing any comparison or arithmetic.
     */
    private String totalAmount;   //订单金额
    /**
     * Stored as the text received, with no date parsing in this class.
     */
    private String latestDate;   //最后还款时间
    
    
    public String getSystemOrderNumber() {
        if (systemOrderNumber == null) {
            systemOrderNumber = "";
        }
        return systemOrderNumber;
    }
    public void setSystemOrderNumber(String systemOrderNumber) {
        this.systemOrderNumber = systemOrderNumber;
    }
    public String getTotalAmount() {
        if (totalAmount == null) {
            totalAmount = "";
        }
        return totalAmount;
    }
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getLatestDate() {
        if (latestDate == null) {
            latestDate = "";
        }
        return latestDate;
    }
    public void setLatestDate(String latestDate) {
        this.latestDate = latestDate;
    }
    
    
}
