package com.melvavex.lp.enums;

public enum ServiceAddress {
    /**
     * 正式
     */
    Official(1, "https://rest.shop.example/rest/", "http://img.shop.example", "https://www.site.example", "site.example")
    ;

    /**
     * 值
     */
    private int value = 0;
    /**
     * 请求网址
     */
    private String apiUrl = "";
    /**
     * 获取图片网址
     */
    private String imgUrl = "";
    /**
     * html网页请求网址
     */
    private String htmlUrl = "";

    /**
     * 域名
     */
    private String apiDomain = "";

    /**
     * Only one constant exists, so every getter returns the Official addresses; apiUrl ends with a
     * slash while imgUrl and htmlUrl do not, so callers join paths accordingly.
     */
    private ServiceAddress(int value, String apiUrl, String imgUrl, String htmlUrl, String apiDomain) {
        this.value = value;
        this.apiUrl = apiUrl;
        this.imgUrl = imgUrl;
        this.htmlUrl = htmlUrl;
        this.apiDomain = apiDomain;
    }

    public int getValue() {
        return value;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getApiDomain() {
        return apiDomain;
    }
}
