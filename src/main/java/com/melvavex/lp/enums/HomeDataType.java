package com.melvavex.lp.enums;

/**
 * 程序名称:HomeDataType.java
 * 功能说明:主页数据类型
 */
public enum HomeDataType {
    /**
     * 无
     */
    None,
    /**
     * 轮播
     */
    ShufflingList,
    /**
     * 类别列表
     */
    TagList,
    /**
     * 默认列表
     */
    DefaultList,

}
