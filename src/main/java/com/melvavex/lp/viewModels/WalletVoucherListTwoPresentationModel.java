/*
 * Keeps the list of VoucherItem entries behind the voucherItems binding, with rows shown through
 * WalletVoucherListItemTwoPresentationModel. initListView sets the list type, view id and
 * data-source name before calling the base setup. refresh re-announces the stored data-source
 * name.
 */
package com.melvavex.lp.viewModels;

import android.view.View;

import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.VoucherItem;
import com.melvavex.lp.databinding.BasePresentationModel;
import com.melvavex.lp.enums.ListViewType;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;

/**
 * 优惠劵列表 vm
 */
@PresentationModel
public class WalletVoucherListTwoPresentationModel extends BasePresentationModel{

    private List<VoucherItem> voucherItems = null;

    @ItemPresentationModel(WalletVoucherListItemTwoPresentationModel.class)
    public List<VoucherItem> getVoucherItems() {
        // Returns a new empty list when the field is null, so changes made to that list are not
        // stored.
        return voucherItems == null ? new ArrayList<>() : voucherItems;
    }

    public void setVoucherItems(List<VoucherItem> voucherItems) {
        this.voucherItems = voucherItems;
    }

    public void refresh(){
        // Relies on the name stored by initListView; before that call it passes whatever
        // getDataSourcePropertyName holds.
        refreshOrNotifyChange(getDataSourcePropertyName());
    }


    @Override
    public void initListView(View containerView, boolean isPull) {
        setListViewType(ListViewType.XRefreshListView);
        setListViewID(R.id.voucher_list);
        setDataSourcePropertyName("voucherItems");
        // Runs last so the base setup sees the values set just above.
        super.initListView(containerView, isPull);
    }
}
