package com.melvavex.lp.beans.coupon;

/**
 * 优惠券项(CouponListBean 的列表元素,钱包信息中的优惠券);应用未读取其中字段
 */
public class CouponItem {

}
