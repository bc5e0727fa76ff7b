/*
 * Describes each payment channel by a string id, a display name and an int code, all read through
 * getters. The int codes run from 0 for None to 3 for WeChat.
 */
package com.melvavex.lp.enums;

public enum PayTypeEnum {
    /**
     * 无
     */
    None("","",0),

    /**
     * 银联
     */
    Unionpay("7c41073dce024ff0ba8a61558e9965ae","银联支付",1),

    /**
     * 支付宝
     */
    AlipayPay("b19e9fbaf07147dd9bb71355c54ff985","支付宝支付",2),

    /**
     * 微信
     */
    WXPay("e2cc04f412d344aba75e10ed46191d23","微信支付",3),



    ;

    /**
     * 值
     */
    private String value = "";

    private int intvalue=0;

    /**
     * 名称
     */
    private String name = "";

    /**
     * Takes the value, then the name, then the int code; None passes empty strings and 0.
     */
    private PayTypeEnum(String value,String name,int intvalue) {
        this.value = value;
        this.name = name;
        this.intvalue=intvalue;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getIntValue() {
        return intvalue;
    }
}
