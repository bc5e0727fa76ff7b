/*
 * Holds one brand's id, brandCnName, brandEnName, a double coefficient, logo and sortLetter, with
 * a getter and setter for each field. Three of the string getters turn null into an empty string
 * stored in the field, while getSortLetter passes null through, so code that sorts or groups by it
 * must handle null.
 */
package com.melvavex.lp.beans.brand;

public class BrandItem {
    private int id;
    private String brandCnName;
    private String brandEnName;
    private double coefficient;
    private String logo;
    private String sortLetter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores "" on the first null read; setting null later makes the next read store "" again.
     */
    public String getBrandCnName() {
        if(brandCnName==null){
            brandCnName="";
        }
        return brandCnName;
    }

    public void setBrandCnName(String brandCnName) {
        this.brandCnName = brandCnName;
    }

    public String getBrandEnName() {
        if(brandEnName==null){
            brandEnName="";
        }
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    /**
     * Returned as stored; a fresh item reads 0.0.
     */
    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public String getLogo() {
        if(logo==null){
            logo="";
        }
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Unlike the name and logo getters, there is no null-to-empty step here, so a fresh item
     * returns null.
     */
    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
