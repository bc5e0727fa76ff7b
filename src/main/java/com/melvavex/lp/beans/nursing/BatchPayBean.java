/*
 * Carries one batch payment's order text, device ip, signing values, pay type, prepay id, fee and
 * trade number, type and URL. Every field is a String, and every getter replaces a null field with
 * "" and keeps it, so no getter here returns null. Setters store values as given; a null passed in
 * becomes "" again on the next read. No field is checked against another, so matching nonce,
 * timestamp and signatures to each other is left to the code that sets them.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

public class BatchPayBean extends BaseBean {
    private String description;    //订单描述
    private String ip;   //设备ip
    private String nonceStr;   //随机字符串
    private String openId;   //微信openId
    private String paySigned;   //微信自生成签名（3次签名）
    /**
     * The pay type is text here, so compare codes with equals, for example
     * "0".equals(getPayType()); an unset value reads as "", which matches neither code.
     */
    private String payType;   //0微信支付1钱包支付
    /**
     * Held as text, so prepay ids are passed through unchanged and are never parsed.
     */
    private String prepayId;   //预支付id(微信支付用)
    private String sign;   //签名
    private String signType;   //签名算法
    private String subject;   //商品描述
    private String timeStamp;   //时间戳
    /**
     * Amount in fen as text, for example "250" for 2.50 yuan; an unset value reads as "", and
     * Integer.parseInt("") throws NumberFormatException, so parse only after checking for empty.
     */
    private String totalFee;   //总价（分）
    private String tradeNo;   //交易编号
    private String tradeType;   //交易类型
    private String tradeUrl;
    
    
    public String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getIp() {
        if (ip == null) {
            ip = "";
        }
        return ip;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
    public String getNonceStr() {
        if (nonceStr == null) {
            nonceStr = "";
        }
        return nonceStr;
    }
    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }
    public String getOpenId() {
        if (openId == null) {
            openId = "";
        }
        return openId;
    }
    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public String getPaySigned() {
        if (paySigned == null) {
            paySigned = "";
        }
        return paySigned;
    }
    public void setPaySigned(String paySigned) {
        this.paySigned = paySigned;
    }
    public String getPayType() {
        if (payType == null) {
            payType = "";
        }
        return payType;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public String getPrepayId() {
        if (prepayId == null) {
            prepayId = "";
        }
        return prepayId;
    }
    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
    public String getSign() {
        if (sign == null) {
            sign = "";
        }
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    /**
     * Unlike the same getter in the recharge bean, this one defaults to "", so it never returns
     * null.
     */
    public String getSignType() {
        if (signType == null) {
            signType = "";
        }
        return signType;
    }
    public void setSignType(String signType) {
        this.signType = signType;
    }
    public String getSubject() {
        if (subject == null) {
            subject = "";
        }
        return subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getTimeStamp() {
        if (timeStamp == null) {
            timeStamp = "";
        }
        return timeStamp;
    }
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getTotalFee() {
        if (totalFee == null) {
            totalFee = "";
        }
        return totalFee;
    }
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
    public String getTradeNo() {
        if (tradeNo == null) {
            tradeNo = "";
        }
        return tradeNo;
    }
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
    public String getTradeType() {
        if (tradeType == null) {
            tradeType = "";
        }
        return tradeType;
    }
    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
    public String getTradeUrl() {
        if (tradeUrl == null) {
            tradeUrl = "";
        }
        return tradeUrl;
    }
    public void setTradeUrl(String tradeUrl) {
        this.tradeUrl = tradeUrl;
    }
    
    
}
