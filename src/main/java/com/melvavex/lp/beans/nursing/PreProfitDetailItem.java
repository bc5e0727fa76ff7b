/*
 * Holds the detail of one borrowed item: its brand, category, condition and crowd names, cover and
 * other images, application term, amount borrowed, interest owed and price. Every field is a
 * String, and every getter replaces a null field with "" and keeps it, so display code can use the
 * values without null checks. Amounts are kept as text and no arithmetic is done on them here, so
 * any interest or total has to be computed after parsing, and an unset amount reads as "".
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

public class PreProfitDetailItem extends BaseBean {
    private String brandName;   //品牌
    private String categoryName;   //分类
    private String coverImg;   //封面图
    private String deadline;   //申请期限
    private String id;   //商品ID
    private String imgUrl;   //图片
    /**
     * Text, not a number; for example, adding the interest owed to the borrowed amount needs both
     * values parsed first, and "" must be handled as a separate case.
     */
    private String interest;   //已欠利息
    private String marketPrice;   //价格
    private String money;   //已借金额
    /**
     * A display label such as "99新" rather than an id, so it is shown as stored.
     */
    private String qualitiesName;   //商品成色（如，99新）
    private String suitableCrowdName;   //商品适用人群（如，女装）
    private String title;   //标题
    
    
    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }
    public void setId(String id) {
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
    public String getMoney() {
        if (money == null) {
            money = "";
        }
        return money;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public String getInterest() {
        if (interest == null) {
            interest = "";
        }
        return interest;
    }
    public void setInterest(String interest) {
        this.interest = interest;
    }
    public String getDeadline() {
        if (deadline == null) {
            deadline = "";
        }
        return deadline;
    }
    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
    public String getMarketPrice() {
        if (marketPrice == null) {
            marketPrice = "";
        }
        return marketPrice;
    }
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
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
    public String getBrandName() {
        if (brandName == null) {
            brandName = "";
        }
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    public String getImgUrl() {
        if (imgUrl == null) {
            imgUrl = "";
        }
        return imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getQualitiesName() {
        if (qualitiesName == null) {
            qualitiesName = "";
        }
        return qualitiesName;
    }
    public void setQualitiesName(String qualitiesName) {
        this.qualitiesName = qualitiesName;
    }
    public String getSuitableCrowdName() {
        if (suitableCrowdName == null) {
            suitableCrowdName = "";
        }
        return suitableCrowdName;
    }
    public void setSuitableCrowdName(String suitableCrowdName) {
        this.suitableCrowdName = suitableCrowdName;
    }
    public String getCategoryName() {
        if (categoryName == null) {
            categoryName = "";
        }
        return categoryName;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    
    
    
}
