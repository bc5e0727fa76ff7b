/*
 * Describes one home carousel or activity picture: name, image address, link mode and link target.
 * Each getter writes "" into a null field and returns it. The screen reads linkMode first to
 * decide how to interpret url.
 */
package com.melvavex.lp.beans.scrollPic;

/**
 * 首页轮播图/活动图项
 */
public class ScrollPicItem {
    private String name;        //名称
    private String img;         //图片地址
    /**
     * 链接方式:"0"无,"1"网页,"2"活动页,"3"商品筛选列表
     */
    private String linkMode;
    /**
     * 链接地址:网页地址、活动ID或筛选条件JSON(按linkMode)
     */
    private String url;

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        if (img == null) {
            img = "";
        }
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLinkMode() {
        if (linkMode == null) {
            linkMode = "";
        }
        return linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public String getUrl() {
        if (url == null) {
            url = "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
