/*
 * Holds the full detail of one of the user's orders: price and payment amounts, status and type
 * codes, seller and appraisal data, the timestamp of each step, tracking numbers and two sets of
 * delivery contact fields. Getters differ in how they treat a missing value. The getters for
 * title, cover image, order number, user name, tracking numbers, both contact sets and
 * expressMerchant turn null into a stored "". getAppraisalExpense turns null into a stored 0.0,
 * and the rest return the field unchanged, null included. Some money values are Strings while
 * expectPrice is a double, so callers handle each type separately.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 我的订单详情
 */

public class MyOrderDetailsBean extends BaseBean {
    private int id;
    private String title;
    private double expectPrice;

    /**
     * status, type, isAppraisal, appraisalMethod and closeCause are plain int codes; this class
     * gives them no meaning, and an unset one reads 0.
     */
    private int status;
    private int type;
    private String coverImg;
    private String systemOrderNumber;
    private int sellerId;
    private int isAppraisal;
    private String userName;
    private int appraisalMethod;
    /**
     * platformMoney is a String, not a number, and its getter passes null through, so a caller
     * formatting it has to handle null.
     */
    private String platformMoney;
    private String level;
    private String couponAmount;
    private String createDate;
    private String paymentDate;
    private String toSystemDate;
    private String appraisalExpressNumber;
    private String sendGoodsDate;
    private String sendExpressNumber;
    private String completeDate;
    /**
     * surplusTimes is a long with no unit given by this class; it reads 0 when never set.
     */
    private long surplusTimes;
    private String expressName;
    private String expressPhone;
    private String expressAddress;
    /**
     * The backExpress fields form a second contact set beside expressName, expressPhone and
     * expressAddress; their getters also default null to "".
     */
    private String backExpressAame;
    private String backExpressPhone;
    private String backExpressAddress;
    private int welfareId;
    private int commodityId;
    private int paymentMethod;
    /**
     * 第三方支付金额
     */
    private String thirdPartyMoney;
    /**
     * 鉴定费
     */
    private Double appraisalExpense;

    private String remarks;
    private int closeCause;

    private String  expressMerchant;

    /**
     * Null becomes "" and is stored, so the field stays non-null after the first read.
     */
    public String getExpressMerchant() {
        if (expressMerchant == null){
            expressMerchant = "";
        }
        return expressMerchant;
    }

    public void setExpressMerchant(String expressMerchant) {
        this.expressMerchant = expressMerchant;
    }

    public int getIsAppraisal() {
        return isAppraisal;
    }

    public void setIsAppraisal(int isAppraisal) {
        this.isAppraisal = isAppraisal;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getUserName() {
        if (userName == null) {
            userName = "";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAppraisalMethod() {
        return appraisalMethod;
    }

    public void setAppraisalMethod(int appraisalMethod) {
        this.appraisalMethod = appraisalMethod;
    }

    /**
     * No null guard: this returns null when the value was never set or was set to null.
     */
    public String getPlatformMoney() {
        return platformMoney;
    }

    public void setPlatformMoney(String platformMoney) {
        this.platformMoney = platformMoney;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * createDate, paymentDate, toSystemDate, sendGoodsDate and completeDate have no null guard
     * here, so a missing date comes back as null rather than the "" that MyNurtingDetailsBeam
     * gives for its dates.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getToSystemDate() {
        return toSystemDate;
    }

    public void setToSystemDate(String toSystemDate) {
        this.toSystemDate = toSystemDate;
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

    public String getSendGoodsDate() {
        return sendGoodsDate;
    }

    public void setSendGoodsDate(String sendGoodsDate) {
        this.sendGoodsDate = sendGoodsDate;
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

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public long getSurplusTimes() {
        return surplusTimes;
    }

    public void setSurplusTimes(long surplusTimes) {
        this.surplusTimes = surplusTimes;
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

    public String getBackExpressAame() {
        if (backExpressAame == null) {
            backExpressAame = "";
        }
        return backExpressAame;
    }

    public void setBackExpressAame(String backExpressAame) {
        this.backExpressAame = backExpressAame;
    }

    public String getBackExpressPhone() {
        if (backExpressPhone == null) {
            backExpressPhone = "";
        }
        return backExpressPhone;
    }

    public void setBackExpressPhone(String backExpressPhone) {
        this.backExpressPhone = backExpressPhone;
    }

    public String getBackExpressAddress() {
        if (backExpressAddress == null) {
            backExpressAddress = "";
        }
        return backExpressAddress;
    }

    public void setBackExpressAddress(String backExpressAddress) {
        this.backExpressAddress = backExpressAddress;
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

    public String getThirdPartyMoney() {
        return thirdPartyMoney;
    }

    public void setThirdPartyMoney(String thirdPartyMoney) {
        this.thirdPartyMoney = thirdPartyMoney;
    }

    /**
     * Example: if the fee was never set or was set to null, the first call stores 0.0 and returns
     * it, so the result is never null; a fee of 12.5 is returned unchanged.
     */
    public Double getAppraisalExpense() {
        if (appraisalExpense == null) {
            appraisalExpense = 0.00;
        }
        return appraisalExpense;
    }

    /**
     * Accepts null; the next getAppraisalExpense call then replaces it with 0.0.
     */
    public void setAppraisalExpense(Double appraisalExpense) {
        this.appraisalExpense = appraisalExpense;
    }
}
