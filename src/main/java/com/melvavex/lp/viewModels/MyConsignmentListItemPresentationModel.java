/*
 * Presents one consignment in its list row. updateData keeps the MyConsignmentItem and starts
 * loading its cover image into the row's image view, and the getters turn the stored item into
 * labelled texts on each read. The status getter maps the numeric consignment status to a fixed
 * Chinese label and covers a wider range of codes than the purchase order list.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyConsignmentItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：我的寄卖列表条目 PM
public class MyConsignmentListItemPresentationModel implements ItemPresentationModel<MyConsignmentItem> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private MyConsignmentItem myConsignmentItem = new MyConsignmentItem();

    /*渲染方法*/
    @Override
    public void updateData(MyConsignmentItem myConsignmentItem, ItemContext itemContext) {
        this.myConsignmentItem = myConsignmentItem;
        // Found again on every call, so the cover goes to the row being filled now; the row uses
        // the same view id as the purchase order row.
        ImageView allOrder_img = (ImageView) itemContext.getItemView().findViewById(R.id.allOrder_img);
        String url = CommonUtils.getRawImgUrlFormat(myConsignmentItem.getCoverImg());
        GlideProcess.load(itemContext.getItemView().getContext(), ImgRuleType.None, url, R.drawable.yushou, 0, 0, 0, allOrder_img);
    }

    // 标题
    public String getTitle() {
        return myConsignmentItem.getTitle();
    }

    // 订单编号
    public String getOrderNumber() {
        return "订单号：" + myConsignmentItem.getSystemOrderNumber();
    }

    // 价格
    public String getPrice() {
        // The price is appended to ￥ as the item returns it, without number formatting.
        return "￥" + myConsignmentItem.getExpectPrice();
    }

    // 寄卖状态，与寄卖详情的状态文字相同；其他状态为空
    public String getStatusText() {
        // Statuses 10 to 18 and 22 to 28 have labels. Both 16 and 28 give 已售出, and any other code,
        // such as 19 or 21, gives an empty string.
        switch (myConsignmentItem.getStatus()) {
            case 10:
                return "等待鱼排审核";
            case 11:
                return "取消审核";
            case 12:
                return "审核不通过";
            case 13:
                return "寄卖中";
            case 14:
                return "等待买家付款";
            case 15:
                return "订单处理中";
            case 16:
                return "已售出";
            case 17:
                return "交易关闭";
            case 18:
                return "退款";
            case 22:
                return "等待卖家发货";
            case 23:
                return "鱼排待收货";
            case 24:
                return "待鉴定中";
            case 25:
                return "鉴定不通过";
            case 26:
                return "平台待发货";
            case 27:
                return "鱼排已发货";
            case 28:
                return "已售出";
            default:
                return "";
        }
    }
}
