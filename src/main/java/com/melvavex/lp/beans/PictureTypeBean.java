/*
 * Immutable list entry that pairs an optional image path with the entry kind; it has only a
 * constructor and getters.
 */
package com.melvavex.lp.beans;

import com.melvavex.lp.enums.PictureAddEnum;

/**
 * 图片列表项:已选图片或"添加"按钮
 */
public class PictureTypeBean {

    private String imgPath;         //图片路径("添加"按钮为null)
    private PictureAddEnum type;    //图片/添加

    /**
     * Pass null imgPath for the add-button entry; nothing here checks that the path and the type
     * agree.
     */
    public PictureTypeBean(String imgPath, PictureAddEnum type) {
        this.imgPath = imgPath;
        this.type = type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public PictureAddEnum getType() {
        return type;
    }
}
