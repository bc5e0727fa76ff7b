/*
 * Describes one order entry: identifiers, title, cover image, expected price, several int codes,
 * express contact details and a tabPosition. It is a plain holder that does not extend BaseBean.
 * Every String getter turns null into an empty string and writes that back to the field, while
 * numeric fields fall back to Java's zero defaults. Setters store whatever they receive, including
 * null, which the next getter call then normalizes.
 */
package com.melvavex.lp.beans.mine;

public class MyAllOrderItem {
    private int id;
    private String title;
    private String systemOrderNumber;
    /**
     * status, isAppraisal, type and appraisalMethod are raw int codes. This class defines no
     * constants for them, and each reads 0 when unset.
     */
    private int status;
    private String coverImg;
    /**
     * expectPrice is a primitive double, so an unset price reads 0.0. Sums of such values carry
     * binary rounding; for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    private double expectPrice;
    private int isAppraisal;
    private int type;
    private String expressName;
    private String expressPhone;
    private String expressAddress;
    private int appraisalMethod;
    private int welfareId;
    /**
     * The explicit 0 matches the int default, so a new item reports tab 0 until setTabPosition is
     * called.
     */
    private int tabPosition = 0;

    /**
     * Returns "" rather than null when no name was set, and stores it, so after the first read the
     * field itself is no longer null.
     */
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

    public int getAppraisalMethod() {
        return appraisalMethod;
    }

    public void setAppraisalMethod(int appraisalMethod) {
        this.appraisalMethod = appraisalMethod;
    }

    public int getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(int welfareId) {
        this.welfareId = welfareId;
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

    public String getSystemOrderNumber() {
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

    public int getIsAppraisal() {
        return isAppraisal;
    }

    public void setIsAppraisal(int isAppraisal) {
        this.isAppraisal = isAppraisal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
