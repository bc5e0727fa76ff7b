/*
 * Holds the URL of an uploaded file, read back as "" when the response carries none.
 */
package com.melvavex.lp.beans;

import com.melvavex.basicfun.beans.BaseBean;

/**
 * 上传文件返回结果(ypauth/upfile)
 */
public class UpFileBean extends BaseBean {

    private String url;     //上传后的文件地址

    public String getUrl() {
        // The "" default is kept in the field, so callers should check isEmpty() rather than null.
        if (url == null) {
            url = "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
