/*
 * Holds one entry's remarks, double balance and money, long createDate, and int type and sign.
 */
package com.melvavex.lp.beans.account;

public class AccountDetailItem {
    private String remarks;
    private double balance;
    private long createDate;
    private int type;
    private int sign;
    private double money;
}
