/*
 * Element of CommodityListByTypeBean's list: id, commodityId, title, expectPrice, attentionCount
 * and marketPrice, as fields only.
 */
package com.melvavex.lp.beans.commodity;

public class CommodityByTypeItem {
    private int id;
    private int commodityId;
    private String title;
    private double expectPrice;
    private int attentionCount;
    private double marketPrice;
}
