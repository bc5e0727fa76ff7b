/*
 * Declares no fields of its own, so an add-address reply carries only what BaseBean provides.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

public class AddAddressBean extends BaseBean {

    //响应字段 rmg,rmgcode，无其他字段
}
