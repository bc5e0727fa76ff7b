/*
 * Holds the concernItems list for a refreshable list view; initListView sets the view type and the
 * data source name before delegating to the base setup, and refresh re-notifies the property that
 * name holds.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MyConcernListPresentationModel extends BasePresentationModel {

	private List<ConcernItem> concernItems = null;

	@ItemPresentationModel(MyConcernListItemPresentationModel.class)
    public List<ConcernItem> getConcernItems() {
		// Returns a fresh empty list while none is set, so the bound data set never reads null.
		return concernItems == null ? new ArrayList<ConcernItem>() : concernItems;
	}

	public void setConcernItems (List<ConcernItem> concernItems) {
		this.concernItems = concernItems;
	}

	public void refresh() {
		refreshOrNotifyChange(getDataSourcePropertyName());
	}

	@Override
	public void initListView(View view, boolean isLoadMore) {
		setListViewType(ListViewType.XRefreshListView);
		setDataSourcePropertyName("concernItems");
		super.initListView(view, isLoadMore);
	}

}
