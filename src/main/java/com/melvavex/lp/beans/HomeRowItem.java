/*
 * Holds the data for one home-screen row: a HomeDataType that starts as None, a list of scroll
 * pictures, a list of tags and one scroll picture item. Each getter creates an empty list or a new
 * ScrollPicItem when its field is null and stores it, so callers can read or add without null
 * checks.
 */
package com.melvavex.lp.beans;

import com.melvavex.lp.TagItem;
import com.melvavex.lp.beans.scrollPic.ScrollPicItem;
import com.melvavex.lp.enums.HomeDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页item数据实现
 */
public class HomeRowItem {

    private HomeDataType dataType=HomeDataType.None;
    private List<ScrollPicItem> scrollpicList;
    private List<TagItem> tagItems=null;
    private ScrollPicItem activeItem=new ScrollPicItem();


    public HomeDataType getDataType() {
        return dataType;
    }

    public void setDataType(HomeDataType dataType) {
        this.dataType = dataType;
    }

    /**
     * The setter keeps the caller's list reference, so items added through this getter also appear
     * in that list.
     */
    public List<ScrollPicItem> getScrollpicList() {
        if(scrollpicList == null){
            scrollpicList = new ArrayList<ScrollPicItem>();
        }
        return scrollpicList;
    }

    public void setScrollpicList(List<ScrollPicItem> scrollpicList) {
        this.scrollpicList = scrollpicList;
    }

    public List<TagItem> getTagItems() {
        if (tagItems==null){
            tagItems= new ArrayList<TagItem>();
        }
        return tagItems;
    }

    public void setTagItems(List<TagItem> tagItems) {
        this.tagItems = tagItems;
    }

    public ScrollPicItem getActiveItem() {
        if (activeItem==null){
            activeItem=new ScrollPicItem();
        }
        return activeItem;
    }

    public void setActiveItem(ScrollPicItem activeItem) {
        this.activeItem = activeItem;
    }
}
