/*
 * Carries the app root directory name for storage setup; it defaults to an empty string.
 */
package com.melvavex.core.beans;

/**
 * 存储初始化参数
 */
public class StorageInitParam {

    // 应用根目录名称(StorageUtils的各目录都建在此目录下)
    private String appDir = "";

    public String getAppDir() {
        return appDir;
    }

    public void setAppDir(String appDir) {
        this.appDir = appDir;
    }
}
