/*
 * Holds id, title, money, interest, breandName, qualitiesName, coverImg, an int deadline and
 * marketPrice on a BaseBean subclass, with no logic of its own.
 */
package com.melvavex.lp.beans.borrow;

import com.melvavex.basicfun.beans.BaseBean;

public class BorrowDetailBean extends BaseBean{
    private int id;
    private String title;
    private double money;
    private double interest;
    private String breandName;
    private String qualitiesName;
    private String coverImg;
    private int deadline;
    private double marketPrice;
}
