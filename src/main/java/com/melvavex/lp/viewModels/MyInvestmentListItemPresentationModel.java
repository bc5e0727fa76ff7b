/*
 * Presentation model for one investment order row. updateData stores the row's MyInvestmentItem
 * and loads its cover picture into the row view; the getters then turn that item's fields into
 * display strings. The binding layer reads the getters after updateData, so every text reflects
 * the item passed last.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyInvestmentItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：我的游拍（投资）列表条目 PM
public class MyInvestmentListItemPresentationModel implements ItemPresentationModel<MyInvestmentItem> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private MyInvestmentItem myInvestmentItem = new MyInvestmentItem();

    /*渲染方法*/
    @Override
    public void updateData(MyInvestmentItem myInvestmentItem, ItemContext itemContext) {
        // The getters read only this field, so storing it here is what switches the row's texts to
        // the new item.
        this.myInvestmentItem = myInvestmentItem;
        ImageView allOrder_img = (ImageView) itemContext.getItemView().findViewById(R.id.allOrder_img);
        // The raw cover path goes through CommonUtils.getRawImgUrlFormat before GlideProcess.load
        // receives it for allOrder_img.
        String url = CommonUtils.getRawImgUrlFormat(myInvestmentItem.getCoverImg());
        GlideProcess.load(itemContext.getItemView().getContext(), ImgRuleType.None, url, R.drawable.yushou, 0, 0, 0, allOrder_img);
    }

    // 标题
    public String getTitle() {
        return myInvestmentItem.getTitle();
    }

    // 订单编号
    public String getOrderNumber() {
        // Plain string concatenation, so a null order number shows as 订单号：null.
        return "订单号：" + myInvestmentItem.getSystemOrderNumber();
    }

    // 金额
    public String getPrice() {
        return "￥" + myInvestmentItem.getMoney();
    }

    // 期限
    public String getDeadline() {
        // The day count gets 天 appended, e.g. 30 gives 30天.
        return myInvestmentItem.getDeadline() + "天";
    }

    // 状态，与游拍详情的状态文字相同；其他状态为空
    public String getStatusText() {
        // Codes 46 and 51 both show 待回购, and 411 and 52 both show 已回购. Any code not listed, such
        // as 0, gives an empty label rather than an error.
        switch (myInvestmentItem.getStatus()) {
            case 40:
                return "等待寄件鉴定";
            case 41:
                return "取消寄件鉴定";
            case 42:
                return "鉴定中";
            case 43:
                return "鉴定不通过";
            case 44:
                return "发布中";
            case 45:
                return "待付款";
            case 46:
                return "待回购";
            case 47:
                return "等待鱼排发货";
            case 48:
                return "交易取消";
            case 49:
                return "鱼排已发货";
            case 410:
                return "买家待收货";
            case 411:
                return "已回购";
            case 412:
                return "预售完成";
            case 413:
                return "鱼排待收货";
            case 50:
                return "待支付";
            case 51:
                return "待回购";
            case 52:
                return "已回购";
            case 53:
                return "预购完成";
            default:
                return "";
        }
    }
}
