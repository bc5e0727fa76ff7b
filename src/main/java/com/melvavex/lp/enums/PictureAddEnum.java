/*
 * Has two states for a picture entry: Img for an image and Add for adding one.
 */
package com.melvavex.lp.enums;

public enum PictureAddEnum {
    /**
     * 图片
     */
    Img,
    /**
     * 添加
     */
    Add,
}
