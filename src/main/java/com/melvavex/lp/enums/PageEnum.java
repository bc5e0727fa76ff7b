/*
 * Pairs pages with string codes, and getPageEnum resolves a code back to its page constant.
 */
package com.melvavex.lp.enums;

import android.text.TextUtils;

public enum PageEnum {
    /**
     * 无
     */
    None(""),

    /**
     * 进入主页
      */
    Main("231729776"),

    /**
     * 消息列表
     */
    MyMessage("1967042466"),

    /**
     * 我买到的	1801974118
     */
    MyBuy("1801974118"),




    ;

    private String value = "";

    private PageEnum(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }


    public static final PageEnum getPageEnum(String value) {
        PageEnum currEnum = null;
        for (PageEnum e : PageEnum.values()) {
            // TextUtils.equals accepts null, but no constant holds a null value, so a null code
            // returns null while "" returns None.
            if (TextUtils.equals(e.getValue() , value)) {
                currEnum = e;
                break;
            }
        }
        return currEnum;
    }
}
