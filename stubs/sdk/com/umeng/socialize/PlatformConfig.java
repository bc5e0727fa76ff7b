/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK (not served). This build has
 * no platform client, so the platform keys it is given are not kept. Being the SDK's first call
 * (from the Application's onCreate), it starts ContextUtil/DeviceConfig.
 */
package com.umeng.socialize;

import com.umeng.socialize.utils.ContextUtil;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        ContextUtil.getContext();
    }

    public static void setQQZone(String appId, String appKey) {
        ContextUtil.getContext();
    }
}
