/*
 * Common response fields shared by API beans: a return code, a message and optional paging info.
 * No getter returns null; each replaces a null field with an empty value and stores it, so later
 * reads, and writes through the returned PageBean, reach the same object.
 */
package com.melvavex.basicfun.beans;

/**
 * 类描述：Api返回数据基类，rcd为返回码，rmg为返回消息
 */
public class BaseBean {
    /**
     * 返回码(成功为RetCode.API_RET)
     */
    private String rcd = "";
    /**
     * 返回消息
     */
    private String rmg = "";
    /**
     * 分页信息(分页列表接口返回)
     */
    private PageBean pageBean = null;

    /**
     * Never returns null; a null code is stored back as an empty string.
     */
    public String getRcd() {
        if (rcd == null) {
            rcd = "";
        }
        return rcd;
    }

    public void setRcd(String rcd) {
        this.rcd = rcd;
    }

    /**
     * Never returns null; a null message is stored back as an empty string.
     */
    public String getRmg() {
        if (rmg == null) {
            rmg = "";
        }
        return rmg;
    }

    public void setRmg(String rmg) {
        this.rmg = rmg;
    }

    /**
     * Never returns null: an absent page bean is replaced by an empty one, which is kept.
     */
    public PageBean getPageBean() {
        // A response without paging yields a PageBean whose pageSize and totalPage are both 0.
        if (pageBean == null) {
            pageBean = new PageBean();
        }
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }
}
