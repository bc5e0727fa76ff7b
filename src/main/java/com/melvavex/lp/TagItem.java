/*
 * Plain holder for one tag's position, name, description and image resource id. The two string
 * getters replace a null that was set earlier with "" and store it, so they never return null.
 */
package com.melvavex.lp;

public class TagItem {
    private int tagPosition=0;
    private String tagName="";
    private String tagDes="";
    private int tagResImg=0;

    public int getTagPosition() {
        return tagPosition;
    }
    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
    }

    public String getTagName() {
        if(tagName==null)
            tagName="";
        return tagName;
    }
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagDes() {
        if(tagDes==null)
            tagDes="";
        return tagDes;
    }
    public void setTagDes(String tagDes) {
        this.tagDes = tagDes;
    }

    public int getTagResImg() {
        return tagResImg;
    }
    public void setTagResImg(int tagResImg) {
        this.tagResImg = tagResImg;
    }
}
