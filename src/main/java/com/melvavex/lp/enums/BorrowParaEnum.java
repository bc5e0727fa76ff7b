/*
 * Maps each item-listing field, such as category, brand, prices, images and title, to the string
 * key it is sent or looked up under. Callers read that key through getKey.
 */
package com.melvavex.lp.enums;

/**
 * 程序名称:BorrowParaEnum .java
 * 功能说明:发布淘货参数
 */
public enum BorrowParaEnum {
    /**
     * 商品类别
     */
    Category("categoryId"           ,"商品类别"),
    /**
     * 商品品牌
     */
    Brand("brandId"                 ,"商品品牌"),
    /**
     * 商品成色
     */
    Qualitiy("qualitiesId"          ,"商品成色"),
    /**
     * 商品渠道
     */
    Channel("channelsId"            ,"商品渠道"),
    /**
     * 商品来源
     */
    Sources("sourcesId"             ,"商品来源"),
    /**
     * 商品附件(是否用逗号隔开
     */
    Accessories("accessoriesId"     ,"商品附件(是否用逗号隔开"),
    /**
     * 商品适用人群
     */
    SuitableCrowd("suitableCrowdId" ,"商品适用人群"),
    /**
     * 商品图片
     */
    ImgUrl("imgUrl"                 ,"商品图片"),
    /**
     * 商品封面图
     */
    CoverImg("coverImg"             ,"商品封面图"),
    /**
     * 商品预借期限
     */
    DeadLine("deadlineId"           ,"商品预借期限"),
    /**
     * 购买价格
     */
    BuyPrice("buyPrice"             ,"购买价格"),
    /**
     * 购买时间（gmsj）
     */
    BuyTime("buyTime"             ,"购买时间（gmsj）"),
    /**
     * 借款金额
     */
    BorrowMoney("borrowMoney"       ,"预支金额"),
    /**
     * 市场价格）
     */
    MarkePrive("marketPrice"       ,"市场价格）"),
    /**
     * 标题
     */
    Title("title"                   ,"标题"),

    /**
     * The lone semicolon ends the constant list, so a new field goes above it in the form
     * Name("key", "label").
     */
    ;


    /**
     * 描述
     */
    private String description;
    /*
    字典表地key
     */
    private String key;

    /**
     * Runs once per constant when the enum loads, so BuyPrice.getKey() returns "buyPrice" from the
     * start.
     */
    private BorrowParaEnum(String key,String description) {
        this.key=key;
    }
    public String getKey() {
        return key;
    }

    /**
     * Each constant is a single shared instance, so setKey changes the key for every caller in the
     * process until it is set again.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
