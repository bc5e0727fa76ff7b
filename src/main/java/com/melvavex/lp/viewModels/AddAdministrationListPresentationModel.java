/*
 * Page model for the express-address selection list. It holds the SelectAddressItem rows, and in
 * initListView it gives the base model the list view type, list id and data-source property name
 * before the base class sets up the list.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.SelectAddressItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**
 * 功能：选择快递地址执行层方法文件
 */
@PresentationModel
public class AddAdministrationListPresentationModel extends BasePresentationModel {

    private List<SelectAddressItem> selectAddressItems=null;
    @ItemPresentationModel(AddAdministrationListItemPresentationModel.class)
    public List<SelectAddressItem> getSelectAddressItems() {
        // When no list has been set, a new empty list is returned, so bindings never receive null.
        return selectAddressItems==null ? new ArrayList<SelectAddressItem>() : selectAddressItems;
    }

    public void setSelectAddressItems(List<SelectAddressItem> selectAddressItems){
        this.selectAddressItems=selectAddressItems;
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Passes the stored data-source name, which is "selectAddressItems" after initListView, to
        // the base refreshOrNotifyChange.
        refreshOrNotifyChange(getDataSourcePropertyName());
    }
    /**
     * 初始化地址列表
     * @param contentView
     * @param showLoading
     */
    @Override
    public void initListView(View contentView, boolean showLoading){
        // 设置需要执行的业务
        this.setListViewType(ListViewType.XRefreshListView);
        // These three settings are made before the super call, so the base initListView runs with
        // them already in place.
        this.setListViewID(R.id.address_select_list);
        this.setDataSourcePropertyName("selectAddressItems");
        super.initListView(contentView, showLoading);
    }
}
