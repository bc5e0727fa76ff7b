package com.melvavex.lp.beans;

/**
 * 省份项(AreaBean 的列表元素,未读取任何字段)
 */
public class ProvinceItem {

}
