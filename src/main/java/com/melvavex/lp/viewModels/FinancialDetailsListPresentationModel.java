/*
 * Keeps the account detail entries shown in an XRefreshListView, and on list setup points the
 * shared base logic at the financial_detail_xlist view and this list.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.FinancialDetailItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**资金明细列表
 */
@PresentationModel
public class FinancialDetailsListPresentationModel extends BasePresentationModel {

    private List<FinancialDetailItem> accountDetailsList =null;

    public void setAccountDetailsList(List<FinancialDetailItem> accountDetailsList) {
        this.accountDetailsList = accountDetailsList;
    }

    @ItemPresentationModel(FinancialDetailsListItemPresentationModel.class)
    public List<FinancialDetailItem> getAccountDetailsList() {
        // Returns a new empty ArrayList whenever no list has been set, so the binding gets zero
        // rows instead of null; items added to that temporary list are not kept.
        return accountDetailsList == null?new ArrayList<FinancialDetailItem>():accountDetailsList;
    }

    public void refresh(){
        // Passes the name stored by initListView, "accountDetailsList", so once setup has run this
        // acts on the details list binding.
        refreshOrNotifyChange(getDataSourcePropertyName());
    }

    @Override
    public void initListView(View contentView,boolean selectTabHost) {
        setListViewType(ListViewType.XRefreshListView);
        setListViewID(R.id.financial_detail_xlist);
        setDataSourcePropertyName("accountDetailsList");
        // The configuration is written first so the XRefreshListView type, view id and data source
        // name are already set when the superclass method runs.
        super.initListView(contentView,selectTabHost);
    }
}
