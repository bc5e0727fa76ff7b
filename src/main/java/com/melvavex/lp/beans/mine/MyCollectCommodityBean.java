/*
 * Holds one collected commodity's id, title, condition name, price, type flag and cover image,
 * with string getters that never return null.
 */
package com.melvavex.lp.beans.mine;

/**
 * One collected commodity of MyCollectCommodityListBean.
 */
public class MyCollectCommodityBean {
    private int id;
    private String title;
    private String qualities;    //成色名称
    /**
     * A double, so formatting for display is up to the caller.
     */
    private double expectPrice;
    /**
     * An absent type defaults to 0, so the item shows as not authenticated.
     */
    private int type;    //1为认证商品
    private String coverImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // The empty default is written back into the field, so a missing title reads as "" from
        // then on.
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQualities() {
        // An absent condition name yields "".
        if (qualities == null) {
            qualities = "";
        }
        return qualities;
    }

    public void setQualities(String qualities) {
        this.qualities = qualities;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverImg() {
        // A missing cover image reads as "" rather than null.
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
