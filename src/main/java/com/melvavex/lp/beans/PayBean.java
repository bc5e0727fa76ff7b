/*
 * Holds one payment order's data: trade number, subject and description text, a trade URL, pay
 * type and total fee, the signing values, and two int flags. Every getter of an object-typed field
 * swaps a null for a default and stores it back, empty string for text, 0 for payType, 0d for
 * totalFee, so callers never get null. payFlag and isThirdPay are primitive ints, so their plain
 * accessors need no check.
 */
package com.melvavex.lp.beans;

import com.melvavex.basicfun.beans.BaseBean;

public class PayBean  extends BaseBean {

    private String tradeNo="";     //订单号
    private String subject="";      //付款详情
    private String description=""; //订单综合描述
    private String tradeUrl="";     //交易URL
    /**
     * Boxed so a setter can store null; getPayType then returns 0 instead.
     */
    private Integer payType=0;     //支付方式
    /**
     * Also boxed; a null total is read back as 0d, so an unset fee and a zero fee look the same.
     */
    private Double totalFee=0d;     //总金额
    /**
     * The only text field with no initializer: it starts null, yet getSign still returns an empty
     * string and leaves the field empty, not null.
     */
    private String sign;           //签名
    private String ip="";          //产生签名的IP地址
    private String paySigned="";   //支付签名
    private String signType="";    //加密方式
    private String timeStamp="";   //加密时间
    private String nonceStr="";    //加密随机数
    private String prepayId="";    //支付订单号
    private String openId="";
    private String tradeType="";   //交易类型
    private int payFlag=0;         //支付状态
    private int isThirdPay=0;      //是否是第三方支付

    /**
     * Pattern shared by the text getters: after setTradeNo(null), the first get returns an empty
     * string and the field holds it from then on.
     */
    public String getTradeNo() {
        if(tradeNo==null){
            tradeNo="";
        }
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getSubject() {
        if(subject ==null){
            subject ="";
        }
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        if(description ==null){
            description ="";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTradeUrl() {
        if(tradeUrl ==null){
            tradeUrl ="";
        }
        return tradeUrl;
    }

    public void setTradeUrl(String tradeUrl) {
        this.tradeUrl = tradeUrl;
    }

    /**
     * Example: setPayType(null) then getPayType() returns 0 and later reads see 0 directly; a
     * value such as 2 passes through unchanged.
     */
    public Integer getPayType() {
        if(payType ==null){
            payType =0;
        }
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Double getTotalFee() {
        if(totalFee ==null){
            totalFee =0d;
        }
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public String getSign() {
        if(sign ==null){
            sign ="";
        }
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIp() {
        if(ip ==null){
            ip ="";
        }
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPaySigned() {
        if(paySigned ==null){
            paySigned ="";
        }
        return paySigned;
    }

    public void setPaySigned(String paySigned) {
        this.paySigned = paySigned;
    }

    public String getSignType() {
        if(signType ==null){
            signType ="";
        }
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getTimeStamp() {
        if(timeStamp ==null){
            timeStamp ="";
        }
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        if(nonceStr ==null){
            nonceStr ="";
        }
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPrepayId() {
        if(prepayId ==null){
            prepayId ="";
        }
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getOpenId() {
        if(openId ==null){
            openId ="";
        }
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTradeType() {
        if(tradeType ==null){
            tradeType ="";
        }
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * No null check needed; a primitive int keeps the initializer's 0 until setPayFlag changes it.
     */
    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public int getIsThirdPay() {
        return isThirdPay;
    }

    public void setIsThirdPay(int isThirdPay) {
        this.isThirdPay = isThirdPay;
    }
}
