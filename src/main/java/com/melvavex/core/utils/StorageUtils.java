/*
 * Resolves named folders under external storage and creates them if needed, optionally inside an
 * app folder supplied by a registered listener. The listener is asked again on every call, so the
 * folder follows its current answer.
 */
package com.melvavex.core.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.melvavex.core.beans.StorageInitParam;

import java.io.File;

/**
 * 存储目录(外部存储下的应用目录)
 */
public class StorageUtils {

    /**
     * 存储初始化监听(提供应用目录名称)
     */
    public interface OnStorageInitListener {
        StorageInitParam getStorageInit();
    }

    /**
     * One static listener serves all callers; setting another replaces it.
     */
    private static OnStorageInitListener onStorageInitListener = null;

    public static void setOnStorageInitListener(OnStorageInitListener listener) {
        onStorageInitListener = listener;
    }

    /**
     * 图片目录
     */
    public static File getImageDir() {
        return getDir("images");
    }

    /**
     * 数据缓存目录
     */
    public static File getDataCachesDir() {
        return getDir("caches");
    }

    /**
     * 下载文件目录
     */
    public static File getApatchDir() {
        return getDir("apatch");
    }

    /**
     * external storage / appDir / name, created when missing. Without a listener or appDir the
     * folder goes straight under external storage.
     */
    private static File getDir(String name) {
        File root = Environment.getExternalStorageDirectory();
        StorageInitParam param = onStorageInitListener == null ? null : onStorageInitListener.getStorageInit();
        if (param != null && !TextUtils.isEmpty(param.getAppDir())) {
            root = new File(root, param.getAppDir());
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            // mkdirs also creates a missing app folder. Its result is not checked, so the File is
            // returned even if creation failed.
            dir.mkdirs();
        }
        return dir;
    }
}
