/*
 * Holds one balance-change record: a description, the change and resulting balance as doubles, a
 * millisecond timestamp, a type code and a sign flag.
 */
package com.melvavex.lp.beans.mine;

/**
 * One row of FinancialDetailListBean's list (ypauth/myAccountDetails), the same row as
 * AccountDetailItem; createDate is in milliseconds and amounts are doubles.
 */
public class FinancialDetailItem {
    private String remarks;    //明细说明
    /**
     * A double, so sums and formatting can carry floating-point rounding.
     */
    private double balance;    //变动后余额
    private long createDate;    //发生时间
    /**
     * The meaning of each type value is not defined here; it is stored as received.
     */
    private int type;    //明细类型
    /**
     * A missing sign defaults to 0 and is therefore shown as an expense, for example a row with
     * money 50.0 and no sign reads as an outgoing 50.0.
     */
    private int sign;    //1为收入,其余为支出
    private double money;    //变动金额

    public String getRemarks() {
        // null becomes a stored "", so a row without remarks shows empty text.
        if (remarks == null) {
            remarks = "";
        }
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
