/*
 * Maps item condition grades N through J to dictionary ids "53" to "60" and to display labels.
 * getQualityEnum resolves an id back to its grade.
 */
package com.melvavex.lp.enums;

import android.text.TextUtils;

public enum QualityEnum {

    /**
     * N级
     */
    Level_N("53","N级"),
    /**
     * S级
     */
    Level_S("54","S级"),
    /**
     * SA级
     */
    Level_SA("55","SA级"),
    /**
     * A级
     */
    Level_A("56","A级"),
    /**
     * AB级
     */
    Level_AB("57","AB级"),
    /**
     * B级
     */
    Level_B("58","B级"),
    /**
     * C级
     */
    Level_C("59","C级"),
    /**
     * J级
     */
    Level_J("60","J级"),
    ;
    private String key = "";
    private String value = "";
    QualityEnum() {}

    private QualityEnum(String key,String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * Setters change the shared constant, so a new key or label also changes what getQualityEnum
     * matches and returns for every caller.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public static final QualityEnum getQualityEnum(String key) {
        QualityEnum currEnum = null;
        for (QualityEnum e : QualityEnum.values()) {
            // Scans linearly and returns the first constant whose key matches, or null when none
            // does, for example for "61" or null.
            if (TextUtils.equals(e.getKey() , key)) {
                currEnum = e;
                break;
            }
        }
        return currEnum;
    }

}
