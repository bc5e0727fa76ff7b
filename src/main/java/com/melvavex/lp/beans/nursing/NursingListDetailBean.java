/*
 * Holds the full details of one nursing package: the list fields plus an introduction image and a
 * detail image. All fields are strings, and each getter stores and returns "" in place of null, so
 * a screen can set image or text values straight from it. Unlike NursingItem it extends BaseBean
 * and has no description field, so the two types are not interchangeable.
 */
package com.melvavex.lp.beans.nursing;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 
 * @ClassName: NursingListDetailBean
 * @Description:护理套餐详情
 */
public class NursingListDetailBean extends BaseBean {
    private String id;   //套餐ID
    private String title;   //标题
    private String price;   //价格
    private String coverImg;   //封面图
    /**
     * An image address like imgUrl; an empty string means the server sent none.
     */
    private String introduce;   //介绍图
    /**
     * Read through getImgUrl, which never returns null.
     */
    private String imgUrl;   //详情图
    
    
    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getPrice() {
        if (price == null) {
            price = "";
        }
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getCoverImg() {
        if (coverImg == null) {
            coverImg = "";
        }
        return coverImg;
    }
    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
    public String getIntroduce() {
        if (introduce == null) {
            introduce = "";
        }
        return introduce;
    }
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    public String getImgUrl() {
        if (imgUrl == null) {
            imgUrl = "";
        }
        return imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
