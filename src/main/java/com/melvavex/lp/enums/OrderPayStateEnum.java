/*
 * Maps payment outcome codes to states: 0 is none, 1 is balance payment success and 9000 is Alipay
 * success. getOrderPayStateEnum turns a code back into its constant.
 */
package com.melvavex.lp.enums;

public enum OrderPayStateEnum {

    None(0),
    /**
     * 余额支付成功
     */
    BalancePaymentSuccess(1),
    /**
     * 支付宝支付成功
     */
    AlipaySuccess(9000),


    ;

    private int value = 0;

    private OrderPayStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }




    /**
     * Scans the constants in order and returns the first whose code matches, or null for an
     * unlisted code such as 2.
     */
    public static final OrderPayStateEnum getOrderPayStateEnum(int value) {
        OrderPayStateEnum currEnum = null;
        for (OrderPayStateEnum e : OrderPayStateEnum.values()) {
            if (e.getValue() == value) {
                currEnum = e;
                break;
            }
        }
        return currEnum;
    }
}
