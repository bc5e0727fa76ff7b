/*
 * Holds one dictionary value returned by the server; getValue replaces a null value with an empty
 * string and keeps it, so callers never get null.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 字典值(ypauth/queryDictionaryByKey),如 ypjhdz 鱼排鉴定收货地址
 */
public class YuPaiAddressBean extends BaseBean {
    private String value;

    public String getValue() {
        if (value == null) {
            value = "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
