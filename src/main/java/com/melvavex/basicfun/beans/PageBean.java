package com.melvavex.basicfun.beans;

/**
 * 类描述：分页信息
 */
public class PageBean {
    /**
     * 页数(加载更多的上限页码)
     */
    private int pageSize = 0;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
