/*
 * Presents one purchase order in its list row. updateData stores the MyAllOrderItem and starts
 * loading its cover image into the row's image view, while the getters build labelled texts from
 * the stored item on every read. The status getter maps the numeric order status to a fixed
 * Chinese label.
 */
package com.melvavex.lp.viewModels;

import android.widget.ImageView;

import com.melvavex.core.enums.ImgRuleType;
import com.melvavex.lp.R;
import com.melvavex.lp.beans.mine.MyAllOrderItem;
import com.melvavex.lp.utils.CommonUtils;
import com.melvavex.resources.GlideProcess;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

// 文件作用：我的购买订单列表条目 PM
public class MyAllOrderListItemPresentationModel implements ItemPresentationModel<MyAllOrderItem> {
    /**
     * Starts as an empty item, so the getters have an object to read before updateData runs.
     */
    private MyAllOrderItem myAllOrderItem = new MyAllOrderItem();

    /*渲染方法*/
    @Override
    public void updateData(MyAllOrderItem myAllOrderItem, ItemContext itemContext) {
        this.myAllOrderItem = myAllOrderItem;
        // Looked up on every call, so the image lands in the view of the row being filled now.
        ImageView allOrder_img = (ImageView) itemContext.getItemView().findViewById(R.id.allOrder_img);
        String url = CommonUtils.getRawImgUrlFormat(myAllOrderItem.getCoverImg());
        GlideProcess.load(itemContext.getItemView().getContext(), ImgRuleType.None, url, R.drawable.yushou, 0, 0, 0, allOrder_img);
    }

    // 标题
    public String getTitle() {
        return myAllOrderItem.getTitle();
    }

    // 订单编号
    public String getOrderNumber() {
        return "订单号：" + myAllOrderItem.getSystemOrderNumber();
    }

    // 价格
    public String getPrice() {
        // The price is appended to ￥ exactly as the item returns it, with no number formatting.
        return "￥" + myAllOrderItem.getExpectPrice();
    }

    // 订单状态，与订单详情的状态文字相同；其他状态为空
    public String getStatusText() {
        // Only statuses 20 to 29 and 210 have labels; e.g. 26 gives 平台待发货, while 30 falls to the
        // empty default.
        switch (myAllOrderItem.getStatus()) {
            case 20:
                return "等待买家付款";
            case 21:
                return "订单处理中";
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
                return "平台已发货";
            case 28:
                return "已售出";
            case 29:
                return "交易关闭";
            case 210:
                return "退款";
            default:
                return "";
        }
    }
}
