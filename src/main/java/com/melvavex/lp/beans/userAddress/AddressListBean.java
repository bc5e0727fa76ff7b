/*
 * Carries the list of AddressItem entries alongside the BaseBean fields.
 */
package com.melvavex.lp.beans.userAddress;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListBean extends BaseBean {
    private List<AddressItem> expressList;

    public List<AddressItem> getExpressList() {
        // A list that was never set, or was set to null, is replaced here by an empty list that is
        // kept, so getExpressList never returns null.
        if(this.expressList==null){
            this.expressList=new ArrayList<>();
        }
        return expressList;
    }

    public void setExpressList(List<AddressItem> expressList) {
        this.expressList = expressList;
    }
}
