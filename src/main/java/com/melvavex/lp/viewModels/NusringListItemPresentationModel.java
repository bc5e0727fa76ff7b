/*
 * Binds one NursingItem to a list row. updateData stores the item, then loads its cover image into
 * the row's ImageView through GlideProcess with a placeholder drawable, and the four getters read
 * fields of the stored item.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.NursingItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class NusringListItemPresentationModel implements ItemPresentationModel<NursingItem> {
    /**
     * Starts as an empty item so the getters can be called before updateData without dereferencing
     * null.
     */
    private NursingItem nursingItem = new NursingItem();

    @Override
    public void updateData(NursingItem nursingItem, ItemContext itemContext) {
        // The item is stored first so later getter calls from the binder read this row's data.
        this.nursingItem = nursingItem;
        ImageView avartarCiv = (ImageView) itemContext.getItemView().findViewById(R.id.nusring_list_item_img);
        // The raw cover path goes through CommonUtils to form the URL that GlideProcess loads.
        String url = CommonUtils.getRawImgUrlFormat(nursingItem.getCoverImg());
        GlideProcess.load(itemContext.getItemView().getContext(), ImgRuleType.None, url, R.drawable.yushou, 0, 0, 0, avartarCiv);
    }
    public String getTitle(){
        return nursingItem.getTitle();
    }
    public String getId(){
        return nursingItem.getId();
    }
    public String getPrice(){
        return nursingItem.getPrice();
    }
    public String getDescribe(){return nursingItem.getDescribe();}

}
