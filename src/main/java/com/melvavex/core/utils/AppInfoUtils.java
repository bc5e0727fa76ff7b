/*
 * Collects device facts from the Build constants and the app's version from its own PackageInfo
 * into a new DeviceInfo on each call.
 */
package com.melvavex.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melvavex.core.beans.DeviceInfo;
import com.melvavex.core.logger.Logger;

/**
 * 应用及设备信息
 */
public class AppInfoUtils {

    /**
     * Device model, brand and system version, and the app's version name and code. The version
     * fields stay at their defaults if the package cannot be read.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setSdkVersion(Build.VERSION.SDK_INT);
        try {
            // Flag 0 requests no extra package data. A lookup failure is logged through Logger.L,
            // and the DeviceInfo is still returned with its device fields filled.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            deviceInfo.setVersionName(info.versionName);
            deviceInfo.setVersionCode(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.L.error("get package info error:", e);
        }
        return deviceInfo;
    }
}
