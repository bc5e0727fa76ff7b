/*
 * Turns one SelectAddressItem into display values for an address row. updateData only stores the
 * item, and each getter reads it on demand, so the values always follow the last item stored.
 * Before the first call the getters read a fresh empty SelectAddressItem.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.core.ObjectJudge;
import com.melvavex.lp.beans.nursing.SelectAddressItem;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class SelectAddressListItemPresentationModel implements ItemPresentationModel<SelectAddressItem> {
    /**
     // 地址详情
     */
    public String getExpressAddress(){
        // String.replace removes every "/", so "A/B/C" becomes "ABC"; a null address throws
        // NullPointerException.
        return selectAddressItem.getExpressAddress().replace("/","");
    }
    /**
     // id
     */
    public String getId(){
        return selectAddressItem.getId();
    }
    /**
     // 默认地址标识的可见性
     */
    public int getIsDefaultAddress(){
        // ObjectJudge.isTrue decides on the flag. A true result shows the default marker with
        // View.VISIBLE, and anything else gives View.GONE, which hides it without keeping its
        // space.
        return ObjectJudge.isTrue(selectAddressItem.getIsDefaultAddress()) ? View.VISIBLE : View.GONE;
    }
    /**
     // 收货人姓名
     */
    public String getName(){
        return selectAddressItem.getName();
    }
    /**
     // 手机号
     */
    public String getPhone(){
        return selectAddressItem.getPhone();
    }

    private SelectAddressItem selectAddressItem = new SelectAddressItem();

    @Override
    public void updateData(SelectAddressItem data, ItemContext itemContext) {
        // Stores the item so that the getters read it on demand.
        selectAddressItem = data;
    }
}
