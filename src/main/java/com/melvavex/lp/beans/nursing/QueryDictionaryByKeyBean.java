/*
 * Carries a dictionary value, such as a nursing settlement note. HomeBusinessNoticeActivity
 * receives it in onRequestQueryDictionaryByKeySuccessful and passes getValue to RichText, so a
 * missing value shows as empty text.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: QueryDictionaryByKeyBean
 * @Description:字典值(护理结算说明等)
 */
public class QueryDictionaryByKeyBean extends BaseBean {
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
