/*
 * Wraps a list of UserExpressItem entries; the getter installs and keeps an empty ArrayList when
 * the list is null, so callers can iterate without a null check.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class UserExpressListBean extends BaseBean{
    /**
     * Package-private, so code in this package can read the field directly and bypass the getter's
     * null guard.
     */
    List<UserExpressItem> expressList;

    public List<UserExpressItem> getExpressList() {
        if(expressList == null){
            expressList = new ArrayList<UserExpressItem>();
        }
        return expressList;
    }

    public void setExpressList(List<UserExpressItem> expressList) {
        this.expressList = expressList;
    }
    
    
}
