/*
 * Holds one row of the expected-earnings list: item id, title, cover image, term, price, amount
 * borrowed, interest owed and overdue status, all as Strings. Every getter replaces a null field
 * with "" and keeps it, so rows can be rendered without null checks. Unlike PreProfitDetailItem,
 * this class does not extend BaseBean.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: PreProfitItem
 * @Description:预期收益项
 */
public class PreProfitItem {
    private String coverImg;   //封面图
    private String deadline;   //申请期限
    private String id;   //商品ID
    private String interest;   //已欠利息
    private String marketPrice;   //产品价格
    private String money;   //已借金额
    private String title;   //标题
    /**
     * Overdue codes are text, so compare with equals, for example "2".equals(getIsOver()) for more
     * than 7 days overdue; an unset value reads as "", which matches none of the three codes.
     */
    private String isOver;  // 是否逾期：0未逾期 1少于7逾期 2大于7逾期
    
    
    public String getIsOver() {
        if (isOver == null) {
            isOver = "";
        }
        return isOver;
    }
    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }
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
    public String getMarketPrice() {
        if (marketPrice == null) {
            marketPrice = "";
        }
        return marketPrice;
    }
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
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
    public String getCoverImg() {
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }
    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
    
    
}
