/*
 * Holds one consignment order's id, title, order number, status code, cover image and expected
 * price, each string read back as "" when missing.
 */
package com.melvavex.lp.beans.mine;

/**
 * One consignment row of MyConsignmentListBean's sellerList.
 */
public class MyConsignmentItem {
    private int id;
    private String title;
    /**
     * The order number is a string, so it is kept as received with no numeric parsing.
     */
    private String systemOrderNumber;
    /**
     * Status codes are not given meanings here; an absent status reads as 0.
     */
    private int status;
    private String coverImg;
    /**
     * A double, so formatting for display is up to the caller.
     */
    private double expectPrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // The empty default is written back, so later reads and any later serialization see "".
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSystemOrderNumber() {
        // An absent order number reads as "", so test isEmpty() rather than null.
        if (systemOrderNumber == null) {
            systemOrderNumber = "";
        }
        return systemOrderNumber;
    }

    public void setSystemOrderNumber(String systemOrderNumber) {
        this.systemOrderNumber = systemOrderNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoverImg() {
        // A missing cover image yields "".
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public double getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(double expectPrice) {
        this.expectPrice = expectPrice;
    }
}
