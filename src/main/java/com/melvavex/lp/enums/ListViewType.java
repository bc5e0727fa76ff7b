package com.melvavex.lp.enums;

/**
 * 程序名称:ListViewType.java
 * 功能说明:XRefreshView的listview类别
 */
public enum  ListViewType {
    /**
     * ListView
     */
    ListView,
    /**
     * 官方的listview
     */
    XRefreshListView,
}
