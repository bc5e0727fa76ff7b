/*
 * Paging info for a list response, namely items per page and total pages, both 0 until a setter or
 * deserializer assigns them.
 */
package com.melvavex.basicfun.beans;

/**
 * 类描述：分页信息
 */
public class PageBean {
    /**
     * 每页条数
     */
    private int pageSize = 0;
    /**
     * 总页数(加载更多的上限)
     */
    private int totalPage = 0;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
