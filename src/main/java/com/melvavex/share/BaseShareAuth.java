/*
 * Forwards each request to UMShareAPI with a listener tagged by the kind of request. That lets one
 * OnShareAuthListener tell an auth, an auth-info fetch and a platform-info fetch apart. The
 * listener fields are read only when a callback fires, so a listener set after a request still
 * receives its result, and a null one drops it.
 */
package com.melvavex.share;

import android.app.Activity;

import com.melvavex.core.logger.Logger;
import com.melvavex.share.callbacks.OnShareAuthListener;
import com.melvavex.share.callbacks.OnShareDeleteAuthListener;
import com.melvavex.share.enums.ShareAuthType;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权基类
 * Each request goes to the share SDK; a successful result reaches OnShareAuthListener with the
 * ShareAuthType of the request (or OnShareDeleteAuthListener for deleteAuthInfo). Errors and
 * cancels are only logged, as the listeners carry success only.
 */
public class BaseShareAuth {
    /**
     * Shared by every request made through this instance; replacing it redirects the results of
     * requests still pending.
     */
    private OnShareAuthListener onShareAuthListener = null;
    private OnShareDeleteAuthListener onShareDeleteAuthListener = null;

    public BaseShareAuth() {

    }

    public void setOnShareAuthListener(OnShareAuthListener onShareAuthListener) {
        this.onShareAuthListener = onShareAuthListener;
    }

    public void setOnShareDeleteAuthListener(OnShareDeleteAuthListener onShareDeleteAuthListener) {
        this.onShareDeleteAuthListener = onShareDeleteAuthListener;
    }

    /**
     * 授权
     */
    public void auth(Activity activity, SHARE_MEDIA platform) {
        // auth and getAuthInfo make the same doOauthVerify call; only the ShareAuthType handed on
        // with the result differs.
        UMShareAPI.get(activity).doOauthVerify(activity, platform, new AuthListener(ShareAuthType.Auth));
    }

    /**
     * 获取授权信息(授权后平台返回的token、uid等)
     */
    public void getAuthInfo(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, new AuthListener(ShareAuthType.GetAuthInfo));
    }

    /**
     * 获取平台用户信息
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform) {
        // Uses getPlatformInfo rather than doOauthVerify, tagged as GetPlatformInfo.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new AuthListener(ShareAuthType.GetPlatformInfo));
    }

    /**
     * 删除授权
     */
    public void deleteAuthInfo(Activity activity, SHARE_MEDIA platform) {
        // Delete results go to the separate delete listener, not through AuthListener, so they
        // carry no ShareAuthType.
        UMShareAPI.get(activity).deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                if (onShareDeleteAuthListener != null) {
                    onShareDeleteAuthListener.onDeleteAuthSuccessful(share_media, action, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                Logger.L.error("delete auth error:", throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Logger.L.info("delete auth cancel:" + share_media);
            }
        });
    }

    /**
     * Passes a successful result on with the kind of request that asked for it.
     */
    private class AuthListener implements UMAuthListener {
        /**
         * Fixed per request: each call makes a new AuthListener, so concurrent requests keep their
         * own tag.
         */
        private ShareAuthType authType;

        AuthListener(ShareAuthType authType) {
            this.authType = authType;
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            if (onShareAuthListener != null) {
                onShareAuthListener.onAuthSuccessful(share_media, action, data, authType);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // The tag goes into the log text, so failures of the three request kinds can be told
            // apart.
            Logger.L.error(authType + " auth error:", throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            Logger.L.info(authType + " auth cancel:" + share_media);
        }
    }
}
