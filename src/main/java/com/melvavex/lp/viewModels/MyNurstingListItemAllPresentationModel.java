package com.melvavex.lp.viewModels;

// 文件作用：我的养护订单（全部）列表条目 PM，条目与各状态页相同
public class MyNurstingListItemAllPresentationModel extends MyNurstingListItemPresentationModel {
}
