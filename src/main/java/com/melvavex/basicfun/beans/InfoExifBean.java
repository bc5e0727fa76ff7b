package com.melvavex.basicfun.beans;

/**
 * 类描述：阿里云图片信息(exif)
 */
public class InfoExifBean {
}
