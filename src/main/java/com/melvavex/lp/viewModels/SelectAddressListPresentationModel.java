/*
 * Backs the address-selection list by holding its SelectAddressItem rows. In initListView it
 * points the inherited list handling at the address_select_list view as an XRefreshListView fed
 * from the selectAddressItems property, and refresh reloads through that same property name.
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

@PresentationModel
public class SelectAddressListPresentationModel extends BasePresentationModel {
    private List<SelectAddressItem> selectAddressItems = null;

    @ItemPresentationModel(SelectAddressListItemPresentationModel.class)
    public List<SelectAddressItem> getSelectAddressItems() {
        // When the field is null, each call returns a new empty list, so items added to that
        // returned list are not kept; use setSelectAddressItems to store a list.
        if (selectAddressItems == null)
            return new ArrayList<SelectAddressItem>();
        return selectAddressItems;
    }

    public void setSelectAddressItems(List<SelectAddressItem> selectAddressItems) {
        this.selectAddressItems = selectAddressItems;
    }

    public void refresh() {
        refreshOrNotifyChange(getDataSourcePropertyName());
    }

    @Override
    public void initListView(View view, boolean setOnClickListener) {
        this.setListViewType(ListViewType.XRefreshListView);
        this.setListViewID(R.id.address_select_list);
        // Must equal the data-set property name the binding class registers, and it is the name
        // refresh passes on.
        this.setDataSourcePropertyName("selectAddressItems");
        super.initListView(view, setOnClickListener);
    }
}
