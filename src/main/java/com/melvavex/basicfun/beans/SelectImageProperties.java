/*
 * Path and file name of one picked image as ImageSelectDialog fills them: the path is absolute and
 * the name is the last part of that path. Both getters return an empty string instead of null and
 * store it back into the field.
 */
package com.melvavex.basicfun.beans;

/**
 * 类描述：选择的图片信息
 */
public class SelectImageProperties {
    /**
     * 图片本地路径
     */
    private String imagePath = "";
    /**
     * 图片文件名
     */
    private String imageFileName = "";

    /**
     * Never returns null; a null path is stored back as an empty string.
     */
    public String getImagePath() {
        if (imagePath == null) {
            imagePath = "";
        }
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Never returns null; a null name is stored back as an empty string.
     */
    public String getImageFileName() {
        if (imageFileName == null) {
            imageFileName = "";
        }
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
