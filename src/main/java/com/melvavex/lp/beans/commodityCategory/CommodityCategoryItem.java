/*
 * Holds one dictionary entry with its id, name and description, string getters never returning
 * null.
 */
package com.melvavex.lp.beans.commodityCategory;

/**
 * Element of CommodityCategoryListBean: one dictionary entry of a category key (成色, 渠道, 附件...).
 */
public class CommodityCategoryItem {
    /**
     * The id is a primitive int, so an entry without an id reads as 0.
     */
    private int id;
    private String name;
    private String metaDescription;     //描述(成色说明等)

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // null becomes a stored "", so a missing name renders as empty text.
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMetaDescription() {
        // Same lazy default; entries without a description read as "".
        if (metaDescription == null) {
            metaDescription = "";
        }
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }
}
