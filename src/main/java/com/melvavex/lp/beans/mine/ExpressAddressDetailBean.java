package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 物流地址详情(ypauth/getUserExpressById);应用未读取其中字段
 */
public class ExpressAddressDetailBean extends BaseBean {

}
