/*
 * Describes one goods item on the home screen: id, title, condition, expected price, cover image
 * and follow flag, all as strings. Every getter replaces a null field with "" and writes it back,
 * so a bound view never receives null. The item carries no logic of its own; callers read and
 * write it through the accessors.
 */
package com.melvavex.lp.beans.nursing;

/**
 * 
 * @ClassName: HomeEventItem
 * @Description:首页事件项
 */
public class HomeEventItem {
    private String id;   //商品ID
    private String title;   //标题
    private String qualities;   //成色
    /**
     * Kept as the text sent by the server; it must be parsed before any comparison or sum, and a
     * missing price reads as "".
     */
    private String expectPrice;   //期望价格
    private String coverImg;   //封面图
    /**
     * A string flag, so compare it with "0" or "1"; when missing it reads as "", which equals
     * neither of them.
     */
    private String focuns;   //是否已关注:0未关注 1已关注
    
    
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
    public String getQualities() {
        if (qualities == null) {
            qualities = "";
        }
        return qualities;
    }
    public void setQualities(String qualities) {
        this.qualities = qualities;
    }
    public String getExpectPrice() {
        if (expectPrice == null) {
            expectPrice = "";
        }
        return expectPrice;
    }
    public void setExpectPrice(String expectPrice) {
        this.expectPrice = expectPrice;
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
    public String getFocuns() {
        if (focuns == null) {
            focuns = "";
        }
        return focuns;
    }
    public void setFocuns(String focuns) {
        this.focuns = focuns;
    }
}
