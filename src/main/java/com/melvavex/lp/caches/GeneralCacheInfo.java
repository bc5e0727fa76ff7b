/*
 * Wraps a single DeviceInfo for GeneralDataCache to store as JSON; the getter creates an empty
 * DeviceInfo when none is set, so it never returns null.
 */
package com.melvavex.lp.caches;

import com.melvavex.core.beans.DeviceInfo;

public class GeneralCacheInfo {
    private DeviceInfo deviceInfo = null;

    public DeviceInfo getDeviceInfo() {
        if (this.deviceInfo == null) {
            this.deviceInfo = new DeviceInfo();
        }
        return this.deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
