/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize,
 * not served by any registry). Only the platforms the app names.
 */
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms. Callers print a constant in toasts, so its name is its text.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
