/*
 * Maps each item-category attribute to a short dictionary key and a Chinese description. The
 * attributes include style, material, quality and purchase details, and both values can be read
 * and written through getters and setters.
 */
package com.melvavex.lp.enums;

//商品类别属性
public enum CategoryListEnum {
    /**
     * 款式
     */
    Ks_style("kss"             ,"款式"),
    /**
     * 人群
     */
    Crowd("syrqs"             ,"适用人群"),
    /**
     * 款类
     */
    Kl_style("klc"             ,"款类"),

    /**
     * 材质
     */
    Material("czm"             ,"材质"),

    /**
     * 成色
     */
    Quality("csq"             ,"成色"),

    /**
     * 保养习惯
     */
    Habit("byxgm"             ,"保养习惯"),

    /**
     * 附件
     */
    ExtraFile("fja"             ,"附件"),

    /**
     *购买价格
     */
    BuyPrice("gmjgm"             ,"购买价格"),

    /**
     * 购买时间
     */
    BuyTime("gmsjb"             ,"购买时间"),

    /**
     * 购买地址
     */
    BuyAddress("gmdb"             ,"购买地址"),

    /**
     * 渠道
     */
    Channel("hkf"             ,"渠道"),

    ;


    /**
     *
     * 描述
     */
    private String description;
    /*
    字典表地key
     */
    private String key;

    public String getDescription() {
        return description;
    }

    /**
     * Setters change the single shared constant, so every later getKey or getDescription call
     * anywhere in the app sees the change.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Sets both values once per constant when the enum loads; for example, Material gets key "czm"
     * and description "材质".
     */
    private CategoryListEnum(String key,String description) {
        this.description=description;
        this.key = key;
    }
}
