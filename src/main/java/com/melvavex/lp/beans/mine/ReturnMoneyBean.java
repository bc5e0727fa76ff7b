/*
 * Carries the deposit order number and deposit amount for a refund on a cancelled consignment
 * order; the order number getter gives "" when the number is unset.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: ReturnMoneyBean
 * @Description:寄卖订单取消申请退款按钮
 */
public class ReturnMoneyBean extends BaseBean{
    private String systemOrderNumber;   //押金系统订单编号
    /**
     * A double with no rounding applied here; it reads as 0.0 until set.
     */
    private double totalAmount;   //用户押金额度
    
    
    public String getSystemOrderNumber() {
        if (systemOrderNumber == null) {
            systemOrderNumber = "";
        }
        return systemOrderNumber;
    }
    public void setSystemOrderNumber(String systemOrderNumber) {
        this.systemOrderNumber = systemOrderNumber;
    }
    public double getTotalAmount() {
        return totalAmount;
    }
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
    
   
    
    
}
