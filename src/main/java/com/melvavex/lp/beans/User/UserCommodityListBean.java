package com.melvavex.lp.beans.User;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 当前用户信息的投标商品列表(ypauth/getUserInfoCommodityDetails);应用未读取其中字段
 */
public class UserCommodityListBean extends BaseBean {

}
