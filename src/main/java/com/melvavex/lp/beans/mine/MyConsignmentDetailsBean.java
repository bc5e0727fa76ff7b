/*
 * Holds the full details of one consignment order: ids, title, cover image, money amounts, status
 * and type codes, seller and user name, express and return-contact fields, payment data and a set
 * of dates kept as strings. Its getters are not uniform. Many String getters turn null into "" and
 * store it, while level, couponAmount and the date getters return the field as is, so those may
 * yield null. appraisalExpense is a boxed Double whose getter substitutes 0.0; the other numbers
 * are primitives that read 0 when unset.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

public class MyConsignmentDetailsBean extends BaseBean {
    private String expressMerchant;
    private int isAppraisal;
    private int id;
    private String title;
    /**
     * expectPrice, platformMoney and thirdPartyMoney are primitive doubles, so an amount that
     * never arrived reads 0.0 and looks the same as a real zero.
     */
    private double expectPrice;
    private int status;
    private int type;
    private String coverImg;
    private String systemOrderNumber;
    private int sellerId;
    private String userName;
    private int appraisalMethod;

    private double platformMoney;
    /**
     * level and couponAmount are Strings with no null handling in their getters. A caller doing
     * arithmetic on couponAmount must parse it and handle null first.
     */
    private String level;//会员等级
    private String couponAmount;//优惠券金额
    private String createDate;//创建时间
    private String paymentDate;//付款日期
    private String toSystemDate;//卖家发件日期
    private String appraisalExpressNumber;//卖家发鉴单号
    private String sendGoodsDate;//加价时买家发件日期
    private String sendExpressNumber;//买家发件单号
    private String completeDate;//交易完成时间
    /**
     * surplusTimes is a long, so it can hold values beyond int range. It reads 0 when unset and is
     * returned unchanged.
     */
    private long surplusTimes;
    private String expressName;
    private String expressPhone;
    private String expressAddress;
    private String backExpressAame;//系统回件信息-联系人
    private String backExpressPhone;//系统回件信息-联系电话
    private String backExpressAddress;//系统回件信息-联系地址
    private int welfareId;//福利兑换券id
    private int paymentMethod;//付款方式
    private double thirdPartyMoney;//第三方付款金额
    private int closeCause;//订单关闭原因
    /**
     * Unlike the other amounts, this is a boxed Double, so null can mean absent here.
     * getAppraisalExpense hides that by returning 0.0.
     */
    private Double appraisalExpense;//鉴定费
    private int commodityId;//自营商品id
    private String remarks;//转交编号

    /**
     * Normalizes a null expressMerchant to "" and writes it back. The same pattern repeats for
     * title, coverImg, systemOrderNumber, userName, both express numbers and the express and
     * back-express contact fields.
     */
    public String getExpressMerchant() {
        if (expressMerchant == null) {
            expressMerchant = "";
        }
        return expressMerchant;
    }

    public void setExpressMerchant(String expressMerchant) {
        this.expressMerchant = expressMerchant;
    }

    /**
     * isAppraisal, status, type and appraisalMethod are raw int codes with no constants here, and
     * each reads 0 when unset.
     */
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

    /**
     * sellerId is a plain int, returned as stored, so 0 means either unset or an explicit 0.
     */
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

    public double getPlatformMoney() {
        return platformMoney;
    }

    public void setPlatformMoney(double platformMoney) {
        this.platformMoney = platformMoney;
    }

    /**
     * Returns level unchanged, so it is null when none was set. Unlike the nearby getters, there
     * is no empty-string fallback.
     */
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
     * createDate and the later date getters (paymentDate, toSystemDate, sendGoodsDate,
     * completeDate) pass the raw field through. Callers must check for null before formatting or
     * comparing.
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

    /**
     * The back-express getters normalize null to "" like the outbound express fields, so an absent
     * return contact reads as three empty strings.
     */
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

    /**
     * paymentMethod and welfareId are plain ints returned unchanged, and 0 is what an unset value
     * reads as.
     */
    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public double getThirdPartyMoney() {
        return thirdPartyMoney;
    }

    public void setThirdPartyMoney(double thirdPartyMoney) {
        this.thirdPartyMoney = thirdPartyMoney;
    }

    /**
     * Substitutes 0.0 and stores it, so after the first read the field is no longer null. For
     * example, an order with no fee and one with a fee of 0.0 both return 0.0.
     */
    public Double getAppraisalExpense() {
        if (appraisalExpense == null){
            appraisalExpense = 0.0;
        }
        return appraisalExpense;
    }

    /**
     * Accepts null; the next getAppraisalExpense call turns it back into 0.0.
     */
    public void setAppraisalExpense(Double appraisalExpense) {
        this.appraisalExpense = appraisalExpense;
    }
}
