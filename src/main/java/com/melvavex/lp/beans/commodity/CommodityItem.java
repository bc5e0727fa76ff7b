/*
 * Plain data holder for one commodity row, with string getters that turn null into a stored empty
 * string and int flags that default to 0.
 */
package com.melvavex.lp.beans.commodity;

/**
 * Element of CommodityListBean and CommodityListByTypeIdBean (the screened commodity list).
 */
public class CommodityItem {
    private int id;
    private String title;
    private String qualities;   //成色名称
    /**
     * Price is a double, so formatting for display is up to the caller.
     */
    private double expectPrice;
    private String coverImg;
    /**
     * A response without status leaves 0 here, which is not 13 and so shows as sold out.
     */
    private int status;         //13为寄卖中,其余显示售罄
    /**
     * An absent type defaults to 0, so the item is not shown as authenticated.
     */
    private int type;           //1为认证商品
    /**
     * Also 0 when absent, meaning the current user is treated as not following the item.
     */
    private int focuns;         //1为当前用户已关注

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // Like the other string getters, the "" default is written back, so later reads and any
        // later serialization see "" instead of null.
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQualities() {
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

    public String getCoverImg() {
        // An absent cover image yields "", not null; whatever loads the image receives the empty
        // string.
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public int getFocuns() {
        return focuns;
    }

    public void setFocuns(int focuns) {
        this.focuns = focuns;
    }
}
