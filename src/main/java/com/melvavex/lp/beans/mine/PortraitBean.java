/*
 * Holds a filename, a full URL string, an int url and its own rcd and rmg values, and overrides
 * BaseBean's accessors for the last two. Every String getter turns null into a stored "", so
 * callers get a non-null value, while getUrl returns an int that reads 0 when unset.
 */
package com.melvavex.lp.beans.mine;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 个人信息Bean
 */

public class PortraitBean extends BaseBean {
    /**
     * 具体状态码
     */
    private String rcd;
    /**
     * 具体错误信息
     */
    private String rmg;

    private String filename;
    private String fullUrl;
    private int url;

    public String getFilename() {
        if (filename == null) {
            filename = "";
        }
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String getRcd() {
        if (rcd == null) {
            rcd = "";
        }
        return rcd;
    }

    @Override
    public void setRcd(String rcd) {
        this.rcd = rcd;
    }

    @Override
    public String getRmg() {
        if (rmg == null) {
            rmg = "";
        }
        return rmg;
    }

    @Override
    public void setRmg(String rmg) {
        this.rmg = rmg;
    }

    public String getFullUrl() {
        if (fullUrl == null) {
            fullUrl = "";
        }
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

}
