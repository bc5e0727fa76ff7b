/*
 * Holds one address entry's fields and declares no accessors.
 */
package com.melvavex.lp.beans.userAddress;

public class AddressItem {
    private String expressAddress;
    private String name;
    private int id;
    private int isDefaultAddress;
    private String phone;
}
