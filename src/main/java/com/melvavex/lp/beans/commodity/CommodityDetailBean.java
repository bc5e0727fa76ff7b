/*
 * Carries one commodity's full detail on a BaseBean subclass: order number, images, prices, dates,
 * type, brand, quality and rowd ids with their names, counts, seller message, user and express
 * contact fields. Every String getter turns a null field into an empty string and writes it back,
 * so repeated reads return the same object and display code can skip null checks. Numeric getters
 * return the raw field, so an unset value reads as 0 or 0.0. Getters and setters work field by
 * field, and no field is derived from another.
 */
package com.melvavex.lp.beans.commodity;

import com.melvavex.basicfun.beans.BaseBean;

public class CommodityDetailBean extends BaseBean {
    private String systemOrderNumber;
    private String litpic;
    /**
     * Kept as a String, unlike the double expectPrice, so any arithmetic with expectPrice needs it
     * parsed first.
     */
    private String marketPrice;
    private int id;
    private int userId;
    /**
     * createDate and paymentDate are Strings here, whereas AccountDetailItem keeps its createDate
     * as a long.
     */
    private String createDate;
    private String paymentDate;
    private int qualitiesId;
    /**
     * An int code with no range check in setStatus; a fresh bean reads 0.
     */
    private int status;
    private String qualitiesName;
    private String imgUrl;
    private String title;
    private double expectPrice;
    /**
     * typeId, rowdId and brandId each pair with a name String below, but the bean does not keep a
     * pair consistent, so setting an id leaves its name unchanged.
     */
    private int typeId;
    private int rowdId;
    private int brandId;
    /**
     * couponAmount and thirdPartyMoney are plain doubles with no derivation, and they default to
     * 0.0.
     */
    private double couponAmount;
    private double thirdPartyMoney;
    private String typeName;
    private String brandName;
    private String rowdName;
    private int commodityCount;
    private String commodityNumber;
    private String message;//卖家留言
    private String username;
    private String expressName;
    private String expressPhone;
    private String expressAddress;
    /**
     * An int flag that is 0 on a fresh bean; its setter accepts any value.
     */
    private int isAttention;//用户是否收藏

    /**
     * Null becomes "" and is written back: a bean whose createDate was never set returns "" here
     * and on every later read until setCreateDate changes it.
     */
    public String getCreateDate() {
        if(createDate==null){
            createDate="";
        }
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Same pattern, so isEmpty() separates an unset value from a real one.
     */
    public String getPaymentDate() {
        if(paymentDate==null){
            paymentDate="";
        }
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * The three express getters each default on their own, so one may be "" while the others hold
     * text.
     */
    public String getExpressName() {
        if(expressName==null){
            expressName="";
        }
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressPhone() {
        if(expressPhone==null){
            expressPhone="";
        }
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

    public String getExpressAddress() {
        if(expressAddress==null){
            expressAddress="";
        }
        return expressAddress;
    }

    public void setExpressAddress(String expressAddress) {
        this.expressAddress = expressAddress;
    }

    /**
     * Same null-to-empty rule as BuyBorrowBean.getSystemOrderNumber.
     */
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
     * Primitives need no defaulting; this returns 0.0 if never set.
     */
    public double getThirdPartyMoney() {
        return thirdPartyMoney;
    }

    public void setThirdPartyMoney(double thirdPartyMoney) {
        this.thirdPartyMoney = thirdPartyMoney;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * The only price kept as text, and null reads as "" rather than "0", so Double.parseDouble on
     * a fresh bean's value throws NumberFormatException.
     */
    public String getMarketPrice() {
        if (marketPrice==null){
            marketPrice="";
        }
        return marketPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accepts null, which getMarketPrice later turns into "".
     */
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * Independent of brandId, so a bean can carry an id with an empty name.
     */
    public String getBrandName() {
        if(brandName==null){
            brandName="";
        }
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    /**
     * commodityNumber is text while commodityCount is an int; the class does not link them.
     */
    public String getCommodityNumber() {
        if(commodityNumber==null){
            commodityNumber="";
        }
        return commodityNumber;
    }

    public void setCommodityNumber(String commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * imgUrl and litpic are separate image strings, each defaulting to "".
     */
    public String getImgUrl() {
        if(imgUrl==null){
            imgUrl="";
        }
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getLitpic() {
        if(litpic==null){
            litpic="";
        }
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    /**
     * An absent message reads as "", so a view can show it without a null check.
     */
    public String getMessage() {
        if(message==null){
            message="";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getQualitiesId() {
        return qualitiesId;
    }

    public void setQualitiesId(int qualitiesId) {
        this.qualitiesId = qualitiesId;
    }

    public String getQualitiesName() {
        if(qualitiesName==null){
            qualitiesName="";
        }
        return qualitiesName;
    }

    public void setQualitiesName(String qualitiesName) {
        this.qualitiesName = qualitiesName;
    }

    public int getRowdId() {
        return rowdId;
    }

    public void setRowdId(int rowdId) {
        this.rowdId = rowdId;
    }

    /**
     * Pairs with rowdId and defaults to "" like the other names.
     */
    public String getRowdName() {
        if(rowdName==null){
            rowdName="";
        }
        return rowdName;
    }

    public void setRowdName(String rowdName) {
        this.rowdName = rowdName;
    }

    public String getTitle() {
        if(title==null){
            title="";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        if(typeName==null){
            typeName="";
        }
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Pairs with userId, but each is set separately.
     */
    public String getUsername() {
        if(username==null){
            username="";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
