/*
 * Maps each consignment-listing field to the string key it is sent under, and callers read it
 * through getKey. Most keys match BorrowParaEnum's, such as categoryId and buyPrice, and this enum
 * adds message, expectPrice, borrowId and isCompleteId.
 */
package com.melvavex.lp.enums;

public enum ConsignParaEnum {
    /**
     * 商品类别
     */
        Category("categoryId"           ,"商品类别"),
    /**
     * 商品品牌
     */
    Brand("brandId"                ,"商品品牌"),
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
     * 商品标题
     */
    Title("title"            ,"商品标题"),
    /**
     * 卖家寄语
     */
    Message("message"        ,"卖家寄语"),
    /**
     * 购买价格
     */
    BuyPrice("buyPrice"     ,"购买价格"),
    /**
     * 期待价格
     */
    ExpectPrice("expectPrice","期待价格"),
    /**
     *购买时间（gmsj）
     */
    BuyTime("buyTime","购买时间（gmsj）"),
    /**
     * 预借商品id（用户预售商品发布寄卖使用）
     */
    BorrowId("borrowId","预借商品id（用户预售商品发布寄卖使用）"),
    /**
     * 配件是否完成id
     */
    IsCompleteId("isCompleteId","配件是否完成id"),
    /**
     * The semicolon closes the constant list, so new fields are added above it in the form
     * Name("key", "label").
     */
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
     * Stores the key for each constant when the class loads, so BorrowId.getKey() returns
     * "borrowId".
     */
    private ConsignParaEnum(String key,String description) {
        this.key = key;
    }
    public String getKey() {
        return key;
    }
    /**
     * The key lives on the one shared constant, so setKey here also changes what every other
     * caller of that constant reads.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
