/*
 * Describes one delivery address in a selection list: id, receiver, phone, address text and
 * default flag, all strings. Each getter stores and returns "" in place of null. The id tells the
 * address apart; UpdateAddressBean holds the same fields except the id.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: SelectAddressItem
 * @Description:收货地址项
 */
public class SelectAddressItem {
    /**
     * Empty when the server sent none, so check it before using it as a key.
     */
    private String id;   //地址ID
    private String name;   //收货人
    private String phone;   //手机号
    private String expressAddress;   //收货地址(省 市 区/详细地址)
    /**
     * Only "1" marks the default; any other value, including the "" a missing flag reads as,
     * counts as not default.
     */
    private String isDefaultAddress;   //是否默认地址:1默认
    
    
    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }
    public void setId(String id) {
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
    public String getPhone() {
        if (phone == null) {
            phone = "";
        }
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getExpressAddress() {
        if (expressAddress == null) {
            expressAddress = "";
        }
        return expressAddress;
    }
    public void setExpressAddress(String expressAddress) {
        this.expressAddress = expressAddress;
    }
    public String getIsDefaultAddress() {
        if (isDefaultAddress == null) {
            isDefaultAddress = "";
        }
        return isDefaultAddress;
    }
    public void setIsDefaultAddress(String isDefaultAddress) {
        this.isDefaultAddress = isDefaultAddress;
    }
}
