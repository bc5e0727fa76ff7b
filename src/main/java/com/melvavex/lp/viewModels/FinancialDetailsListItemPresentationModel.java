/*
 * Formats one account-detail record for display: updateData only swaps in the new
 * FinancialDetailItem, and the getters build the shown strings from it on each read, with amounts
 * going through one shared two-decimal format.
 */
package com.melvavex.lp.viewModels;

import com.melvavex.core.enums.DateFormatEnum;
import com.melvavex.core.utils.DateUtils;
import com.melvavex.lp.beans.mine.FinancialDetailItem;

import java.text.DecimalFormat;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

/**资金明细列表条目
 */
public class FinancialDetailsListItemPresentationModel implements ItemPresentationModel<FinancialDetailItem> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private FinancialDetailItem financialDetailItem = new FinancialDetailItem();
    /**
     * The pattern 0.00 always shows two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat decimal = new DecimalFormat("0.00");

    @Override
    public void updateData(FinancialDetailItem financialDetailItem, ItemContext itemContext) {
        this.financialDetailItem = financialDetailItem;
    }

    // 明细说明
    public String getRemarks() {
        return financialDetailItem.getRemarks();
    }

    // 发生时间
    public String getTime() {
        return DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, financialDetailItem.getCreateDate());
    }

    // 变动金额：sign 为 1 时是收入（+），其余为支出（-）
    public String getMoney() {
        // Example: sign 1 and money 12.5 give +12.50, while sign 0 with the same money gives
        // -12.50.
        return (financialDetailItem.getSign() == 1 ? "+" : "-") + decimal.format(financialDetailItem.getMoney());
    }

    // 变动后余额
    public String getBalance() {
        return "余额：" + decimal.format(financialDetailItem.getBalance());
    }
}
