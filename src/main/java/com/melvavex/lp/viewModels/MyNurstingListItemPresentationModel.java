/*
 * Presentation model for one nursing order row. updateData keeps the row's MyNurstingItemBean and
 * loads its cover picture into allOrder_img, and the getters format that bean's title, order
 * number, expected price and status for the bound texts. MyNurstingListItemAllPresentationModel
 * reuses it unchanged.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyNurstingItemBean;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：我的养护订单列表条目 PM
public class MyNurstingListItemPresentationModel implements ItemPresentationModel<MyNurstingItemBean> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private MyNurstingItemBean myNurstingItemBean = new MyNurstingItemBean();

    /*渲染方法*/
    @Override
    public void updateData(MyNurstingItemBean myNurstingItemBean, ItemContext itemContext) {
        // Only this field feeds the getters, so it must be set for the texts to follow the new
        // row.
        this.myNurstingItemBean = myNurstingItemBean;
        ImageView allOrder_img = (ImageView) itemContext.getItemView().findViewById(R.id.allOrder_img);
        String url = CommonUtils.getRawImgUrlFormat(myNurstingItemBean.getCoverImg());
        GlideProcess.load(itemContext.getItemView().getContext(), ImgRuleType.None, url, R.drawable.yushou, 0, 0, 0, allOrder_img);
    }

    // 标题
    public String getTitle() {
        return myNurstingItemBean.getTitle();
    }

    // 订单编号
    public String getOrderNumber() {
        return "订单号：" + myNurstingItemBean.getSystemOrderNumber();
    }

    // 价格
    public String getPrice() {
        // The amount shown is the expected price with ￥ in front, e.g. 199 gives ￥199.
        return "￥" + myNurstingItemBean.getExpectPrice();
    }

    // 养护状态，与养护详情的状态文字相同；其他状态为空
    public String getStatusText() {
        // Codes 33 and 34 both show 护理中; a code outside 30 to 37 gives an empty string.
        switch (myNurstingItemBean.getStatus()) {
            case 30:
                return "待付款";
            case 31:
                return "待发货";
            case 32:
                return "已取消";
            case 33:
            case 34:
                return "护理中";
            case 35:
                return "鱼排已发货";
            case 36:
                return "已完成";
            case 37:
                return "交易关闭";
            default:
                return "";
        }
    }
}
