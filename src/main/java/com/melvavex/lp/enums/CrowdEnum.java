/*
 * Maps the audience filter options to the dictionary ids sent as crowdId and to their display
 * labels. getCrowdEnum is the reverse lookup from an id string back to a constant.
 */
package com.melvavex.lp.enums;

import android.text.TextUtils;

/**
 * 适用人群(筛选条件),key 为字典 syrqs 中的ID,作为 crowdId 发送
 */
public enum CrowdEnum {

    /**
     * 男士
     */
    Man("61","男士"),
    /**
     * 女士
     */
    Woman("62","女士"),
    /**
     * 中性
     */
    Neutral("63","中性"),
    ;
    private String key = "";
    private String value = "";

    private CrowdEnum(String key,String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches on the dictionary id string; unknown or null keys return null.
     */
    public static final CrowdEnum getCrowdEnum(String key) {
        CrowdEnum currEnum = null;
        for (CrowdEnum e : CrowdEnum.values()) {
            // TextUtils.equals accepts null, and no constant has a null key, so a null argument
            // falls through to null; "62" stops at Woman.
            if (TextUtils.equals(e.getKey() , key)) {
                currEnum = e;
                break;
            }
        }
        return currEnum;
    }

}
