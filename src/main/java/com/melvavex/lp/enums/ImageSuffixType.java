/*
 * Holds an image suffix name or size template for each kind of image, such as avatars, group logos
 * and platform logos. Each constant also carries config and imgUrl strings, all exposed through
 * read-only getters.
 */
package com.melvavex.lp.enums;

/**
 * 程序名称:ImageSuffixType.java
 * 功能说明:图片参数
 */
public enum ImageSuffixType {

    /**
     * 原图
     */
    None("yuantu",             "",""),
    /**
     * 动态
     */
    Normal("huati_list_app",              "",""),
    /**
     * 平台
     */
    Platform("pt_logo_app",            "",""),
    /**
     * 头像
     */
    Head("avatar_app",              "",""),
    /**
     * 群组
     */
    FlockGroup("qz_logo_app",               "",""),
    /**
     * 金融
     */
    Financial("jrq_fm_app",            "",""),

    /**
     * 平台聊天历史记录头像
     */
    PlatformHistoryMessage("pt_message",            "",""),

    /**
     * %sw_1l_100p_q90_0-0-0bgc_90sh.png
     */
    GeometricPngForWidth("%sw_1l_100p_q90_0-0-0bgc_90sh.png",            "",""),
    /**
     * %sw_1l_100p_q90_90sh.png
     */
    GeometricNoBgPngForWidth("%sw_1l_100p_q90_90sh.png",            "",""),
    /**
     * %sw_1l_100p_q90_0-0-0bgc_90sh.png
     */
    GeometricForWidth("%sw_1l_100p_q90_0-0-0bgc_90sh.png",            "",""),


            /**
             * The three Geometric constants hold a value containing one %s slot before "w_", so
             * each is a template rather than a finished suffix.
             */
            ;

    /**
     * 值
     */
    private String value = "";
    /**
     * 图片URL
     */
    private String imgUrl = "";
    /**
     * 配置
     */
    private String config = "";

    /**
     * Arguments arrive in the order value, config, imgUrl, which differs from the field order, so
     * a new constant must pass config second and imgUrl third.
     */
    private ImageSuffixType(String value,String config, String imgUrl) {
        this.value = value;
        this.imgUrl = imgUrl;
        this.config=config;
    }

    public String getValue() {
        return value;
    }

    /**
     * Every constant passes empty strings for config and imgUrl, so getImgUrl and getConfig return
     * "" for all of them.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public String getConfig() {
        return config;
    }
}
