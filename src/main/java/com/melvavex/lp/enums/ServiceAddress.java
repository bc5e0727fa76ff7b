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

    /**
     * The server address setting: the JVM system property "lp.server" (e.g.
     * "http://127.0.0.1:8080", no trailing slash) points the API (under /rest/), image and html
     * urls at that server; null when unset, so the addresses above are used.
     */
    private static String server() {
        String server = System.getProperty("lp.server");
        return server == null || server.isEmpty() ? null : server;
    }

    public int getValue() {
        return value;
    }

    public String getApiUrl() {
        if (server() != null) return server() + "/rest/";
        return apiUrl;
    }

    public String getImgUrl() {
        if (server() != null) return server();
        return imgUrl;
    }

    public String getHtmlUrl() {
        if (server() != null) return server();
        return htmlUrl;
    }

    public String getApiDomain() {
        return apiDomain;
    }
}
