/*
 * Describes one borrowing-term option: an int id plus name, keyword and coefficient held as
 * strings. Each string getter swaps a null field for an empty string and stores it, so later reads
 * return that same string; the id stays 0 until set.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: BorrowTermItem
 * @Description:预借期限项
 */
public class BorrowTermItem {
    private int id;   //期限ID
    private String name;   //期限(天)
    private String metaKeywords;   //关键字
    /**
     * Being a string, the coefficient must be parsed before any arithmetic; a missing one reads as
     * "", which does not parse as a number.
     */
    private String coefficient;   //利息系数
    
    
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getMetaKeywords() {
        if (metaKeywords == null) {
            metaKeywords = "";
        }
        return metaKeywords;
    }
    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }
    public String getCoefficient() {
        if (coefficient == null) {
            coefficient = "";
        }
        return coefficient;
    }
    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }
}
