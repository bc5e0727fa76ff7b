/*
 * Presentation model for a list of MyPrepareSellItem rows. initListView sets the list type, the
 * list view id and the data-source property name before the base class builds the list. refresh
 * then asks the base to refresh or notify a change for that stored name.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyPrepareSellItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MyPrepareSellListPresentationModel extends BasePresentationModel {
    private List<MyPrepareSellItem> borrowList = null;
    public void setBorrowList(List<MyPrepareSellItem> borrowList){
        this.borrowList = borrowList;
    }
    @ItemPresentationModel(MyPrepareSellListItemPresentationModel.class)
    public List<MyPrepareSellItem> getBorrowList(){
        // A null field yields a new empty list on every call, so the binder never sees null, but
        // anything added to that returned list is not kept.
        return borrowList == null ? new ArrayList<>() : borrowList;
    }

    public void refresh(){
        this.refreshOrNotifyChange(this.getDataSourcePropertyName());
    }

    @Override
    public void initListView(View contentView, boolean supportRefresh) {
        this.setListViewType(ListViewType.XRefreshListView);
        this.setListViewID(R.id.mywallYs_xlist);
        // This string must equal the data-set property name the binding class exposes, because
        // refresh passes it on; the three setters run before super so the base sees them.
        this.setDataSourcePropertyName("borrowList");
        super.initListView(contentView, supportRefresh);
    }
}
