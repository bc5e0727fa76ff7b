/*
 * Carries one recharge payment's order text, device ip, signing values (nonce, signatures, sign
 * type, timestamp), pay type code, prepay id, fee and trade identifiers. Every String getter
 * except getSignType turns a null field into "" and stores it. The int fields have plain accessors
 * and read as 0 until set.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: RechargeBean
 * @Description:充值
 */
public class RechargeBean extends BaseBean{
    private String description;   //订单描述
    private String ip;   //设备ip
    private String nonceStr;   //随机字符串
    private String openId;   //微信openId
    private String paySigned;   //微信自生成签名（3次签名）
    /**
     * An unset bean reads as code 0 because that is the int default.
     */
    private int payType;   //0微信支付1钱包支付2组合支付3支付宝支付
    /**
     * Held as an int here, so any prepay id text must be parsed into a number before it is set.
     */
    private int prepayId;   //预支付id(微信支付用)
    private String sign;   //第一次签名
    private String signType;   //签名算法
    private String subject;   //商品描述
    private String timeStamp;   //时间戳
    /**
     * Amount in fen as text, for example "1999" for 19.99 yuan; an unset value reads as "", and
     * Integer.parseInt("") throws NumberFormatException, so check for empty before parsing.
     */
    private String totalFee;   //总价（分）
    private String tradeNo;   //交易编号
    private String tradeType;  //APP
    
    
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
    public int getPayType() {
        return payType;
    }
    public void setPayType(int payType) {
        this.payType = payType;
    }
    public int getPrepayId() {
        return prepayId;
    }
    public void setPrepayId(int prepayId) {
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
     * Returns the field as is, so this getter yields null when signType was never set, and callers
     * must check for null before using it.
     */
    public String getSignType() {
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

    
}
