package com.melvavex.lp.beans.mine;

/**
 * 用户物流地址项(UserExpressListBean 的列表元素);应用未读取其中字段
 */
public class UserExpressItem {

}
