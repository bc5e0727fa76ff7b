/*
 * Holds the buyer order list shown in a refreshable list view and configures that view:
 * initListView stores the type, view ID and data source name, buyerList, then delegates, and
 * refresh re-notifies whatever property that name holds.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyAllOrderItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MyAllOrderListPresentationModel extends BasePresentationModel {

	private List<MyAllOrderItem> buyerList = null;

	@ItemPresentationModel(MyAllOrderListItemPresentationModel.class)
    public List<MyAllOrderItem> getBuyerList() {
		// Never null: with no list set, each call returns a new empty list, so items added to it
		// are lost.
		return buyerList == null ? new ArrayList<MyAllOrderItem>() : buyerList;
	}

	public void setBuyerList (List<MyAllOrderItem> buyerList) {
		this.buyerList = buyerList;
	}

	public void refresh() {
		refreshOrNotifyChange(getDataSourcePropertyName());
	}

	@Override
	public void initListView(View view, boolean isLoadMore) {
		setListViewType(ListViewType.XRefreshListView);
		setListViewID(R.id.allOrder_oneFragment_xlist);
		setDataSourcePropertyName("buyerList");

		super.initListView(view, isLoadMore);
	}

}
