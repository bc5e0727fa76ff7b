/*
 * Holds one pre-sale row: id, title, order number, status, cover image, amount, deadline text and
 * a flag for whether it has been put up for consignment.
 */
package com.melvavex.lp.beans.mine;

/**
 * One pre-sale borrowing row of MyPrepareSellListBean's borrowList.
 */
public class MyPrepareSellItem {
    private int id;
    private String title;
    private String systemOrderNumber;
    /**
     * Status codes are not given meanings here; an absent status reads as 0.
     */
    private int status;
    private String coverImg;
    /**
     * Defaults to 0.0 when the response omits it.
     */
    private double money;    //预售金额
    /**
     * Free text, not a parsed date.
     */
    private String deadline;    //期限
    /**
     * Any value other than 1, including the default 0, means not yet consigned.
     */
    private int isConsignment;    //1为已发布寄卖

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        // null becomes a stored "", so a missing title shows as empty.
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSystemOrderNumber() {
        // An absent order number reads as "".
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
        // A missing cover image yields "" rather than null.
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDeadline() {
        // The empty default is written back, so a missing deadline stays "" on later reads and the
        // caller picks what to show.
        if (deadline == null) {
            deadline = "";
        }
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getIsConsignment() {
        return isConsignment;
    }

    public void setIsConsignment(int isConsignment) {
        this.isConsignment = isConsignment;
    }
}
