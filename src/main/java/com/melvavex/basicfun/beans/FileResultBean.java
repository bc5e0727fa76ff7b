/*
 * Upload response bean that adds the uploaded file's url to the common code and message, following
 * the same null-to-empty getter rule.
 */
package com.melvavex.basicfun.beans;

/**
 * 类描述：上传文件返回结果
 */
public class FileResultBean extends BaseBean {
    /**
     * 上传后文件的相对路径
     */
    private String url = "";

    /**
     * Never returns null; a null url is stored back as an empty string.
     */
    public String getUrl() {
        if (url == null) {
            url = "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
