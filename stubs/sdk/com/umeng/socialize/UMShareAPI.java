/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (not served): platform
 * sign-in. Outcome: this build has no platform client, so authorizing and reading the platform's
 * user info report onError(platform, action, cause); deleting an authorization succeeds at once
 * with no data, as nothing was ever authorized.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    private static UMShareAPI instance = null;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The listener is called synchronously, before this method returns; the real SDK reports
     * later, once the platform app has answered.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new IllegalStateException(platform + " client is not available in this build"));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException(platform + " client is not available in this build"));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
        }
    }
}
