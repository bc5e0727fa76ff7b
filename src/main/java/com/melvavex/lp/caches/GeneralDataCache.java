/*
 * Stores one GeneralCacheInfo, which holds the DeviceInfo, as JSON in local storage under a fixed
 * key. Every read reloads from storage and replaces the static field. setDeviceInfo loads the
 * whole object, changes it and saves it back.
 */
package com.melvavex.lp.caches;

import android.text.TextUtils;

import com.melvavex.core.beans.DeviceInfo;
import com.melvavex.core.utils.CacheInfoUtils;
import com.melvavex.core.utils.JsonUtils;
import com.melvavex.lp.YuPaiApplication;

public class GeneralDataCache {
    /**
     * Holds only the copy from the last read; getGeneralCacheInfo overwrites it on each call and
     * never hands it out without reloading.
     */
    private static GeneralCacheInfo generalCacheInfo = new GeneralCacheInfo();

    public static GeneralCacheInfo getGeneralCacheInfo() {
        YuPaiApplication.getInstance().getServiceAddress().getApiDomain();
        String cachecontent = CacheInfoUtils.getCacheinfo(YuPaiApplication.getInstance(), "b21d7b2faabc453d96246aaa465a8d90",false);
        // A null or empty entry gives a fresh object, whose getDeviceInfo then creates an empty
        // DeviceInfo on demand.
        if (TextUtils.isEmpty(cachecontent)) {
            generalCacheInfo = new GeneralCacheInfo();
        } else {
            generalCacheInfo = JsonUtils.parseT(cachecontent, GeneralCacheInfo.class);
        }
        return generalCacheInfo;
    }
    public static void setGeneralCacheInfo(GeneralCacheInfo generalCacheInfo) {
        String cachejson = JsonUtils.toStr(generalCacheInfo);
        YuPaiApplication.getInstance().getServiceAddress().getApiDomain();
        CacheInfoUtils.saveCacheInfo(YuPaiApplication.getInstance(), "b21d7b2faabc453d96246aaa465a8d90",
                cachejson,false);
    }
    public static void setDeviceInfo(DeviceInfo deviceInfo) {
        // A null DeviceInfo is ignored, so it cannot clear the stored one.
        if (deviceInfo != null) {
            GeneralCacheInfo gci = getGeneralCacheInfo();
            gci.setDeviceInfo(deviceInfo);
            setGeneralCacheInfo(gci);
        }
    }
}
