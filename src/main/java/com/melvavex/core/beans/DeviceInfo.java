/*
 * Plain holder for device and app version details, with a getter and a setter per field. Strings
 * start empty and numbers at zero, so a getter returns null only after a setter was given null;
 * nothing here fills or checks the values.
 */
package com.melvavex.core.beans;

/**
 * 设备信息
 */
public class DeviceInfo {

    // 设备型号
    private String model = "";

    // 设备品牌
    private String brand = "";

    // 系统版本
    private String osVersion = "";

    // 系统SDK版本
    private int sdkVersion = 0;

    // 应用版本名称
    private String versionName = "";

    // 应用版本号
    private int versionCode = 0;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
