/*
 * Concrete authorization helper over BaseShareAuth: the constructor and all four overrides only
 * call the superclass with the same arguments, so behaviour matches BaseShareAuth exactly and any
 * change belongs there or in these overrides.
 */
package com.melvavex.share.utils;

import android.app.Activity;

import com.melvavex.share.BaseShareAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 授权工具类
 */
public class AuthUtils extends BaseShareAuth{
    public AuthUtils() {
        super();
    }

    @Override
    public void auth(Activity activity, SHARE_MEDIA platform) {
        super.auth(activity, platform);
    }

    @Override
    public void getAuthInfo(Activity activity, SHARE_MEDIA platform) {
        super.getAuthInfo(activity, platform);
    }

    @Override
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform) {
        super.getPlatformInfo(activity, platform);
    }

    @Override
    public void deleteAuthInfo(Activity activity, SHARE_MEDIA platform) {
        super.deleteAuthInfo(activity, platform);
    }
}
