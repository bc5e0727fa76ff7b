/*
 * Describes one nursing package in a list: id, title, price, description and cover image, all as
 * strings. Each getter replaces a null field with "" and stores it, so list views can bind the
 * values without null checks.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: NursingItem
 * @Description:护理套餐项
 */
public class NursingItem {
    private String id;   //套餐ID
    private String title;   //标题
    /**
     * Text rather than a number, so any calculation must parse it first; a missing price reads as
     * "", which does not parse.
     */
    private String price;   //价格
    private String describe;   //描述
    private String coverImg;   //封面图
    
    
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
    public String getPrice() {
        if (price == null) {
            price = "";
        }
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getDescribe() {
        if (describe == null) {
            describe = "";
        }
        return describe;
    }
    public void setDescribe(String describe) {
        this.describe = describe;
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
