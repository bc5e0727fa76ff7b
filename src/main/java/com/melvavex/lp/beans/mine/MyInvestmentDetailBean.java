/*
 * Holds the detail of one investment record as plain fields with getters and setters: the item's
 * title, cover image, amount and dates, the order numbers and the delivery contact. Every String
 * getter turns a null field into an empty string and writes it back, so the field itself is no
 * longer null after the first read. A later setter call with null undoes this until the next read.
 * The int and double fields have no such guard and read 0 when nothing set them. No method depends
 * on another, so calls may come in any order.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

public class MyInvestmentDetailBean extends BaseBean {

    /**
     * id and status are plain ints, so an unset value reads 0 and cannot be told apart from a real
     * 0.
     */
    private int id;
    private String title;
    private String safetyLock;
    private String coverImg;
    private String deadline;
    /**
     * money is a primitive double, so it can never be null and reads 0.0 when never set.
     */
    private double money;
    private String startDate;
    private String createDate;
    private String buyTime;
    private String endDate;
    private String systemOrderNumber;

    private String toSystemDate;
    private String toBuyerDate;
    private String appraisalExpressNumber;
    private String sendExpressNumber;
    private String expressName;
    private String expressMerchant;
    private String expressPhone;
    private String expressAddress;
    private int status;

    /**
     * Lazy default: a null startDate becomes "" and is stored in the field, so this getter never
     * returns null and a second call skips the branch. Example: after setStartDate(null), the
     * first get stores and returns "", and the field then holds "".
     */
    public String getStartDate() {
        if (startDate == null) {
            startDate = "";
        }
        return startDate;
    }

    /**
     * Setters store the argument as given, null included, with no trim or check; the paired getter
     * then restores "" on its next read.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSafetyLock() {
        if (safetyLock == null) {
            safetyLock = "";
        }
        return safetyLock;
    }

    public void setSafetyLock(String safetyLock) {
        this.safetyLock = safetyLock;
    }

    public String getExpressMerchant() {
        if (expressMerchant == null) {
            expressMerchant = "";
        }
        return expressMerchant;
    }

    public void setExpressMerchant(String expressMerchant) {
        this.expressMerchant = expressMerchant;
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

    /**
     * No null guard is needed here because a double cannot be null.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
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

    public String getCreateDate() {
        if (createDate == null) {
            createDate = "";
        }
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public String getSystemOrderNumber() {
        if (systemOrderNumber == null) {
            systemOrderNumber = "";
        }
        return systemOrderNumber;
    }

    public void setSystemOrderNumber(String systemOrderNumber) {
        this.systemOrderNumber = systemOrderNumber;
    }

    public String getBuyTime() {
        if (buyTime == null) {
            buyTime = "";
        }
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getEndDate() {
        if (endDate == null) {
            endDate = "";
        }
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getToSystemDate() {
        if (toSystemDate == null) {
            toSystemDate = "";
        }
        return toSystemDate;
    }

    public void setToSystemDate(String toSystemDate) {
        this.toSystemDate = toSystemDate;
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

    public String getToBuyerDate() {
        if (toBuyerDate == null) {
            toBuyerDate = "";
        }
        return toBuyerDate;
    }

    public void setToBuyerDate(String toBuyerDate) {
        this.toBuyerDate = toBuyerDate;
    }

    /**
     * status is returned raw; this class gives its values no meaning and does no range check.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
