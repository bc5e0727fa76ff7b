/*
 * Holds the list of user messages for a screen and configures the shared list-view setup with a
 * refreshable list type, the list's view ID and the name of the data set that feeds it.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.UserMessageItemBean;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MessengerListPresentationModel extends BasePresentationModel {

	
	private List<UserMessageItemBean> messageList = null;
	
	@ItemPresentationModel(MessengerListItemPresentationModel.class)
	public List<UserMessageItemBean> getMessageList() {
		// When the field is null, each call returns a new empty ArrayList, so items added to that
		// returned list are not kept.
		return messageList == null ? new ArrayList<UserMessageItemBean>() : messageList;
	}
	public void setMessageList(List<UserMessageItemBean> messageList) {
		this.messageList = messageList;
	}
	public void refresh(){
		// Refreshes whichever data set dataSourcePropertyName names; initListView sets that name
		// to messageList.
		refreshOrNotifyChange(getDataSourcePropertyName());
	}
	
	@Override
	public void initListView(View contentView,boolean hasLoadMoreView) {
		// All three values are set before the base call, so they are already in place when the
		// base method runs.
		setListViewType(ListViewType.XRefreshListView);
		setListViewID(R.id.menage_xlist);
		setDataSourcePropertyName("messageList");
		super.initListView(contentView,hasLoadMoreView);
	}
	
	
}
