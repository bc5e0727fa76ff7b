/*
 * Element of MyBorrowListBean: id, title, money, coverImg, an int deadline and an int status.
 */
package com.melvavex.lp.beans.borrow;

public class MyBorrowItem {
    private int id;
    private String title;
    private double money;
    private String coverImg;
    private int deadline;
    private int status;
}
