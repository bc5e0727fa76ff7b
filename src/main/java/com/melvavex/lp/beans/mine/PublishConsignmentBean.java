/*
 * Holds one consignment listing being published: paired id and display name for sub-category,
 * brand, condition, suitable crowd and source, parallel id and name lists for accessories, a typed
 * purchase time and the asking price. Each getter for an object-typed field replaces a null field
 * with an empty value and stores it, so those getters never return null and repeated calls return
 * the same instance. Setters store what they are given, null included, and the next getter call
 * turns that null back into the default.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: PublishConsignmentBean
 * @Description:发布寄卖商品
 */
public class PublishConsignmentBean extends BaseBean{
    /**
     * Primitive id fields start at 0 when never set, so a reader cannot tell an unset id from an
     * id whose value is 0.
     */
    private int categoryChildId;  //二级分类ID
    private String categoryChildName;  //二级分类名字 
    private int categoryBrandId;   //品牌ID
    private String categoryBrandName;   //品牌名字
    private int categoryQualitiesId;  //成色ID
    private String categoryQualitiesName;  //成色名字
    private int categorySuitableCrowdId;  //适用人群ID
    private String categorySuitableCrowdName;  //适用人群名字
    /**
     * This id alone is a boxed Integer and so can hold null; getCategorySourcesId maps that null
     * to 0 before returning it.
     */
    private Integer categorySourcesId;   //来源ID
    private String categorySourcesName;   //来源名字
    private int categoryChannelsId;   //渠道ID
    private String categoryChannelsName;   //渠道名字
    /**
     * Nothing here keeps the id list and the name list the same length, so any pairing of entries
     * by index depends on the code that fills them.
     */
    private List<Integer> categoryAccessoriesId;   //配件id集合
    private List<String> categoryAccessoriesName;   //配件名称集合
    private String buyTimeName;  //购买时间名字(输入的时间)
    /**
     * A plain double with no rounding; reads as 0.0 when never set.
     */
    private double money;  //用户想要价
    
    
    public int getCategoryChildId() {
        return categoryChildId;
    }
    public void setCategoryChildId(int categoryChildId) {
        this.categoryChildId = categoryChildId;
    }
    public String getCategoryChildName() {
        if (categoryChildName == null) {
            categoryChildName = "";
        }
        return categoryChildName;
    }
    public void setCategoryChildName(String categoryChildName) {
        this.categoryChildName = categoryChildName;
    }
    public int getCategoryBrandId() {
        return categoryBrandId;
    }
    public void setCategoryBrandId(int categoryBrandId) {
        this.categoryBrandId = categoryBrandId;
    }
    public String getCategoryBrandName() {
        if (categoryBrandName == null) {
            categoryBrandName = "";
        }
        return categoryBrandName;
    }
    public void setCategoryBrandName(String categoryBrandName) {
        this.categoryBrandName = categoryBrandName;
    }
    public int getCategoryQualitiesId() {
        return categoryQualitiesId;
    }
    public void setCategoryQualitiesId(int categoryQualitiesId) {
        this.categoryQualitiesId = categoryQualitiesId;
    }
    public String getCategoryQualitiesName() {
        if (categoryQualitiesName == null) {
            categoryQualitiesName = "";
        }
        return categoryQualitiesName;
    }
    public void setCategoryQualitiesName(String categoryQualitiesName) {
        this.categoryQualitiesName = categoryQualitiesName;
    }
    public int getCategorySuitableCrowdId() {
        return categorySuitableCrowdId;
    }
    public void setCategorySuitableCrowdId(int categorySuitableCrowdId) {
        this.categorySuitableCrowdId = categorySuitableCrowdId;
    }
    public String getCategorySuitableCrowdName() {
        if (categorySuitableCrowdName == null) {
            categorySuitableCrowdName = "";
        }
        return categorySuitableCrowdName;
    }
    public void setCategorySuitableCrowdName(String categorySuitableCrowdName) {
        this.categorySuitableCrowdName = categorySuitableCrowdName;
    }
    /**
     * The 0 is written back into the field on first read, so from then on 0 stands for both "never
     * set" and a real id of 0.
     */
    public Integer getCategorySourcesId() {
        if(null == categorySourcesId){//防止null-Integer拆箱运算引起的空指针异常
            categorySourcesId = 0;
        }
        return categorySourcesId;
    }
    public void setCategorySourcesId(Integer categorySourcesId) {
        this.categorySourcesId = categorySourcesId;
    }
    public String getCategorySourcesName() {
        if (categorySourcesName == null) {
            categorySourcesName = "";
        }
        return categorySourcesName;
    }
    public void setCategorySourcesName(String categorySourcesName) {
        this.categorySourcesName = categorySourcesName;
    }
    /**
     * Returns the stored list itself, not a copy, so adding ids to the returned list changes this
     * bean; a null field is first replaced by a new empty ArrayList.
     */
    public List<Integer> getCategoryAccessoriesId() {
        if(categoryAccessoriesId == null){
            categoryAccessoriesId = new ArrayList<Integer>();
        }
        return categoryAccessoriesId;
    }
    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setCategoryAccessoriesId(List<Integer> categoryAccessoriesId) {
        this.categoryAccessoriesId = categoryAccessoriesId;
    }
    public List<String> getCategoryAccessoriesName() {
        if(categoryAccessoriesName == null){
            categoryAccessoriesName = new ArrayList<String>();
        }
        return categoryAccessoriesName;
    }
    public void setCategoryAccessoriesName(List<String> categoryAccessoriesName) {
        this.categoryAccessoriesName = categoryAccessoriesName;
    }
    /**
     * Kept as the entered text with no date parsing, and read as "" when unset.
     */
    public String getBuyTimeName() {
        if(buyTimeName == null){
            buyTimeName = "";
        }
        return buyTimeName;
    }
    public void setBuyTimeName(String buyTimeName) {
        this.buyTimeName = buyTimeName;
    }
    public double getMoney() {
        return money;
    }
    public void setMoney(double money) {
        this.money = money;
    }
    
    
}
