/*
 * Maps each valuation-form field to the request key it is sent under, which callers read through
 * getKey. The fields include type, brand, style, purchase details, material, quality, upkeep habit
 * and accessories.
 */
package com.melvavex.lp.enums;

public enum EvaluateParaEnum {
    /**
     * 类别
     */
    Type("typeId"                     ,"类别"),
    /**
     * 品牌
     */
    Brand("brandId"                  ,"品牌"),
    /**
     * 款式
     */
    Style("styleId"                  ,"款式"),
    /**
     * 适用人群
     */
    Crowd("suitableCrowdId"          ,"适用人群"),
    /**
     * 款类
     */
    Cate("classId"                   ,"款类"),
    /**
     * 购买时间
     */
    BuyTime("buyTimeId"              ,"购买时间"),

    /**
     * 购买地
     */
    BuyAddress("buyAreaId"              ,"购买地"),

    /**
     * 购买价格
     */
    BuyPrice("buyMoney"              ,"购买价格"),

    /**
     * 材质
     */
    Material("materialId"            ,"材质"),

    /**
     * 成色
     */
    Quality("qualitiesId"              ,"成色"),
    /**
     * 保养习惯
     */
    KeepingHabit("maintenanceId"        ,"保养习惯"),


    /**
     * 附件【逗号相隔】
     */
    ExtraFile("accessoriesId"              ,"附件【逗号相隔】"),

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

    /**
     * Stores each key when the class loads; for example, KeepingHabit yields "maintenanceId" and
     * BuyPrice yields "buyMoney", not a key ending in Id.
     */
    private EvaluateParaEnum(String key,String description) {
        this.key = key;
    }
    public String getKey() {
        return key;
    }
    /**
     * setKey changes the single shared constant, so every later caller sees the new key.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
