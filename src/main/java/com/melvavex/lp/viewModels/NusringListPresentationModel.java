/*
 * Presentation model for a list of NursingItem rows. initListView sets the list type, the list
 * view id and the data-source property name before the base class builds the list. refresh asks
 * the base to refresh or notify a change for that stored name.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.NursingItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class NusringListPresentationModel extends BasePresentationModel {
    private List<NursingItem> nursingItems = null;

    @ItemPresentationModel(NusringListItemPresentationModel.class)
    public List<NursingItem> getNursingItems() {
        // A null field returns a new empty list each call, so the binder never gets null, but
        // additions to that list are lost.
        return nursingItems == null ? new ArrayList<>() : nursingItems;
    }

    public void setNursingItems(List<NursingItem> nursingItems) {
        this.nursingItems = nursingItems;
    }

    public void refresh(){
        this.refreshOrNotifyChange(this.getDataSourcePropertyName());
    }

    @Override
    public void initListView(View contentView, boolean supportRefresh) {
        this.setListViewType(ListViewType.XRefreshListView);
        this.setListViewID(R.id.nusring_list);
        // Must equal the data-set property name the binding class exposes, since refresh passes
        // this string on; the setters run before super so the base sees them.
        this.setDataSourcePropertyName("nursingItems");
        super.initListView(contentView, supportRefresh);
    }

}
