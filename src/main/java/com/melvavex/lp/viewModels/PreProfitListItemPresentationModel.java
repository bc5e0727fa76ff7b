/*
 * Binds one PreProfitItem to a list row. updateData stores the item, loads its cover image into
 * one ImageView and picks a status image for another, and the getters turn the item's fields into
 * display text. The getters read whatever item updateData last stored, and before the first call
 * they read a fresh empty PreProfitItem.
 */
package com.melvavex.lp.viewModels;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.nursing.PreProfitItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;
import com.melvavex.resources.dialog.LoadingDialog;

import java.text.DecimalFormat;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class PreProfitListItemPresentationModel implements ItemPresentationModel<PreProfitItem> {
    private PreProfitItem preProfitItem = new PreProfitItem();
    private ItemContext itemContext;
    private Context context = null;
    private LoadingDialog loadingDialog = new LoadingDialog();
    private PreProfitListPresentationModel preProfitListPresentationModel = new PreProfitListPresentationModel();

    @Override
    public void updateData(PreProfitItem data, ItemContext itemContext) {
        // 将model数据绑定到viewModel
        preProfitItem = data;
        this.itemContext = itemContext;
        context = itemContext.getItemView().getContext();

        ImageView avartarCiv = (ImageView) itemContext.getItemView().findViewById(R.id.item_commodity_img);
        GlideProcess.load(itemContext.getItemView().getContext(),
                ImgRuleType.None,
                CommonUtils.getRawImgUrlFormat(data.getCoverImg()),
                R.drawable.yushou,
                0, 0, 0, avartarCiv);
        ImageView ivet_cover_img = (ImageView) itemContext.getItemView().findViewById(R.id.item_ovet_img);
        // TextUtils.equals accepts null, so a null isOver, like any value other than "0", selects
        // end_img.
        if (TextUtils.equals(data.getIsOver(),"0")) {
            ivet_cover_img.setImageResource(R.mipmap.conduct_mg);
        } else {
            ivet_cover_img.setImageResource(R.mipmap.end_img);
        }
    }

    /**
     // 返回标题
     **/
    public String getTitle() {
        return preProfitItem.getTitle();
    }
    /**
     // 预计收益
     **/
    public String getInterest() {
        // The pattern "#.00" always prints two decimals and drops a leading zero: money "1000"
        // times interest "0.05" is 50.0, shown as "￥50.00", while a product of 0.5 shows as
        // "￥.50".
        DecimalFormat df = new DecimalFormat("#.00");
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so both money and interest must hold numbers.
        return "￥"+df.format(Double.parseDouble(preProfitItem.getMoney())*Double.parseDouble(preProfitItem.getInterest()));
    }
    /**
     // 理财天数
     **/
    public String getDay() {
        return preProfitItem.getDeadline();
    }
    /**
     // 金额
     **/
    public String getMoney() {
        // String concatenation turns a null money into "null元" rather than throwing.
        return preProfitItem.getMoney()+"元";
    }
}
