/*
 * Stores the ConcernItem handed to updateData for its row; it exposes no getters, so nothing is
 * bound from it.
 */
package com.melvavex.lp.viewModels;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：关注列表条目 PM（ConcernItem 无可显示字段）
public class MyConcernListItemPresentationModel implements ItemPresentationModel<ConcernItem> {
    private ConcernItem concernItem = new ConcernItem();

    @Override
    public void updateData(ConcernItem concernItem, ItemContext itemContext) {
        this.concernItem = concernItem;
    }
}
