/*
 * Holds the details of a single borrow record: an id, cover image, money amount, status code,
 * title, express numbers, contact fields and a set of dates kept as strings. Every String getter
 * replaces a null field with an empty string and stores it, so callers always get a non-null
 * value. id, money and status are primitives and read 0 when unset. Setters store their argument
 * unchanged, and no date string is parsed or checked here.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

public class MyBorrowDetailBean  extends BaseBean {

    private int id;
    private String coverImg;
    /**
     * money is a primitive double, so it cannot tell a missing amount from 0.0; both read back as
     * 0.0.
     */
    private double money;
    private int status;
    private String sendExpressNumber;
    private String expressPhone;
    /**
     * startDate, endDate, toBuyerDate, toSystemDate and deadline are plain strings. Any ordering
     * or comparison between them needs the caller to parse them first.
     */
    private String startDate;
    private String title;
    private String endDate;
    private String toBuyerDate;
    private String appraisalExpressNumber;
    private String systemOrderNumber;
    private String toSystemDate;
    private String expressName;
    private String expressMerchant;
    private String expressAddress;
    private String deadline;
    private String createDate;//创建时间

    /**
     * Normalizes an unset creation date to "", so an empty string, not null, shows that no value
     * arrived.
     */
    public String getCreateDate() {
        if (createDate == null) {
            createDate = "";
        }
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverImg() {
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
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

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * status is a raw int code with no constants here. An unset status reads 0, which callers
     * cannot tell apart from an explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * sendExpressNumber and appraisalExpressNumber are separate fields. Each reads as "" when
     * never supplied, independent of the other.
     */
    public String getSendExpressNumber() {
        if (sendExpressNumber == null) {
            sendExpressNumber = "";
        }
        return sendExpressNumber;
    }

    public void setSendExpressNumber(String sendExpressNumber) {
        this.sendExpressNumber = sendExpressNumber;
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

    public String getStartDate() {
        if (startDate == null) {
            startDate = "";
        }
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public String getEndDate() {
        if (endDate == null) {
            endDate = "";
        }
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getAppraisalExpressNumber() {
        if (appraisalExpressNumber == null) {
            appraisalExpressNumber = "";
        }
        return appraisalExpressNumber;
    }

    public void setAppraisalExpressNumber(String appraisalExpressNumber) {
        this.appraisalExpressNumber = appraisalExpressNumber;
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

    public String getToSystemDate() {
        if (toSystemDate == null) {
            toSystemDate = "";
        }
        return toSystemDate;
    }

    public void setToSystemDate(String toSystemDate) {
        this.toSystemDate = toSystemDate;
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

    /**
     * Like the other string getters, this turns a null deadline into "" and writes it back, so a
     * later read returns the same instance.
     */
    public String getDeadline() {
        if (deadline == null){
            deadline = "";
        }
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
