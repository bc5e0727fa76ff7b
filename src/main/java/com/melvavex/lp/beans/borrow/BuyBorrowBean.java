/*
 * Carries a single systemOrderNumber string on a BaseBean subclass.
 */
package com.melvavex.lp.beans.borrow;

import com.melvavex.basicfun.beans.BaseBean;

public class BuyBorrowBean extends BaseBean {
    private String systemOrderNumber;

    /**
     * Null becomes an empty string stored back in the field, so callers can test isEmpty() instead
     * of null; setting null restores that state for the next read.
     */
    public String getSystemOrderNumber() {
        if (systemOrderNumber == null) {
            systemOrderNumber = "";
        }
        return systemOrderNumber;
    }

    public void setSystemOrderNumber(String systemOrderNumber) {
        this.systemOrderNumber = systemOrderNumber;
    }
}
