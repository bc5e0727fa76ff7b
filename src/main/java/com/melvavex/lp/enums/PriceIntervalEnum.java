/*
 * Maps the price range filter options from their display labels to the minimum and maximum amounts
 * sent as priceMin and priceMax. Amounts are strings so they can go into the request as they are.
 * getPriceIntervalEnum finds a constant by its label.
 */
package com.melvavex.lp.enums;

import android.text.TextUtils;

/**
 * 价格区间(筛选条件),key 为显示文字,minValue/maxValue 作为 priceMin/priceMax 发送
 */
public enum PriceIntervalEnum {

    /**
     * 1000元以下
     */
    Below1000("1000以下","0","1000"),
    /**
     * 1000-3000元
     */
    From1000To3000("1000-3000","1000","3000"),
    /**
     * 3000-5000元
     */
    From3000To5000("3000-5000","3000","5000"),
    /**
     * 5000-10000元
     */
    From5000To10000("5000-10000","5000","10000"),
    /**
     * 10000-30000元
     */
    From10000To30000("10000-30000","10000","30000"),
    /**
     * 30000元以上,无上限
     */
    Above30000("30000以上","30000",null),
    ;
    private String key = "";
    private String minValue = "";
    /**
     * null 表示无上限
     */
    private String maxValue = null;

    private PriceIntervalEnum(String key,String minValue,String maxValue) {
        this.key = key;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getKey() {
        return key;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    /**
     * Matches on the label, e.g. "1000-3000"; unknown or null keys return null.
     */
    public static final PriceIntervalEnum getPriceIntervalEnum(String key) {
        PriceIntervalEnum currEnum = null;
        for (PriceIntervalEnum e : PriceIntervalEnum.values()) {
            // Exact label match: "1000-3000" gives From1000To3000 (1000 to 3000), while "1000 -
            // 3000" or null give null.
            if (TextUtils.equals(e.getKey() , key)) {
                currEnum = e;
                break;
            }
        }
        return currEnum;
    }

}
