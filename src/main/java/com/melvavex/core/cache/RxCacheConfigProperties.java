/*
 * Holds the cache directory and total size used to build the disk cache; creation needs a non-null
 * directory and a size above zero, which the defaults of null and 0 do not meet.
 */
package com.melvavex.core.cache;

import java.io.File;

/**
 * 系统获取ACache实例时，配置文件
 */
public class RxCacheConfigProperties {

    // 用来配置缓存文件存放的目录位置
    private File cacheDir = null;

    // 配置缓存文件夹的总文件大小
    private int cacheSize = 0;

    public File getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }
}
