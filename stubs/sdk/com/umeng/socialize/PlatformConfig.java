/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK (not served). It keeps the
 * platform keys it is given; this build has no platform client that would use them. Being the
 * SDK's first call (from the Application's onCreate), it also starts ContextUtil/DeviceConfig.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /**
     * Platform to {appId, appSecret or appKey}.
     */
    private static final Map<SHARE_MEDIA, String[]> configs = new HashMap<SHARE_MEDIA, String[]>();

    public static void setWeixin(String appId, String appSecret) {
        ContextUtil.getContext();
        String[] keys = new String[]{appId, appSecret};
        configs.put(SHARE_MEDIA.WEIXIN, keys);
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, keys);
    }

    public static void setQQZone(String appId, String appKey) {
        ContextUtil.getContext();
        String[] keys = new String[]{appId, appKey};
        configs.put(SHARE_MEDIA.QQ, keys);
        configs.put(SHARE_MEDIA.QZONE, keys);
    }
}
