/*
 * Holds the list data and sets the list view type, view id and data-set name that the base class
 * uses to set up the bound list.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyConsignmentItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**
 * 描述: 我的转让列表
 */
@PresentationModel
public class MyConsignmentListPresentationModel extends BasePresentationModel {

    /**
     * All three values are set before super runs, so they are already in place for the base setup.
     */
    @Override
    public void initListView(View rootView, boolean hasCustomEmptyView) {
        setListViewType(ListViewType.XRefreshListView);
        setListViewID(R.id.consignment_fragment_xlist);
        setDataSourcePropertyName("sellerList");
        super.initListView(rootView, hasCustomEmptyView);
    }

    private List<MyConsignmentItem> sellerList = null;

    @ItemPresentationModel(MyConsignmentListItemPresentationModel.class)
    public List<MyConsignmentItem> getSellerList() {
        // While no list is set, returns a new empty list on each call without storing it, so items
        // added to it are lost.
        return sellerList == null?new ArrayList<MyConsignmentItem>():sellerList;
    }

    public void setSellerList(List<MyConsignmentItem> sellerList) {
        this.sellerList = sellerList;
    }

    /**
     * Passes the stored data-source name, which after initListView is sellerList.
     */
    public void refresh() {
        refreshOrNotifyChange(getDataSourcePropertyName());
    }
}
