/*
 * Element type of BorrowListBean's list: id, title, money, interest, coverImg, marketPrice and an
 * int deadline.
 */
package com.melvavex.lp.beans.borrow;

public class BorrowItem {
    private int id;
    private String title;
    private double money;
    private double interest;
    private String coverImg;
    private double marketPrice;
    private int deadline;
}
