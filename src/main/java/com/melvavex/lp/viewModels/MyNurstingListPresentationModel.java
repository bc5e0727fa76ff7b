/*
 * Holds the nurse order list for a refreshable list view and points the base model's list view
 * type, view id and data source name at that list before the base list setup runs. refresh then
 * re-notifies whichever data source name is configured, normally nursingOrderList.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyNurstingItemBean;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MyNurstingListPresentationModel extends BasePresentationModel
{
    /**
     * 护士订单列表
     */
    private List<MyNurstingItemBean> nursingOrderList = null;

    public void setNursingOrderList(List<MyNurstingItemBean> nursingOrderList) {
        this.nursingOrderList = nursingOrderList;
    }


    @ItemPresentationModel(value = MyNurstingListItemPresentationModel.class)
    public List<MyNurstingItemBean> getNursingOrderList() {
        // Binding gets a new empty list in place of null; that list is discarded, so anything
        // added to it is lost.
        if (null == nursingOrderList) return new ArrayList<>();
        return nursingOrderList;
    }

    @Override
    public void initListView(View emptyContentView, boolean isRefresh) {
        // Configured before super.initListView so that the base setup reads these values rather
        // than unset ones.
        super.setListViewType(ListViewType.XRefreshListView);
        super.setListViewID(R.id.myNursing_fragment_xlist);
        // Must match the data set name nursingOrderList that binding knows about, since refresh
        // notifies by this name.
        super.setDataSourcePropertyName("nursingOrderList");

        super.initListView(emptyContentView, isRefresh);
    }

    public void refresh() {
        // Depends on initListView having set the data source name; before that call this notifies
        // whatever name the base class holds.
        super.refreshOrNotifyChange(getDataSourcePropertyName());
    }
}
