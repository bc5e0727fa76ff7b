/*
 * Holds one address record next to the BaseBean fields, but declares no accessors for it.
 */
package com.melvavex.lp.beans.userAddress;

import com.melvavex.basicfun.beans.BaseBean;

public class AddressDetailBean extends BaseBean {
    private String expressAddress;
    private String name;
    private int id;
    private int isDefaultAddress;
    private String phone;
}
