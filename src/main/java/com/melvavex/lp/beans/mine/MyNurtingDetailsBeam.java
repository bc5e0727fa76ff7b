/*
 * Holds the detail of one order: ids, status, title and cover image, the expected price and the
 * platform and third-party amounts, the date of each step, tracking numbers and the delivery
 * contact. Every String getter except getCouponAmount replaces a null field with "" and keeps it,
 * so those getters return a non-null value on every call. getCouponAmount returns the field as
 * set, null included. The int and double fields read 0 when never set. No method depends on
 * another, so calls may come in any order.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

public class MyNurtingDetailsBeam extends BaseBean {

    private int id;
    private int status;
    private String title;
    private String coverImg;
    private String systemOrderNumber;
    /**
     * expectPrice, platformMoney and thirdPartyMoney are primitive doubles, so a missing value
     * reads 0.0 rather than null.
     */
    private double expectPrice;
    private String paymentDate;
    private String appraisalExpressNumber;
    private String sendExpressNumber;
    private String expressName;
    private String expressPhone;
    private String expressAddress;
    /**
     * commodityId is a plain int; when never set it reads 0.
     */
    private int commodityId;
    private String completeDate;
    /**
     * couponAmount is kept as a String, not a number, so callers that do arithmetic with it have
     * to parse it themselves.
     */
    private String couponAmount;
    private double platformMoney;
    private double thirdPartyMoney;
    private String toSystemDate;
    private String sendGoodsDate;
    private String createDate;
    private String information;
    /**
     * paymentMethod and welfareId are plain int codes that this class does not interpret; 0 is
     * also what an unset field reads.
     */
    private int paymentMethod;
    private int welfareId;
    private String expressMerchant;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Example of the null rule: with title never set, the first getTitle stores "" in the field
     * and returns it; a later setTitle(null) makes the next call store "" again.
     */
    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getSystemOrderNumber() {
        if (systemOrderNumber == null) {
            systemOrderNumber = "";
        }
        return systemOrderNumber;
    }

    public void setSystemOrderNumber(String systemOrderNumber) {
        this.systemOrderNumber = systemOrderNumber;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public String getPaymentDate() {
        if (paymentDate == null) {
            paymentDate = "";
        }
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getAppraisalExpressNumber() {
        if (appraisalExpressNumber == null) {
            appraisalExpressNumber = "";
        }
        return appraisalExpressNumber;
    }

    public void setAppraisalExpressNumber(String appraisalExpressNumber) {
        this.appraisalExpressNumber = appraisalExpressNumber;
    }

    public String getSendExpressNumber() {
        if (sendExpressNumber == null) {
            sendExpressNumber = "";
        }
        return sendExpressNumber;
    }

    public void setSendExpressNumber(String sendExpressNumber) {
        this.sendExpressNumber = sendExpressNumber;
    }

    public String getExpressName() {
        if (expressName == null) {
            expressName = "";
        }
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressPhone() {
        if (expressPhone == null) {
            expressPhone = "";
        }
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getExpressAddress() {
        if (expressAddress == null) {
            expressAddress = "";
        }
        return expressAddress;
    }

    public void setExpressAddress(String expressAddress) {
        this.expressAddress = expressAddress;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCompleteDate() {
        if (completeDate == null) {
            completeDate = "";
        }
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    /**
     * Unlike the other String getters in this class, this one has no null guard, so it can return
     * null; check before calling methods on the result.
     */
    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getPlatformMoney() {
        return platformMoney;
    }

    public void setPlatformMoney(double platformMoney) {
        this.platformMoney = platformMoney;
    }

    public double getThirdPartyMoney() {
        return thirdPartyMoney;
    }

    public void setThirdPartyMoney(double thirdPartyMoney) {
        this.thirdPartyMoney = thirdPartyMoney;
    }

    public String getToSystemDate() {
        if (toSystemDate == null) {
            toSystemDate = "";
        }
        return toSystemDate;
    }

    public void setToSystemDate(String toSystemDate) {
        this.toSystemDate = toSystemDate;
    }

    public String getSendGoodsDate() {
        if (sendGoodsDate == null) {
            sendGoodsDate = "";
        }
        return sendGoodsDate;
    }

    public void setSendGoodsDate(String sendGoodsDate) {
        this.sendGoodsDate = sendGoodsDate;
    }

    public String getCreateDate() {
        if (createDate == null) {
            createDate = "";
        }
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getInformation() {
        if (information == null) {
            information = "";
        }
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public int getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(int welfareId) {
        this.welfareId = welfareId;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getExpressMerchant() {
        if (expressMerchant == null) {
            expressMerchant = "";
        }
        return expressMerchant;
    }

    public void setExpressMerchant(String expressMerchant) {
        this.expressMerchant = expressMerchant;
    }
}
