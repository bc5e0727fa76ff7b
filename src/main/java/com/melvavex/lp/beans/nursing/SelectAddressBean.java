/*
 * Wraps the SelectAddressItem entries held in expressList; the getter creates and keeps an empty
 * ArrayList when the field is null and returns the live list.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressBean extends BaseBean{
    
    private List<SelectAddressItem> expressList;

    public List<SelectAddressItem> getExpressList() {
        if(expressList == null){
            expressList = new ArrayList<SelectAddressItem>();
        }
        return expressList;
    }

    public void setExpressList(List<SelectAddressItem> expressList) {
        this.expressList = expressList;
    }


    

    
}
