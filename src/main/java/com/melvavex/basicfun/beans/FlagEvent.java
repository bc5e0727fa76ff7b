/*
 * Event object carrying a string key and two boolean markers, one for single sign-on and one for
 * badge events, both false by default; getKey turns a null key into an empty string and keeps it.
 */
package com.melvavex.basicfun.beans;

/**
 * 类描述：EventBus标识事件基类
 */
public class FlagEvent<T> {
    /**
     * 事件标识
     */
    private String key = "";
    /**
     * 是否为单点登录(账号在别处登录)事件
     */
    private boolean isSSO = false;
    /**
     * 是否为角标事件
     */
    private boolean isMark = false;

    /**
     * Never returns null; a null key is stored back as an empty string.
     */
    public String getKey() {
        if (key == null) {
            key = "";
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean getIsSSO() {
        return isSSO;
    }

    public void setIsSSO(boolean isSSO) {
        this.isSSO = isSSO;
    }

    public boolean getIsMark() {
        return isMark;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }
}
