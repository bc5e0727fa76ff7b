/*
 * Holds the list data and sets the list view type, view id and data-set name that the base class
 * uses to set up the bound list.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyInvestmentItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**
 * 描述: 我的投资列表
 */
@PresentationModel
public class MyInvestmentListPresentationModel extends BasePresentationModel{

    /**
     * The three setters run before super, so the base setup already sees these values.
     */
    @Override
    public void initListView(View rootView, boolean hasCustomEmptyView) {
        setListViewType(ListViewType.XRefreshListView);
        setListViewID(R.id.myYs_fragment_xlist);
        setDataSourcePropertyName("investmentList");
        super.initListView(rootView, hasCustomEmptyView);
    }

    private List<MyInvestmentItem> investmentList = null;

    @ItemPresentationModel(MyInvestmentListItemPresentationModel.class)
    public List<MyInvestmentItem> getInvestmentList() {
        // With no list set, each call returns a new, unstored empty list, so items added to it are
        // lost.
        return investmentList == null?new ArrayList<MyInvestmentItem>():investmentList;
    }

    public void setInvestmentList(List<MyInvestmentItem> investmentList) {
        this.investmentList = investmentList;
    }

    /**
     * Uses the stored data-source name, which after initListView is investmentList.
     */
    public void refresh() {
        refreshOrNotifyChange(getDataSourcePropertyName());
    }
}
