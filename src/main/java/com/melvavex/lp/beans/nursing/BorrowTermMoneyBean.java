/*
 * Carries one dictionary value, such as a fee rate or notice text; getValue turns a missing value
 * into an empty string and stores it.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: BorrowTermMoneyBean
 * @Description:字典值(服务费率、须知等)
 */
public class BorrowTermMoneyBean extends BaseBean {
    private String value;   //字典值
    
    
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
