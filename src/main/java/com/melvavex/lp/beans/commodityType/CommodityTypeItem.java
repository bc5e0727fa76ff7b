/*
 * Holds one commodity category's id, name and icon, with both strings read back as "" when
 * missing.
 */
package com.melvavex.lp.beans.commodityType;

/**
 * Element of CommodityTypeListBean: one commodity category (type).
 */
public class CommodityTypeItem {
    /**
     * Defaults to 0 when the response omits it.
     */
    private int id;
    private String name;
    private String typeLogo;    //类别图标

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeLogo() {
        // The empty default is stored in the field; an absent icon is passed on as "" rather than
        // null.
        if (typeLogo == null) {
            typeLogo = "";
        }
        return typeLogo;
    }

    public void setTypeLogo(String typeLogo) {
        this.typeLogo = typeLogo;
    }
}
