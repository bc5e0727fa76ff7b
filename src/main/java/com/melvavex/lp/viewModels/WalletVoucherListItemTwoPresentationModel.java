/*
 * Fills one voucher row. updateData keeps the VoucherItem that getPrice, getTitle and getTime read
 * later, and sets the row's usage-condition text directly on the item view.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.VoucherItem;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class WalletVoucherListItemTwoPresentationModel implements ItemPresentationModel<VoucherItem> {
    /**
     * An empty VoucherItem placeholder, read by the getters until updateData supplies the real
     * row.
     */
    private VoucherItem voucherItem = new VoucherItem();

    @Override
    public void updateData(VoucherItem voucherItem, ItemContext itemContext) {
        this.voucherItem = voucherItem;
        ImageView view=(ImageView)itemContext.getItemView().findViewById(R.id.voucher_item_select_img);
        TextView user_condition = (TextView) itemContext.getItemView().findViewById(R.id.user_condition);
        // Zero means no minimum spend and selects the fixed text. Otherwise the amount is
        // concatenated into the message, so 100 yields text containing 100.
        if (voucherItem.getCouponLowestMoney() == 0) {
            user_condition.setText("使用条件：全场可用");
        } else {
            user_condition.setText("使用条件:满" + voucherItem.getCouponLowestMoney() + "元可用");
        }
    }

    public String getPrice() {
        return voucherItem.getCouponAmount();
    }

    public String getTitle() {
        return voucherItem.getName();
    }

    public String getTime() {
        // endDate must parse as a long; null or non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        return DateUtils.getDate(DateFormatEnum.YYYYMMDD, Long.parseLong(voucherItem.getEndDate()));
    }
}
