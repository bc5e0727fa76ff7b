/*
 * Holds the buyer's full order list for a screen and configures the shared list-view setup with a
 * refreshable list type, the list's view ID and the name of the data set that supplies the rows.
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
public class MyAllOrderListAllPresentationModel extends BasePresentationModel {

	
	
	private List<MyAllOrderItem> buyerList = null;
	
	@ItemPresentationModel(MyAllOrderListItemAllPresentationModel.class)
	public List<MyAllOrderItem> getBuyerList() {
		// A null field produces a new empty ArrayList on every call, so anything added to that
		// returned list is lost.
		return buyerList == null ? new ArrayList<MyAllOrderItem>() : buyerList;
	}
	public void setBuyerList(List<MyAllOrderItem> buyerList) {
		this.buyerList = buyerList;
	}
	
	public void refresh(){
		// Refreshes the data set named by dataSourcePropertyName, which initListView sets to
		// buyerList.
		refreshOrNotifyChange(getDataSourcePropertyName());
	}
	
	@Override
	public void initListView(View contentView,boolean hasLoadMoreView) {
		// These settings come before the base call so that the base method already sees them.
		setListViewType(ListViewType.XRefreshListView);
		setListViewID(R.id.allOrder_oneFragment_xlist);
		setDataSourcePropertyName("buyerList");
		super.initListView(contentView,hasLoadMoreView);
	}
	


}
