package com.melvavex.lp.viewModels;

// 文件作用：我的购买订单（全部）列表条目 PM，条目与各状态页相同
public class MyAllOrderListItemAllPresentationModel extends MyAllOrderListItemPresentationModel {
}
